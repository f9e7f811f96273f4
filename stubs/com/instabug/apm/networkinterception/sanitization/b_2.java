/*
 * Stand-in for com.instabug.apm.networkinterception.sanitization.b_2, R8's name of the APM's network data sanitizer
 * (in no file, not served): the type the WebView dispatcher is given; no member called.
 */
package com.instabug.apm.networkinterception.sanitization;

public interface b_2 {
}
