/*
 * Reads an InputStream to its end and returns the bytes, or the bytes decoded into a String. Every
 * overload ends in readAll(in, bufferSize), with 1024 as the default buffer size. The stream is
 * not closed here, so closing it is left to the caller.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

class IOUtil {

    public static int DEFAULT_BUFFER_SIZE = 1024;

    private IOUtil() {
    }

    @NonNull
    static byte[] readAll(@NonNull InputStream in, int bufferSize) throws IOException {
        // bufferSize must be positive. With 0, read returns 0 each time and the loop does not end.
        byte[] buf = new byte[bufferSize];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len;
        // read returns -1 only at end of stream. A result of 0 just repeats the loop.
        while ((len = in.read(buf)) >= 0) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    @NonNull
    static byte[] readAll(@NonNull InputStream in) throws IOException {
        return IOUtil.readAll(in, DEFAULT_BUFFER_SIZE);
    }

    @NonNull
    static String readAllString(@NonNull InputStream in, int bufferSize, @NonNull Charset charset) throws IOException {
        // Decoding happens only after all the bytes are collected, so a multi-byte character split
        // across two reads still decodes as one character.
        return new String(readAll(in, bufferSize), charset);
    }

    @NonNull
    static String readAllString(@NonNull InputStream in, @NonNull Charset charset) throws IOException {
        return readAllString(in, DEFAULT_BUFFER_SIZE, charset);
    }

    @NonNull
    static String readAllString(@NonNull InputStream in, int bufferSize, @NonNull String charsetName) throws IOException {
        // Charset.forName throws an unchecked exception for an unknown or unsupported charset
        // name, which reaches the caller.
        return readAllString(in, bufferSize, Charset.forName(charsetName));
    }

    @NonNull
    static String readAllString(@NonNull InputStream in, @NonNull String charsetName) throws IOException {
        return readAllString(in, DEFAULT_BUFFER_SIZE, Charset.forName(charsetName));
    }
}
