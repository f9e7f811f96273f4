/*
 * Extends StateHandlerProvider with the theme wrapper, the asset config and the inflaters;
 * ImgLyActivity implements it, and WeakActivityContext forwards each call to such an activity.
 */
package ly.img.android.pesdk.ui.activity;

import android.view.LayoutInflater;

import ly.img.android.pesdk.backend.model.state.AssetConfig;

public interface ThemedEditorHost extends StateHandlerProvider {

  WeakActivityContext getThemeWrapper();

  AssetConfig getConfig();

  LayoutInflater getThemedInflater(int theme);

  LayoutInflater getBaseInflater();
}
