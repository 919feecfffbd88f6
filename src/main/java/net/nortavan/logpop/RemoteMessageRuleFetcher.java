/*
 * Asks the remote message-rule endpoint for one application's rules over HttpURLConnection and
 * maps the HTTP answer to a Result code. A stored ETag is sent as If-None-Match, so the server may
 * answer 304 with no body. The ETag and the Cache-Control max-age are read from 200 and 304
 * answers so the caller can reuse them. A 403 gives FAILURE_FORBIDDEN, and any other status or
 * IOException gives RETRY. Result parses its JSON into MessageRule objects only when
 * messageRules() is called.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nortavan.logbase.DeviceId;
import net.nortavan.logbase.DeviceIdUseCase;
import net.nortavan.logbase.HttpUtil;
import net.nortavan.logbase.LBEnvironment;

class RemoteMessageRuleFetcher {
    /**
     * Inputs for one request. etag is null when no earlier response was cached.
     */
    @AutoValue
    abstract static class Params {
        abstract String applicationId();
        abstract String secretKey();
        abstract String environment();
        abstract String baseUrl();
        @Nullable abstract String etag();

        public static Params create(String applicationId, String secretKey, String environment,
                                     String baseUrl, @Nullable String etag) {
            return new AutoValue_RemoteMessageRuleFetcher_Params(applicationId, secretKey,
                    environment, baseUrl, etag);
        }
    }

    /**
     * Outcome of one fetch. json is set only for SUCCESS_WITH_JSON. The etag and maxAge fields are
     * null when the header is absent and always null for FAILURE_FORBIDDEN and RETRY.
     */
    @AutoValue
    abstract static class Result {
        public enum Code {
            SUCCESS_WITH_JSON,
            SUCCESS_WITHOUT_JSON,
            FAILURE_FORBIDDEN,
            RETRY
        }
        abstract Code result();
        abstract @Nullable String json();
        abstract @Nullable String etag();
        abstract @Nullable Integer maxAge();

        public static Result create(Code result, @Nullable String json, @Nullable String etag,
                                    @Nullable Integer maxAge) {
            return new AutoValue_RemoteMessageRuleFetcher_Result(result, json, etag, maxAge);
        }

        /**
         * Builds a new Gson with the library's adapter factory on each call.
         */
        List<MessageRule> messageRules() {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(LogPopTypeAdapterFactory.create())
                    .create();
            GetMessageRulesResponse resp = gson.fromJson(json(), GetMessageRulesResponse.class);
            // Gson returns null for null JSON, so a result with no body, such as a 304, yields an
            // empty list here instead of failing.
            return resp != null ? resp.messageRules() : new ArrayList<>();
        }
    }

    private Params params;
    private final DeviceId deviceId;

    /**
     * The device id is captured once, so endpoint() uses the identity current at construction
     * time.
     */
    public RemoteMessageRuleFetcher(DeviceIdUseCase deviceIdUseCase, Params params) {
        this.params = params;
        this.deviceId = deviceIdUseCase.currentDeviceId();
    }

    public Result execute() {
        // Matches the whole header and captures the digits after max-age=. For example, "public,
        // max-age=300" gives 300.
        Pattern maxAgePattern = Pattern.compile("^.*max-age=(\\d+).*$");
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) Injection.provideURL(endpoint())
                    .openConnection();
            HttpUtil.addRevisionHeader(urlConnection);
            urlConnection.setRequestProperty("X-Secret-Key", params.secretKey());
            if (params.etag() != null) {
                urlConnection.setRequestProperty("If-None-Match", params.etag());
            }
            // Headers must all be set before connect(), so the If-None-Match and secret-key
            // headers go first.
            urlConnection.connect();
            Result.Code result;
            String jsonStr = null;
            switch (urlConnection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:  // 200
                    result = Result.Code.SUCCESS_WITH_JSON;
                    jsonStr = readAsString(urlConnection.getInputStream());
                    break;
                case HttpURLConnection.HTTP_NOT_MODIFIED:  // 304
                    result = Result.Code.SUCCESS_WITHOUT_JSON;
                    break;
                // Forbidden returns at once, without reading the ETag or cache headers.
                case HttpURLConnection.HTTP_FORBIDDEN:  // 403
                    return Result.create(Result.Code.FAILURE_FORBIDDEN, null, null, null);
                default:
                    return Result.create(Result.Code.RETRY, null, null, null);
            }
            // Reached only for 200 and 304. The ETag is kept even when the 304 carries no body.
            String etag = urlConnection.getHeaderField("ETag");
            String cacheControl = urlConnection.getHeaderField("Cache-Control");
            if (cacheControl == null) {
                return Result.create(result, jsonStr, etag, null);
            }
            Matcher m = maxAgePattern.matcher(cacheControl);
            // A header without max-age leaves maxAge null. A number beyond int range makes
            // parseInt throw NumberFormatException, which the IOException catch below does not
            // handle.
            return Result.create(result, jsonStr, etag, m.matches() ?
                    Integer.parseInt(m.group(1)) : null);
        } catch (IOException e) {
            return Result.create(Result.Code.RETRY, null, null, null);
        }
    }

    /**
     * The environment parameter is added only when the device id has an environment, yet its value
     * comes from params. Query values are concatenated as given.
     */
    private String endpoint() {
        LBEnvironment env = deviceId.environment();
        return params.baseUrl() + "/logpop/message_rules?applicationId=" +
                params.applicationId() + "&" +
                "platform=" + deviceId.platform().networkName() +
                (env == null ? "" : ("&environment=" + params.environment())) + "&" +
                "token=" + deviceId.token();
    }

    /**
     * Decodes the body as UTF-8. readLine drops line breaks, so "{\n}" comes back as "{}".
     */
    private String readAsString(InputStream is) throws IOException {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            // Closing the reader also closes the wrapped stream. A failure on close is ignored so
            // that the text already read is still returned.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // Ignore.
                }
            }
        }
        return sb.toString();
    }
}
