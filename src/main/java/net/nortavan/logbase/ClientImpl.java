/*
 * Encodes the body as UTF-8 and hands it to Network.post after turning the string into a URL.
 */
package net.nortavan.logbase;

import java.io.IOException;
import java.net.URL;

class ClientImpl implements Client {

    @Override
    public HttpResponse post(String url, String body) throws IOException {
        return Network.post(new URL(url), body.getBytes("UTF-8"));
    }
}
