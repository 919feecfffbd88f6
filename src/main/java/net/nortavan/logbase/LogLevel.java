/*
 * Orders log levels by n, which Logger compares to decide whether a message is emitted.
 */
package net.nortavan.logbase;

/**
 * ロギングの詳細度を表す
 */
public enum LogLevel {
    Verbose(1),
    Debug(2),
    Info(3),
    Warning(4),
    Error(5),
    None(6); // どれも出さない

    private final int n;
    LogLevel(int n) {
        this.n = n;
    }

    int getN() {
        return n;
    }
}
