/*
 * Holds a surface sync open across a change: postSync queues startSync on the Handler, which opens
 * a group on the view's root surface control and runs the work, and finishSync marks that group
 * ready. finishSync does nothing until the posted startSync has run and stored a group.
 */
package ui.results;

import android.os.Handler;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import checks.StateChecks;
import compat.ApiCompat;

public final class SurfaceSyncHelper {

  public SurfaceSyncGroup syncGroup;

  /** Starts a surface sync that will explicitly finish in {@link #finishSync()}. */
  public void postSync(Handler handler, SurfaceView surfaceView, Runnable runnable) {
    handler.post(() -> startSync(this, surfaceView, runnable));
  }

  /** Finishes the explicitly started sync (see {@link #postSync(Handler, SurfaceView, Runnable)}). */
  public void finishSync() {
    SurfaceSyncGroup syncGroup = this.syncGroup;
    if (syncGroup != null) {
      syncGroup.markSyncReady();
      this.syncGroup = null;
    }
  }

  public static void startSync(SurfaceSyncHelper helper, SurfaceView surfaceView, Runnable runnable) {
    AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
    // A view not attached to a window has no root surface control, so no group is stored and a
    // later finishSync stays a no-op.
    if (rootSurfaceControl == null) {
      return;
    }
    helper.syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
    StateChecks.checkState(
        helper.syncGroup.add(rootSurfaceControl, new androidx.camera.camera2.internal.f_2(2)));
    runnable.run();
    ApiCompat.applyTransactionOnDraw(rootSurfaceControl, BusinessAccountsViewModel.createTransaction());
  }
}
