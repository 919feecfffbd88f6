package net.nortavan.logpush;

/**
 * A function of one argument.
 */
interface Function1<T, R> {
    R apply(T t);
}
