/*
 * Declares a single method, c(), which returns a kotlin.e_2.
 */
package kotlin.jvm.internal;

public interface i_2 {
    kotlin.e_2 c();
}
