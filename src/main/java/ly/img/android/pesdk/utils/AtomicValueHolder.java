/*
 * Pairs a value with an atomic flag telling whether that value has been set.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicValueHolder {

    public final AtomicBoolean hasValue = new AtomicBoolean(false);

    public Object value;
}
