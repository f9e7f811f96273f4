/*
 * Stand-in for androidx.work.z_2, R8's merged name (no published library has it) of the bug-report SDK's
 * key mapper base: k gives the key an item is stored under (app.mapping's chat id and read receipt mappers).
 */
package androidx.work;

public abstract class z_2 {
    public abstract String k(Object obj);
}
