/*
 * Stand-in for com.instabug.library.view.b_2 (in no file), R8's name of the bug-report SDK's loading dialog;
 * the feature requests' comment screen only keeps one (no member called).
 */
package com.instabug.library.view;

public final class b_2 {
}
