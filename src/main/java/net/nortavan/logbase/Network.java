/*
 * Sends JSON request bodies by HTTP POST and returns the status code together with the response
 * body as a string. The postJson overloads build the URL from base and endpoint, encode the JSON
 * text in the given charset or UTF-8, and each ends in post. post must run off the main thread,
 * streams a fixed-length body, reads either the normal or the error stream, and disconnects in a
 * finally block.
 */
package net.nortavan.logbase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONObject;

final class Network {
    public static final String DEFAULT_CHARSET = "UTF-8";

    static HttpResponse post(URL url, byte[] requestBody) throws IOException {
        ThreadAssert.assertNotMainThread();
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            HttpUtil.addRevisionHeader(urlConnection);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=" + DEFAULT_CHARSET);
            // A fixed length lets the body stream without buffering the whole request and sends it
            // as Content-Length.
            urlConnection.setFixedLengthStreamingMode(requestBody.length);
            try (OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream())) {
                out.write(requestBody);
                out.flush();
                // Reading the status first keeps it available when getInputStream then throws for
                // an error response.
                int responseCode = urlConnection.getResponseCode();
                try (InputStream in = new BufferedInputStream(urlConnection.getInputStream())) {
                    String responseBody = IOUtil.readAllString(in, DEFAULT_CHARSET);
                    return new HttpResponse(responseCode, responseBody);
                } catch (FileNotFoundException e) {
                    // 404 などは FileNotFoundException で来るのでエラーストリームから読む
                    try (InputStream errIn = new BufferedInputStream(urlConnection.getErrorStream())) {
                        String responseBody = IOUtil.readAllString(errIn, DEFAULT_CHARSET);
                        return new HttpResponse(responseCode, responseBody);
                    }
                }
            }
        } finally {
            urlConnection.disconnect();
        }
    }

    static HttpResponse postJson(URL url, JSONObject json, Charset charset) throws IOException {
        byte[] requestBody = json.toString().getBytes(charset);
        return post(url, requestBody);
    }

    static HttpResponse postJson(URL url, JSONObject json) throws IOException {
        return postJson(url, json, Charset.forName(DEFAULT_CHARSET));
    }

    /**
     * Concatenates baseUrl and endpoint as given, with no separator added.
     */
    static HttpResponse postJson(String baseUrl, String endpoint, JSONObject json, Charset charset) throws IOException {
        return postJson(new URL(baseUrl + endpoint), json, charset);
    }

    static HttpResponse postJson(String baseUrl, String endpoint, JSONObject json) throws IOException {
        return postJson(baseUrl, endpoint, json, Charset.forName(DEFAULT_CHARSET));
    }
}
