/*
 * Holds one arguments Bundle, which is empty when each instance is created.
 */
package app.diagnostics;

import android.os.Bundle;

public final class ArgsHolder {
    public final Bundle args = new Bundle();
}
