/*
 * Base activity for the editor screens. It owns one StateHandler, the themed inflaters and the
 * request-code bookkeeping for activities started on behalf of sticker panels. The state handler
 * is created lazily under a lock, which prefers a handler retained across a configuration change,
 * then a settings list saved in the instance bundle, then the one carried by the launch intent.
 * onCreate installs an HTTP response cache and, on a fresh start, acquires the GL renderer;
 * onDestroy tears these down only when the activity is finishing. Pause and resume are forwarded
 * as events to the editor preview's show state.
 */
package ly.img.android.pesdk.ui.activity;

import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.handler.DatabaseHelper;
import editor.img.android.IMGLYProduct;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.views.EditorPreview;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.panels.StickerPanelHolder;
import ly.img.android.pesdk.utils.ThreadUtils;

public abstract class ImgLyActivity extends AppCompatActivity implements ThemedEditorHost {

  public static final int DEFAULT_REQUEST_CODE;

  static {
    DEFAULT_REQUEST_CODE = 0;
  }

  /**
   * A fair lock that lets initStateHandler create the handler at most once, even when several
   * threads ask for it.
   */
  public final ReentrantLock stateLock = new ReentrantLock(true);
  /**
   * Maps request codes to the StickerPanelHolder that asked for them; StartActivityForResultTask
   * adds an entry before launching, and onActivityResult removes it.
   */
  public final HashMap pendingCallbacks = new HashMap();
  public EditorPreview editorPreview;
  public ImgLyIntent imgLyIntent = null;
  public LayoutInflater inflater;
  public StateHandler stateHandler = null;
  /**
   * The next request code to hand out; codes start at 0, and each launch through
   * StartActivityForResultTask takes one and increments this counter.
   */
  public int requestCounter = 0;
  public String broadcastName = null;
  public WeakActivityContext themeWrapper;
  public String broadcastPermissionName = null;

  @Override
  public final WeakActivityContext getThemeWrapper() {
    return themeWrapper;
  }

  @Override
  public final AssetConfig getConfig() {
    return getStateHandler().getStateModel(AssetConfig.class);
  }

  @Override public final Intent getIntent() {
    return super.getIntent();
  }

  @Override
  public final StateHandler getStateHandler() {
    // The lazy path passes no bundle, so it can only reuse a retained handler or build a new one
    // from the intent.
    if (stateHandler == null) {
      initStateHandler(null);
    }
    return stateHandler;
  }

  public final void initStateHandler(Bundle savedInstance) {
    final ReentrantLock lock = this.stateLock;
    lock.lock();
    // An existing handler is kept as it is; the checks below run only while none exists yet.
    if (stateHandler == null) {
      final StateHandler stateHandler =
          (StateHandler) this.getLastCustomNonConfigurationInstance();
      // Reuses the handler kept by onRetainCustomNonConfigurationInstance across a configuration
      // change; no settings list is read or released on this path.
      if (stateHandler != null) {
        this.stateHandler = stateHandler;
      } else {
        SettingsList settingsList = null;

        //Check if a settings list was saved
        if (savedInstance != null) {
          settingsList = savedInstance.getParcelable("settingsList");
          if (settingsList != null) {
            this.stateHandler = new StateHandler(this, settingsList);
          }
        }

        //otherwise take the settings list from the intent
        if (this.stateHandler == null) {
          if (imgLyIntent == null) {
            imgLyIntent = ImgLyIntent.create(super.getIntent());
          }
          settingsList = imgLyIntent.internal_getSettingsList();
          final IMGLYProduct product = getProduct();
          this.stateHandler = product == null ? new StateHandler(this, settingsList)
              : new StateHandler(this, product, settingsList);
        }
        // Reached with the list from either the bundle or the intent; the list is released once
        // the new StateHandler has been built from it.
        settingsList.release();
      }
      // Also rebinds a retained handler, whose context was cleared in
      // onRetainCustomNonConfigurationInstance.
      this.stateHandler.setContext(this);
    }
    lock.unlock();
  }

  @Override
  public final LayoutInflater getThemedInflater(int theme) {
    // Theme 0 selects the base inflater; any other theme gets a new inflater over a
    // WeakActivityContext with that theme, created on each call.
    return theme == 0 ? inflater : LayoutInflater.from(new WeakActivityContext(this, theme));
  }

  @Override
  public final LayoutInflater getBaseInflater() {
    return inflater;
  }

  /**
   * Returning null builds the state handler without a product; subclasses override this to select
   * one.
   */
  public IMGLYProduct getProduct() {
    return null;
  }

  /**
   * Searches depth-first in child order and returns the first EditorPreview found, testing each
   * child before descending into it; returns null when the tree contains none.
   */
  public static EditorPreview findEditorPreview(ViewGroup view) {
    for (int child = 0; child < view.getChildCount(); child++) {
      final View childView = view.getChildAt(child);
      if (childView instanceof EditorPreview) {
        return (EditorPreview) childView;
      } else if(childView instanceof ViewGroup) {
        final EditorPreview editorPreview = findEditorPreview((ViewGroup) childView);
        if(editorPreview != null) {
          return editorPreview;
        }
      }
    }
    return null;
  }

  public final EditorPreview getEditorPreview() {
    // Caches the first preview found; while none exists, the decor tree is searched again on every
    // call.
    if (editorPreview == null) {
      editorPreview = findEditorPreview((ViewGroup) getWindow().getDecorView().getRootView());
    }
    return editorPreview;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Removing the entry means each request code is answered once; a code with no entry is only
    // logged, and its result is dropped.
    final Object successHandler = pendingCallbacks.remove(requestCode);
    if (successHandler != null) {
      ThreadUtils.getWorker()
          .addTask(new ActivityResultTask((StickerPanelHolder) successHandler, resultCode, data));
    } else {
      Log.e("IMGLY", "OnActivityResult callback is null");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      // Uses the external cache directory, or the internal one when that is missing; the cache
      // lives in an http subfolder capped at 12 * 1024 * 1024 = 12,582,912 bytes.
      File httpCacheDir = SdkContext.getContext().getExternalCacheDir();
      if (httpCacheDir == null || !httpCacheDir.exists()) {
        httpCacheDir = SdkContext.getContext().getCacheDir();
      }
      HttpResponseCache.install(new File(httpCacheDir, "http"), 12 * 1024 * 1024);
    } catch (IOException e) {
      // A failed install is only printed, and the activity continues without an HTTP cache.
      e.printStackTrace();
    }
    // These replace anything set by a setTheme call that ran before this point, leaving the base
    // inflater unthemed and the theme wrapper at theme 0.
    inflater = LayoutInflater.from(this);
    new DatabaseHelper(this);
    themeWrapper = new WeakActivityContext(this, 0);

    if (imgLyIntent == null) {
      imgLyIntent = ImgLyIntent.create(super.getIntent());
    }
    broadcastName = imgLyIntent.getBroadcastName();

    if (imgLyIntent == null) {
      imgLyIntent = ImgLyIntent.create(super.getIntent());
    }
    broadcastPermissionName = imgLyIntent.getBroadcastPermissionName();

    /*
     * Prepare rendering
     */
    final Object savedInstanceResult = getLastCustomNonConfigurationInstance();
    // A retained instance means a configuration-change restart; the earlier instance did not
    // release the GL renderer because it was not finishing, so it is not acquired again here.
    if (savedInstanceResult == null) {
      ThreadUtils.acquireGlRender();
    }
  }

  @Override
  public void onDestroy() {
    // Runs on every destroy, including configuration changes, and gives ImageSource a theme
    // wrapper over the SDK context instead of this activity.
    int theme = stateHandler.getStateModel(UiConfigTheme.class).getTheme();
    ImageSource.setContextThemeWrapper(
            new ContextThemeWrapper(SdkContext.getContext(), theme));

    // Teardown happens only when the activity is finishing; on a configuration change the handler,
    // the GL renderer and the cache stay for the new instance.
    if (this.isFinishing()) {
      final EditorPreview editorPreview = getEditorPreview();
      if (editorPreview != null) {
        editorPreview.getShowState().dispatchEvent("EditorShowState.SHUTDOWN", false);
      }
      final HttpResponseCache cache = HttpResponseCache.getInstalled();
      if(cache != null) {
        cache.flush();
      }
      ThreadUtils.saveReleaseGlRender();

      pendingCallbacks.clear();
      imgLyIntent = null;
      stateHandler = null;
      themeWrapper = null;
      inflater = null;
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    final EditorPreview editorPreview = getEditorPreview();
    if (editorPreview != null) {
      final EditorShowState showState = editorPreview.getShowState();
      showState.dispatchEvent("EditorShowState.PAUSE", false);
      showState.isResumed = false;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    final EditorPreview editorPreview = getEditorPreview();
    if (editorPreview != null) {
      final EditorShowState showState = editorPreview.getShowState();
      showState.dispatchEvent("EditorShowState.RESUME", false);
      showState.isResumed = true;
    }
  }

  @Override
  public final Object onRetainCustomNonConfigurationInstance() {
    // Clears the handler's context so that the retained handler does not keep the old activity;
    // initStateHandler sets the new one.
    stateHandler.clearContext();
    return stateHandler;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // On a configuration change the handler itself is retained, so no dump is written; otherwise
    // the dump lets initStateHandler rebuild the handler from the bundle.
    if (!isChangingConfigurations()) {
      outState.putParcelable("settingsList", getStateHandler().createSettingsListDump());
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public final void setTheme(int theme) {
    // Rebuilds the inflater, the database helper, the theme wrapper and the ImageSource wrapper
    // for the new theme, each over a fresh WeakActivityContext.
    super.setTheme(theme);
    inflater = LayoutInflater.from(new WeakActivityContext(this, theme));
    new DatabaseHelper(new WeakActivityContext(this, theme));
    themeWrapper = new WeakActivityContext(this, theme);
    ImageSource.setContextThemeWrapper(
            new WeakActivityContext(this, theme));
  }
}
