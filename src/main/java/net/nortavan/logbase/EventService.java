/*
 * Writes logged events to the event database on the worker thread of an IntentService.
 * startAddAction packs the name and the parameters, as a JSON array string, into an intent and
 * starts the service. onHandleIntent unpacks them and inserts a row. IntentService handles intents
 * one at a time off the main thread, which satisfies the thread checks in EventDBHelper. The
 * helper is closed when the service is destroyed.
 */
package net.nortavan.logbase;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public class EventService extends IntentService {

    private final EventDBHelper helper = new EventDBHelper(this);
    private final EventRepository eventRepository = new EventRepositoryImpl(helper);

    private static final String ACTION_ADD = "net.nortavan.logbase.action.Add";

    private static final String EXTRA_NAME = "net.nortavan.logbase.extra.Name";
    private static final String EXTRA_PARAMS = "net.nortavan.logbase.extra.Params";

    public EventService() {
        super("EventService");
    }

    public static void startAddAction(@NonNull Context context,
                                      @NonNull String name,
                                      @NonNull EventParams params) {
        Intent intent = new Intent(context, EventService.class);
        intent.setAction(ACTION_ADD);
        intent.putExtra(EXTRA_NAME, name);
        // Parameters travel as JSON text, the same string that EventRepositoryImpl stores in the
        // params column.
        intent.putExtra(EXTRA_PARAMS, params.toJSONArray().toString());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and unknown actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ADD.equals(action)) {
                final String name = intent.getStringExtra(EXTRA_NAME);
                final String params = intent.getStringExtra(EXTRA_PARAMS);
                handleAddAction(name, params);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database helper after the base class has stopped its worker, so no insert is
        // still using it.
        helper.close();
    }

    /**
     * Handle action Add in the provided background thread with the provided
     * parameters.
     */
    private void handleAddAction(String name, String params) {
        eventRepository.insert(name, params);
    }
}
