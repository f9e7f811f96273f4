/*
 * Stand-in for com.instabug.library.util.k_2, R8's name (in no file) of the bug-report SDK's keyboard listener:
 * told when the keyboard opens or closes.
 */
package com.instabug.library.util;

public interface k_2 {
    void f(boolean open);
}
