/*
 * Builds, for one class, merged tables of event callbacks by walking from that class up through
 * its superclasses and taking each provider registered for them in
 * ImglyEventDispatcher.accessorMap. Callbacks are split into synchronous, main-thread and
 * worker-thread maps keyed by event. A key already present is never overwritten, so a subclass's
 * entry hides its superclass's. The table implements the same g_2 getters as the providers it
 * reads from.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;

public final class EventCallTable implements g_2 {
    public final HashMap mainThreadCallMap = new HashMap();
    public final HashMap synchronyCallMap = new HashMap();
    public final HashMap workerThreadCallMap = new HashMap();

    public f_2 initCall;

    public EventCallTable(Class class1) {
        // Set once the nearest provider has supplied the init call, so providers further up the
        // hierarchy cannot replace it.
        boolean flag = false;
        // walk up the class hierarchy; calls of subclasses take precedence
        while (!"Object".equals(class1.getSimpleName()) && !"Any".equals(class1.getSimpleName())) {
            g_2 callprovider = ImglyEventDispatcher.accessorMap.get(class1);
            if (callprovider != null) {
                // Only the first provider found, the one nearest the starting class, supplies
                // initCall.
                if (!flag) {
                    initCall = callprovider.getInitCall();
                    flag = true;
                }
                for (Map.Entry entry : (Set<Map.Entry>) callprovider.getSynchronyCalls().entrySet()) {
                    Object key = entry.getKey();
                    // First put wins: if a subclass maps "X" to a and its superclass maps "X" to
                    // b, the table keeps a. A key stored with a null value counts as absent and is
                    // filled from a superclass.
                    if (synchronyCallMap.get(key) == null) {
                        synchronyCallMap.put(key, (f_2) entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) callprovider.getMainThreadCalls().entrySet()) {
                    Object key = entry.getKey();
                    if (mainThreadCallMap.get(key) == null) {
                        mainThreadCallMap.put(key, (f_2) entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) callprovider.getWorkerThreadCalls().entrySet()) {
                    Object key = entry.getKey();
                    if (workerThreadCallMap.get(key) == null) {
                        workerThreadCallMap.put(key, (f_2) entry.getValue());
                    }
                }
            }
            class1 = class1.getSuperclass();
        }
        // Applies only when no class in the walk had a provider.
        if (!flag) {
            initCall = new NoOpEventCall();
        }
    }

    @Override
    public final f_2 getInitCall() {
        return initCall;
    }

    @Override
    public final Map getMainThreadCalls() {
        return mainThreadCallMap;
    }

    @Override
    public final Map getSynchronyCalls() {
        return synchronyCallMap;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return workerThreadCallMap;
    }
}
