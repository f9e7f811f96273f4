/*
 * Stand-in for R8's name com.instabug.library.core.b_2 (in no file): the bug-report SDK's callback of a screenshot
 * taken for a report: the saved screenshot's uri, or the error that stopped it.
 */
package com.instabug.library.core;

import android.net.Uri;

public interface b_2 {
    /** The screenshot was saved there. */
    void r(Uri uri);

    /** The screenshot could not be taken. */
    void x(Throwable error);
}
