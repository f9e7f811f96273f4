/*
 * Wraps whichever component starts an editor screen (a platform Activity, a platform Fragment or
 * an androidx Fragment) so the launchers can start intents from it without knowing which kind it
 * is. Each constructor fills exactly one of the three component fields, leaves the other two null,
 * and picks a PermissionCallback listener once, at construction. The launchers call
 * dispatchPreLaunch or dispatchPreStart, which forward to that listener before anything is
 * started.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;

import app.permissions.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHost {

  /**
   * Exactly one of these three is non-null, set by the constructor that was used; both launchers
   * test them in this order.
   */
  public final Activity activity;
  public final Fragment fragment;
  public final androidx.fragment.app.Fragment supportFragment;
  /**
   * Null when neither the component nor its activity implements PermissionCallback; the dispatch
   * methods then do nothing.
   */
  public final PermissionCallback listener;

  public ActivityHost(android.app.Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
      this.fragment = null;
      this.supportFragment = null;
      this.listener = activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
  }

  public ActivityHost(android.app.Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      PermissionCallback listener;
      Object activity;
      this.activity = null;
      this.fragment = fragment;
      this.supportFragment = null;
      boolean isListener = fragment instanceof PermissionCallback;
      if(isListener) {
          listener = (PermissionCallback) fragment;
      } else {
          listener = null;
      }
      // Falls back to the hosting activity as it is at construction; a fragment that is not yet
      // attached yields null here, so no listener is kept even if the fragment attaches later.
      if(listener == null) {
          activity = fragment.getActivity();
          listener =  activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
      }
      this.listener = listener;
  }

  public ActivityHost(androidx.fragment.app.Fragment supportFragment) {
      Intrinsics.checkNotNullParameter(supportFragment, "fragment");
      this.activity = null;
      this.fragment = null;
      this.supportFragment = supportFragment;
      PermissionCallback listener;
      Object activity;
      boolean isListener = supportFragment instanceof PermissionCallback;
      if(isListener) {
          listener = (PermissionCallback) supportFragment;
      } else {
          listener = null;
      }
      if(listener == null) {
          activity = supportFragment.getActivity();
          listener =  activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
      }
      this.listener = listener;
  }

  public final android.app.Activity getActivity() {
      Activity result = this.activity;
      if (result == null) {
          if (fragment != null) {
              result = fragment.getActivity();
          }
          if (result == null && supportFragment != null) {
              result = supportFragment.getActivity();
          }
      }
      // Throws when no activity can be resolved, for example when a wrapped fragment is detached
      // at the time of this call.
      Intrinsics.checkNotNull(result);
      return result;
  }

  /**
   * dispatchPreLaunch forwards to onDenied and dispatchPreStart forwards to onGranted, so a
   * launcher's permission result reaches the host's own listener.
   */
  public final void dispatchPreLaunch() {
      if (this.listener != null) {
          this.listener.onDenied();
      }
  }

  public final void dispatchPreStart() {
      if (this.listener != null) {
          this.listener.onGranted();
      }
  }
}
