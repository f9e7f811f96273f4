/*
 * Component that passes the fixed arguments 11 and 0 to BaseComponent.
 */
package bitmaps;

import common.BaseComponent;

public final class DefaultBitmapPool extends BaseComponent {
    public static DefaultBitmapPool instance;

    public DefaultBitmapPool() {
        super(11, 0);
    }
}
