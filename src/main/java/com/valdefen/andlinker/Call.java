/*
 * A remote invocation that can be run synchronously, cancelled, and asked whether it was
 * cancelled.
 */
package com.valdefen.andlinker;

/**
 * One invocation of a remote method; a call adapter turns it into the return type the caller
 * declared.
 *
 * @param <T> the result type of the call
 */
public interface Call<T> {

    /** Runs the call on the current thread and returns its result. */
    T execute();

    /** Asks the call to stop; a caller no longer wants its result. */
    void cancel();

    /**
     * The RxJava 2 adapter reports this as its disposed state.
     */
    boolean isCanceled();
}
