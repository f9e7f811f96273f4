/*
 * Value key that wraps one fragment name, so two keys with equal strings count as the same key.
 */
package sprig.bridge;

import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.ui.panels.u0_2;

public final class FragmentNameKey {
    public final String fragmentName;

    public FragmentNameKey(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FragmentNameKey && Intrinsics.areEqual(this.fragmentName, ((FragmentNameKey) other).fragmentName);
    }

    @Override
    public final int hashCode() {
        // The name must be non-null for hashing, because its hashCode is called directly, while
        // equals compares through Intrinsics.areEqual and accepts null.
        return this.fragmentName.hashCode();
    }

    @Override
    public final String toString() {
        return u0_2.f(new StringBuilder("FragmentName(name="), this.fragmentName, ')');
    }
}
