/*
 * The constructor only checks its arguments: it throws when the captor or the configuration is
 * null, and it does not check the listener.
 */
package capture2;

import captureconfig.CaptureConfiguration;

import com.instabug.library.visualusersteps.m_2;

import kotlin.jvm.internal.Intrinsics;
import listeners.CaptureListener;

public final class CaptureSetup {
    public CaptureSetup(m_2 originalCaptor, CaptureConfiguration configuration, CaptureListener listener) {
        Intrinsics.checkNotNullParameter(originalCaptor, "originalCaptor");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }
}
