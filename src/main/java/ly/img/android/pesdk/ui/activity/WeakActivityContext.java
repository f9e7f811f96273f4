/*
 * Themed context over an ImgLyActivity that also serves as a ThemedEditorHost by forwarding every
 * host call to that activity, which it reaches through a weak reference. It works only while the
 * activity is still reachable; once get() returns null, each forwarding method throws.
 */
package ly.img.android.pesdk.ui.activity;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.ref.WeakReference;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public final class WeakActivityContext extends ContextThemeWrapper implements ThemedEditorHost {

  public final WeakReference<ImgLyActivity> activityRef;

  public WeakActivityContext(ImgLyActivity activity, int theme) {
    super(activity, theme);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override public WeakActivityContext getThemeWrapper() {
    // Returns the activity's own theme wrapper, not this instance, even when this instance carries
    // a different theme.
    return activityRef.get().themeWrapper;
  }

  @Override public AssetConfig getConfig() {
    return activityRef.get().getConfig();
  }

  @Override public StateHandler getStateHandler() {
    return activityRef.get().getStateHandler();
  }

  @Override public LayoutInflater getThemedInflater(int theme) {
    return activityRef.get().getThemedInflater(theme);
  }

  @Override public LayoutInflater getBaseInflater() {
    // Reads the activity's base inflater field directly, without going through getBaseInflater.
    return activityRef.get().inflater;
  }
}
