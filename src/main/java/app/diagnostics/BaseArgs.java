/*
 * Base class that gives subclasses an empty extras Bundle and a zero default type constant.
 */
package app.diagnostics;

import android.os.Bundle;

public abstract class BaseArgs {

    public final Bundle extras = new Bundle();

    public static final int TYPE_DEFAULT = 0;
}
