/*
 * Stand-in for androidx.profileinstaller.d_2, an obfuscated runnable under the profile installer's package (no
 * registry serves the name): kind 4, the bug-report SDK's answer to a connectivity broadcast
 * (networkv2/detectors/NetworkChangeReceiver): the context's active network decides whether the SDK is
 * connected, and coming online posts the network event's task.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.instabug.library.networkv2.detectors.NetworkAvailabilityState;
import com.instabug.library.util.threading.ThreadPoolManager;

import tasks.IndexedRunnable;

public final class d_2 implements Runnable {
    private final Context context;
    private final int kind;

    public d_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        if (connected && !NetworkAvailabilityState.isConnected) {
            ThreadPoolManager.postTask(new IndexedRunnable(7));
        }
        NetworkAvailabilityState.isConnected = connected;
    }
}
