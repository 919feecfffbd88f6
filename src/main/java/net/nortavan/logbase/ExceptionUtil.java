package net.nortavan.logbase;

import java.io.PrintWriter;
import java.io.StringWriter;

final class ExceptionUtil {
    private ExceptionUtil() {}

    /**
     * The stack trace as printStackTrace writes it, causes included.
     */
    static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
