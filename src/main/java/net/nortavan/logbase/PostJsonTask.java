/*
 * Sends one JSON POST as a retryable task: a subclass supplies the body through genJson() and the
 * target through getUrl(), and attempt() turns each outcome into a result or an exception that
 * RetryableExecution understands. A null body ends the attempt with a null result. A server error
 * becomes a RetryableException. An OK response runs the onSuccess hook before it is returned. A
 * malformed URL or a JSON error is final: it is reported through a SendErrorTask and rethrown as
 * an UnrecoverableException. I/O and runtime failures during sending are retryable.
 */
package net.nortavan.logbase;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostJsonTask extends RetryableTask<HttpResponse> {

    private static final String TAG = PostJsonTask.class.getSimpleName();

    protected abstract JSONObject genJson() throws JSONException;
    protected abstract URL getUrl() throws MalformedURLException;

    @Override
    public HttpResponse attempt(RichHandler handler) throws TaskException {

        try {
            JSONObject json = genJson();
            // A null body is a deliberate stop rather than an error, so nothing is posted and no
            // retry is scheduled.
            if (json == null) {
                Logger.lib.d(TAG, getName() + ": JSON is null. Stopped.");
                return null;
            }
            URL endpoint = getUrl();

            Logger.lib.v(TAG, getName() + ": POSTing " + endpoint + ", " + json);
            HttpResponse resp = postJson(endpoint, json);

            Logger.lib.v(TAG, getName() + ": " + resp);

            if (resp.isServerError()) {
                String msg = getName() + ": Server error";
                Logger.lib.i(TAG, msg);
                throw new RetryableException(msg);
            }

            // A response that is neither a server error nor OK is returned unchanged, without
            // calling onSuccess.
            if (resp.isOk()) {
                try {
                    onSuccess(handler, resp);
                } catch (RuntimeException e) {
                    Logger.lib.e(TAG, getName() + ": Exception during onSuccess()", e);
                }
            }

            return resp;
        } catch (MalformedURLException | JSONException e) {
            Logger.lib.e(TAG, getName(), e);
            // An error report is skipped when the failing task is itself a SendErrorTask, so a
            // failed report never posts another report.
            if (!(this instanceof SendErrorTask)) {
                String error = ExceptionUtil.getStackTrace(e);
                reportError(handler, error);
            }
            throw new UnrecoverableException(e);
        } catch (IOException | RuntimeException e) {
            Logger.lib.i(TAG, getName() + ": Exception during send", e);
            throw new RetryableException(e);
        }
    }

    protected HttpResponse postJson(URL url, JSONObject json) throws IOException {
        return Network.postJson(url, json);
    }

    protected void onSuccess(RichHandler handler, HttpResponse response) {
    }

    private void reportError(RichHandler handler, String error) {
        final SendErrorTask errorTask = new SendErrorTask(error);
        // The report runs one attempt() on the handler thread instead of going through
        // RetryableExecution, so it is never retried; its failure is only logged.
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    errorTask.attempt(handler);
                } catch (TaskException taskException) {
                    Logger.lib.e(TAG, taskException);
                }
            }
        });
    }
}
