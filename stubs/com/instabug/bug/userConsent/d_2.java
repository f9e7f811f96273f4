/*
 * Stand-in for R8's merged name com.instabug.bug.userConsent.d_2 (in no file): the bug-report SDK's user
 * consents manager, which the report screens' prompt provider is given. The app adds no consents (the SDK's
 * consent call is in none of its files), so it holds none.
 */
package com.instabug.bug.userConsent;

public final class d_2 {
}
