/*
 * Singleton fragment lifecycle callback that records, in the static currentTag, an identifier for
 * the fragment that started most recently; each start overwrites the earlier value.
 */
package sprig.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

public final class FragmentTagTracker extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Null until the first onFragmentStarted; after that it is never null, because a missing tag
     * is replaced by the class name.
     */
    public static String currentTag;
    public static final FragmentTagTracker INSTANCE = new FragmentTagTracker();
    public static final LinkedHashMap fragmentTags = new LinkedHashMap<>();

    // Remembers the tag of the fragment, falling back to its class name.
    @Override
    public final void onFragmentStarted(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        currentTag = f.getTag();
        if (currentTag == null) {
            currentTag = f.getClass().getName();
        }
    }
}
