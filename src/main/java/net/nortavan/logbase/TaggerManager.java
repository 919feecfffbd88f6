/*
 * Holds the process-wide Tagger. Until initialize runs, getTagger returns an in-memory
 * TaggerOnMemory. initialize builds a TaggerImpl once and hands it to that in-memory tagger
 * through setForwarder. It also clears the stored device id if the application id or environment
 * changed, and sets device tags when enabled. Later initialize calls ignore their params and
 * return the existing tagger.
 */
package net.nortavan.logbase;

public class TaggerManager {

    private static final ForwardableTagger forwardableTagger = new TaggerOnMemory();

    private static Tagger tagger;

    static synchronized Tagger initialize(CommonParams params) {
        if (tagger == null) {
            final Settings settings = Settings.fromParams(params);
            final LPDbAdapter dbAdapter = new LPDbAdapter(params.applicationContext());
            final DeviceIdUseCase deviceIdUseCase = DeviceIdUseCaseFactory.getInstance(params.applicationContext());
            final Handlers handlers = GlobalHandlers.handlers;
            tagger = new TaggerImpl(settings, handlers, dbAdapter, deviceIdUseCase);
            forwardableTagger.setForwarder(tagger);
            deviceIdUseCase.clearIfChanged(settings.applicationId(), settings.environment());
            if (params.enableDeviceTag()) {
                tagger.setDeviceTags();
            }
        }

        return tagger;
    }

    public static Tagger getTagger() {
        return tagger != null ? tagger : forwardableTagger;
    }
}
