/*
 * Stand-in for com.instabug.commons.a, R8's name (in no file, not served) of the bug-report SDK's attachments of an
 * incident's report, which the tree's incident/HangReport makes empty for each report; no member called.
 */
package com.instabug.commons;

public final class a {
}
