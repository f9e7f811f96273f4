package app.session2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retention.DisposalPolicyGroup;

/**
 * Set of registered entries. Mode 2 gives an insertion-ordered set for single-threaded use, and
 * any other mode gives a concurrent set.
 */
public final class DataDisposalRegistry {

    public final Set registry;

    public DataDisposalRegistry(int mode) {
        if (mode != 2) {
            this.registry = Collections.newSetFromMap(new ConcurrentHashMap());
            return;
        }
        this.registry = new LinkedHashSet();
    }

    /**
     * Builds the disposal policy group: the user-data policy comes first, followed by each
     * plugin's own policies.
     */
    public static DisposalPolicyGroup collectDataDisposalPolicies() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new com.instabug.library.internal.dataretention.a(com.instabug.library.internal.dataretention.g_2.USER_DATA));
        ArrayList arrayList2;
        // The plugin list is read under the plugin lock, and only when the guard check for this
        // call passes.
        synchronized (com.instabug.library.core.plugin.c_2.a_3) {
            arrayList2 = new ArrayList();
            if (com.instabug.library.core.plugin.c_2.c("getDataDisposalPolicies()")) {
                Iterator it = ((ArrayList) com.instabug.library.core.plugin.c_2.b).iterator();
                while (it.hasNext()) {
                    arrayList2.addAll(((com.instabug.library.core.plugin.a) it.next()).getDataDisposalPolicies());
                }
            }
        }
        arrayList.addAll(arrayList2);
        return new DisposalPolicyGroup(arrayList, 3);
    }
}
