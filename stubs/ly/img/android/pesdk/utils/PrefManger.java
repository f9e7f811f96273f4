/*
 * Stand-in for the photo editor SDK's preference manager (not served, not in the tree; the SDK spells it
 * so): the kinds of value a preference is stored as.
 */
package ly.img.android.pesdk.utils;

public final class PrefManger {
    public enum TYPE {
        BOOLEAN, INTEGER, LONG, FLOAT, STRING, STRING_SET, ENUM
    }

    private PrefManger() {
    }
}
