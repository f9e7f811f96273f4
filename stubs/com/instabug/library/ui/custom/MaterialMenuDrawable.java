/*
 * Stand-in for com.instabug.library.ui.custom.MaterialMenuDrawable (in no file): of the bug-report SDK's
 * toolbar icon, the kinds its callers name: the icon's shape (the back arrow) and its line's weight (thin).
 */
package com.instabug.library.ui.custom;

public final class MaterialMenuDrawable {
    private MaterialMenuDrawable() {
    }

    public enum IconState {
        ARROW
    }

    public enum Stroke {
        THIN
    }
}
