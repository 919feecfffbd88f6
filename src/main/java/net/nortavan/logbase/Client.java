/*
 * Abstracts sending a string body by HTTP POST to a URL and returning the response.
 */
package net.nortavan.logbase;

import java.io.IOException;

interface Client {
    HttpResponse post(String url, String body) throws IOException;
}
