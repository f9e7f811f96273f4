/*
 * Pairs a value of any type, which may be null, with a q_2 held as timeCapture, which must not be
 * null.
 */
package app.apm;

import androidx.camera.core.impl.utils.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class TimeCapturedValue {
    public final Object value;
    public final q_2 timeCapture;

    public TimeCapturedValue(Object value, q_2 timeCapture) {
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.value = value;
        this.timeCapture = timeCapture;
    }
}
