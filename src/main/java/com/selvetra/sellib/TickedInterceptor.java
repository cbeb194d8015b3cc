/*
 * Declares a generic callback that turns one E input into a T result.
 */
package com.selvetra.sellib;

public interface TickedInterceptor<T, E> {
    T salt(E data);
}
