package com.dradelio.raapi;

/**
 * Callback that accepts a single value.
 *
 * @param <T> type of the accepted value
 */
public interface CompatConsumer<T> {
    /**
     * The single abstract method lets lambdas and method references implement this.
     */
    public void accept(T t);
}
