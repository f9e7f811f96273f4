/*
 * Holds the process-wide synchronized set of registered listeners, and calls f_2.w0 once when the
 * class initializes.
 */
package app.fragments;

import com.instabug.apm.di.f_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ListenerRegistry {
    public static final Set listeners = Collections.synchronizedSet(new HashSet());

    static {
        f_2.w0();
    }
}
