/*
 * Holds a set of registered entries and gathers data-disposal policies across plugins. The
 * constructor picks the set type: mode 2 gives an insertion-ordered LinkedHashSet without thread
 * safety, any other mode a concurrent set backed by ConcurrentHashMap. The static collector puts
 * the user-data retention entry first, then appends each allowed plugin's policies in iteration
 * order, and wraps the list in a DisposalPolicyGroup.
 */
package app.session2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginRegistry;
import com.instabug.library.internal.dataretention.DataRetentionEntry;
import com.instabug.library.internal.dataretention.RetentionStore;

import retention.DisposalPolicyGroup;

public final class DataDisposalRegistry {

    public final Set registry;

    public DataDisposalRegistry(int mode) {
        if (mode != 2) {
            this.registry = Collections.newSetFromMap(new ConcurrentHashMap());
            return;
        }
        this.registry = new LinkedHashSet();
    }

    public static DisposalPolicyGroup collectDataDisposalPolicies() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DataRetentionEntry(RetentionStore.USER_DATA));
        ArrayList arrayList2;
        // Plugins are iterated while holding PluginRegistry.lock; if isAllowed refuses, the group
        // holds only the user-data entry.
        synchronized (PluginRegistry.lock) {
            arrayList2 = new ArrayList();
            if (PluginRegistry.isAllowed("getDataDisposalPolicies()")) {
                Iterator it = PluginRegistry.plugins.iterator();
                while (it.hasNext()) {
                    arrayList2.addAll(((Plugin) it.next()).getDataDisposalPolicies());
                }
            }
        }
        arrayList.addAll(arrayList2);
        return new DisposalPolicyGroup(arrayList, 3);
    }
}
