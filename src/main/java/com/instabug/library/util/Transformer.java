package com.instabug.library.util;

/**
 *
 * This interface acts like a function that takes an Object as an input
 * and returns an Object as an output.
 * */
public interface Transformer {

    /**
     *
     * This method gets called with the object to be transformed
     * and returns the transformed {@link Object} value
     *
     * */
    Object get(Object parameter);
}
