/*
 * adapt is the single point where a Call becomes the caller's declared type.
 */
package com.valdefen.andlinker;

/**
 * Adapts a Call with result type R into a value of type T.
 */
public interface CallAdapter<R, T> {

    T adapt(Call<R> call);
}
