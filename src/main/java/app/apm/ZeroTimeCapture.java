/*
 * q_2 subclass whose overridden methods a, b, c and d each return 0; it passes 4 to the superclass
 * constructor.
 */
package app.apm;

import androidx.camera.core.impl.utils.q_2;

public final class ZeroTimeCapture extends q_2 {
    public ZeroTimeCapture() {
        super(4);
    }

    public final long a() {
        return 0;
    }

    public final long b() {
        return 0;
    }

    public final long c() {
        return 0;
    }

    public final long d() {
        return 0;
    }
}
