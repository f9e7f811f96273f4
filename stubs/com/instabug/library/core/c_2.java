/*
 * Stand-in for R8's name com.instabug.library.core.c_2 (in no file): the base of the bug-report SDK's screenshot
 * callbacks (b_2); it adds nothing its subclasses in the tree call.
 */
package com.instabug.library.core;

public abstract class c_2 {
}
