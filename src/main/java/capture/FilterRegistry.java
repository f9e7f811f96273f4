/*
 * Holds the process-wide list of extra view filters that CaptureFactory adds to each new session.
 * configure turns public type values into filter singletons in two stages: 1, 2 and 3 become codes
 * 3, 4 and 5, and each code then picks a filter. The list is replaced on each call, so a call
 * affects only sessions created afterwards.
 */
package capture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FilterRegistry {
    /**
     * Starts empty and is never null after class init, because configure falls back to EmptyList.
     */
    public static List filters;
    public static final FilterRegistry instance;

    static {
        instance = new FilterRegistry();
        FilterRegistry.filters = EmptyList.INSTANCE;
    }

    public final void configure(final int... types) {
        Intrinsics.checkNotNullParameter(types, "types");
        final int length = types.length;
        boolean allZero = false;
        Set set;
        // Values are deduplicated into a set. With two or more values, LinkedHashSet keeps
        // first-seen order, so configure(1, 1) yields a single filter.
        if (length != 0) {
            if (length != 1) {
                final LinkedHashSet linkedSet = new LinkedHashSet<>(ToastUtils.capacityFor(types.length));
                set = linkedSet;
                ArraysKt.toCollection(types, linkedSet);
            } else {
                set = kotlin.collections.SetsKt.setOf(types[0]);
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        check: {
            // An empty set also counts as all zero, so configure() and configure(0, 0) both clear
            // the registry.
            if (!(set instanceof Collection) || !set.isEmpty()) {
                final Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    if (((Number) iterator.next()).intValue() != 0) {
                        break check;
                    }
                }
            }
            allZero = true;
        }
        List list = null;
        if (allZero) {
            set = null;
        }
        if (set != null) {
            // Public type values are mapped to internal filter codes first
            final ArrayList codes = new ArrayList<>();
            final Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Integer n;
                // Unknown values, including 0 when mixed with others, are dropped: configure(0, 2)
                // gives codes [4] and therefore [Flag1Filter].
                switch (((Number) iterator.next()).intValue()) {
                    case 1: {
                        n = 3;
                        break;
                    }
                    case 2: {
                        n = 4;
                        break;
                    }
                    case 3: {
                        n = 5;
                        break;
                    }
                    default: {
                        n = null;
                        break;
                    }
                }
                if (n != null) {
                    codes.add(n);
                }
            }
            final ArrayList matched = new ArrayList<>();
            final Iterator codeIterator = codes.iterator();
            while (codeIterator.hasNext()) {
                Object filter;
                // Worked example: configure(1, 3) maps to codes [3, 5] and then to [Flag2Filter,
                // Flag4Filter], in that order.
                switch (((Number) codeIterator.next()).intValue()) {
                    case 5: {
                        filter = Flag4Filter.instance;
                        break;
                    }
                    case 4: {
                        filter = Flag1Filter.instance;
                        break;
                    }
                    case 3: {
                        filter = Flag2Filter.instance;
                        break;
                    }
                    case 2: {
                        filter = PrivateViewFilter.instance;
                        break;
                    }
                    default: {
                        filter = null;
                        break;
                    }
                }
                if (filter != null) {
                    matched.add(filter);
                }
            }
            list = matched;
        }
        // This replaces the list rather than appending to it, so filters from earlier calls are
        // discarded.
        FilterRegistry.filters = list == null ? EmptyList.INSTANCE : list;
    }
}
