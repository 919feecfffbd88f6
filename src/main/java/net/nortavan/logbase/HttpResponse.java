/*
 * Immutable HTTP status and body, built by Lombok, which also rejects a null body. The checks look
 * at the hundreds digit of the code: 404 / 100 is 4, which is a client error.
 */
package net.nortavan.logbase;

import lombok.NonNull;
import lombok.Value;

@Value
final class HttpResponse {
    private int code;

    @NonNull
    private String body;

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isOk() {
        return code / 100 == 2;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isClientError() {
        return code / 100 == 4;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isServerError() {
        return code / 100 == 5;
    }
}
