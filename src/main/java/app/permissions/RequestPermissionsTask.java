/*
 * Runs as a MainThreadRunnable and checks each requested permission against the host's activity.
 * If all are granted, it calls onGranted at once and registers nothing. Otherwise it stores a
 * PendingRequest in PermissionUtils.pendingRequests under a code not already in use. It then asks
 * the host's activity, framework fragment or support fragment to request only the missing
 * permissions. The callback fires later, from PermissionUtils.onRequestPermissionsResult, when
 * that code comes back.
 */
package app.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ActivityHost;
import ly.img.android.pesdk.utils.MainThreadRunnable;

import java.util.HashSet;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests the permissions that are not granted yet, or reports success right away.
 */
public final class RequestPermissionsTask extends MainThreadRunnable {

    public final ActivityHost host;

    public final String[] permissions;

    public final PermissionCallback callback;

    /**
     * @param host        the host.
     * @param permissions the permissions.
     * @param callback    the callback.
     */
    public RequestPermissionsTask(ActivityHost host, String[] permissions, PermissionCallback callback) {
        super();
        this.host = host;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A set drops duplicate names, and the request array does not keep the caller's order.
        HashSet<String> systemPermissions = new HashSet<String>();

        Activity activity = host.getActivity();

        for (String permission : permissions) {
            // Unlike PermissionUtils.hasPermissions, this check does not skip location
            // permissions, so missing ones are requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                systemPermissions.add(permission);
            }
        }

        if (systemPermissions.size() > 0) {
            // The fixed code is used unless it is already pending, and only then is a random one
            // drawn.
            int code = PermissionUtils.PERMISSION_REQUEST_CODE;
            // Picks a code not already pending so two requests at once do not get each other's
            // result; the random code is between 0 and 0xFFFF.
            while (PermissionUtils.pendingRequests.containsKey(code)) {
                code = (int) Math.round(Math.random() * 0xFFFF);
            }

            // Registered before the request is made, so the entry already exists when the result
            // arrives.
            PermissionUtils.pendingRequests.put(code, new PendingRequest(callback));

            try {
                // The looked-up state is not kept. If no StateHandler is found, the exception is
                // only printed and the request goes on.
                StateHandler.findInViewContext(host.getActivity()).getStateModel(EditorShowState.class);
            } catch (StateHandler.StateHandlerNotFoundException e) {
                e.printStackTrace();
            }

            String[] requestPerms = systemPermissions.toArray(new String[systemPermissions.size()]);

            // The first non-null target wins: activity first, then framework fragment, then
            // support fragment.
            Activity hostActivity = host.activity;
            if (hostActivity != null) {
                hostActivity.requestPermissions(requestPerms, code);
                return;
            }
            Fragment hostFragment = host.fragment;
            if (hostFragment != null) {
                hostFragment.requestPermissions(requestPerms, code);
                return;
            }
            androidx.fragment.app.Fragment supportFragment = host.supportFragment;
            // Reaching this point with no support fragment throws a NullPointerException.
            Intrinsics.checkNotNull(supportFragment);
            supportFragment.requestPermissions(requestPerms, code);

        } else {
            // No pending entry is stored on this path, because nothing needs to be requested.
            callback.onGranted();
        }
    }

}
