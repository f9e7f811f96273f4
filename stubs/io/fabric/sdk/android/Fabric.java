/*
 * Stand-in for Fabric (io.fabric.sdk.android), the old crash-report kit host, which no registry serves.
 * Crash reporting is an outside service and is not rebuilt: Fabric.with keeps the kits it is given and
 * sends nothing. Only the members the code calls.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Object> kits;

    private Fabric(List<Object> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        singleton = new Fabric(Arrays.asList(kits));
        return singleton;
    }

    public List<Object> getKits() {
        return kits;
    }
}
