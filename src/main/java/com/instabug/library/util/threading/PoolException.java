/*
 * Package-private checked exception with no message or cause.
 */
package com.instabug.library.util.threading;

final class PoolException extends Exception {

    public PoolException() {
    }
}
