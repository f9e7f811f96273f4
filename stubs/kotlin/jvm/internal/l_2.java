/*
 * Stand-in for R8's merged name kotlin.jvm.internal.l_2 as the bug-report SDK uses it (in no file; the Kotlin
 * library has no such class): a_3, the media projection's permission data the SDK keeps once the user grants
 * it (its permission request is in no file, so it stays null).
 */
package kotlin.jvm.internal;

import android.content.Intent;

public final class l_2 {
    public static Intent a_3;

    private l_2() {
    }
}
