/*
 * Wraps one extras Bundle, which is empty when the holder is created.
 */
package app.diagnostics;

import android.os.Bundle;

public final class ExtraBundleHolder {
    public final Bundle extras = new Bundle();
}
