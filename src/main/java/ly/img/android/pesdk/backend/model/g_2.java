/*
 * Layer wiring contract: an init call plus main-thread, synchronous and worker-thread call maps.
 */
package ly.img.android.pesdk.backend.model;

import java.util.Map;

public interface g_2 {
    f_2 getInitCall();

    Map getMainThreadCalls();

    Map getSynchronyCalls();

    Map getWorkerThreadCalls();
}
