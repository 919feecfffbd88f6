/*
 * Completes TaggerBase by posting a SaveTagTask or SaveDeleteTagTask for each validated change to
 * the handler from Handlers. The database write through LPDbAdapter therefore happens later on
 * that handler, and the setters return at once. flush does nothing here.
 */
package net.nortavan.logbase;

import java.util.Date;

class TaggerImpl extends TaggerBase {

    private final Settings settings;
    private final Handlers handlers;
    private final LPDbAdapter dbAdapter;
    private final DeviceIdUseCase deviceIdUseCase;

    TaggerImpl(Settings settings, Handlers handlers, LPDbAdapter dbAdapter, DeviceIdUseCase deviceIdUseCase) {
        this.handlers = handlers;
        this.dbAdapter = dbAdapter;
        this.deviceIdUseCase = deviceIdUseCase;
        this.settings = settings;
    }

    @Override
    protected void setVerifiedTag(String name, String value) {
        handlers.getHandler().postRetryableTask(new SaveTagTask(dbAdapter, name, value));
    }

    @Override
    protected void setVerifiedTag(String name, Date value) {
        handlers.getHandler().postRetryableTask(new SaveTagTask(dbAdapter, name, value));
    }

    @Override
    protected void deleteVerifiedTag(String name) {
        handlers.getHandler().postRetryableTask(new SaveDeleteTagTask(dbAdapter, name));
    }

    @Override
    public void flush() {
        // Not use this method
    }

}
