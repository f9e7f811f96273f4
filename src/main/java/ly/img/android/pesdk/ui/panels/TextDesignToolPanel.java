package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.shareCatcher.ToolPanelAnimatorListener;

import text.layout.CharTypeInputFilter;
import text.layout.TextLayout;
import app.sensor.ApprovalMessagePayloads;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.utils.MathUtils;

public class TextDesignToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {
  public final UiStateTextDesign textDesignState;
  public final LayerListSettings layerListSettings;
  public View attachedView;
  public View actionBar = null;
  public View contentView = null;
  public TextDesignLayerSettings currentLayerSettings;
  public String lastInputText = "";
  public EditText inputField;
  public TextLayout textMeasurer;
  public View rootView;

  @Keep
  public TextDesignToolPanel(StateHandler stateHandler) {
    super(stateHandler);

    UiConfigTextDesign configTextDesign = stateHandler.get(UiConfigTextDesign.class);
    textDesignState = stateHandler.get(UiStateTextDesign.class);
    layerListSettings = stateHandler.get(LayerListSettings.class);
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_text_design;
  }

  @NonNull
  @Override
  public final Animator createExitAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
        ObjectAnimator.ofFloat(panelView, "translationY", 0, panelView.getHeight())
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(panelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @NonNull
  @Override
  public final Animator createShowAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(rootView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(rootView, "translationY", rootView.getHeight(), 0)
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));
    animatorSet.setDuration(300);

    // Fires together with the show animation set up on the line above.
    animatorSet.addListener(new ToolPanelAnimatorListener(this, 3));

    return animatorSet;
  }

  /**
   * Enables or disables the global listener for detecting changes in the software keyboards
   * panel layout.
   *
   * @param enabled {@code true} to enable the listener, {@code false} to disable.
   */
  public final void setLayoutListenerEnabled(boolean enabled) {
    // Removing first means enabling twice never registers the listener twice.
    if (attachedView != null) {
      attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

      if (enabled) {
        attachedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      } else {
        // Disabling also resets the keyboard offsets applied by onGlobalLayout; this needs
        // inputField to be set.
        inputField.setTranslationY(0);
        if (actionBar != null) {
          actionBar.setTranslationY(0);
        }
      }
    }
  }

  /**
   * Toggle the display of the software keyboard.
   *
   * @param enabled {@code true} to show the software keyboard, {@code false} to hide.
   */
  public final void setKeyboardVisible(boolean enabled) {
    if (inputField != null) {
      InputMethodManager imm = (InputMethodManager) SdkContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (enabled) {
        inputField.requestFocusFromTouch();
        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
      } else {
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
      }
    }
  }

  @Override
  public final void onAttached(@NonNull Context context, @NonNull View panelView) {
    attachedView = panelView;
    actionBar = panelView.getRootView().findViewById(R.id.imglyActionBar);
    inputField = panelView.findViewById(R.id.textInputField);
    rootView = panelView.findViewById(R.id.rootView);
    contentView = panelView.findViewById(R.id.contentView);

    // Process input text
    inputField.setSingleLine(false);
    inputField.setLines(5);
    InputFilter[] inputFilter = {new CharTypeInputFilter()};
    inputField.setFilters(inputFilter);

    // Set edit text if needed
    AbsLayerSettings sticker = layerListSettings.getSelected();
    String stickerText = "";
    currentLayerSettings = null;
    if (sticker instanceof TextDesignLayerSettings) {
      currentLayerSettings = (TextDesignLayerSettings) sticker;
      stickerText = currentLayerSettings.getText();
    }

    // Text typed before the last detach wins over the layer text, so reopening the panel restores
    // unsaved input.
    String text = !lastInputText.isEmpty() ? lastInputText : stickerText;
    inputField.setText(text);
    // Puts the cursor at the end of the text.
    inputField.setSelection(inputField.getText().toString().length());

    setLayoutListenerEnabled(true);

    // The measurer copies the input field's typeface and size so the line count computed in
    // onGlobalLayout matches the field.
    textMeasurer = new TextLayout();
    Paint paint = textMeasurer.paint;
    paint.setTypeface(inputField.getTypeface());
    paint.setTextSize(inputField.getTextSize());
  }

  @Override
  public final int onBeforeDetach(@NonNull View panelView, boolean discard) {
    super.onBeforeDetach(panelView, discard);

    // The slide-out is started here, and 300 ms is returned so the caller waits for it and for the
    // keyboard to hide.
    if (rootView != null) {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(rootView, "translationY", rootView.getTranslationY(), rootView.getMeasuredHeight())
      );
      animatorSet.addListener(new SetVisibilityAnimatorListener(panelView));
      animatorSet.setDuration(300);
      animatorSet.start();
    }

    setLayoutListenerEnabled(false);
    setKeyboardVisible(false);

    // Discarding skips every layer change, so typed text is not applied.
    if (discard || inputField == null) {
      return 300;
    }

    String text = inputField.getText().toString().trim();
    // Whitespace-only input removes the edited layer; when no layer was being edited, nothing is
    // created.
    if (text.trim().isEmpty()) {
      // Text is empty, so if there is a sticker selected, we remove it.
      if (currentLayerSettings != null) {
        layerListSettings.removeLayer(currentLayerSettings);
      }
    } else {
      // Text is valid. Check if we have a selected sticker or add a new one
      if (currentLayerSettings == null) {
        StateHandler stateHandler = this.getStateHandler();
        UiStateTextDesign uiState = stateHandler.getStateModel(UiStateTextDesign.class);
        AssetConfig assetConfig = stateHandler.getStateModel(AssetConfig.class);

        // If no text design was selected, use the default layout
        if (uiState.designName == null) {
          // Falls back to the default layout when no design has been chosen yet.
          uiState.designName = uiState.configTextDesign.getDefaultLayout();
        }

        TextDesignLayerSettings layerSettings = stateHandler.createLayerSettingsModel(
            TextDesignLayerSettings.class,
            assetConfig.requireAssetById(
                TextDesign.class,
                uiState.designName
            )
        );

        layerSettings.setText(text);

        // If no color config was selected from the user, we set a default one
        if(textDesignState.designId == null) {
          // The chosen color is written back into the UI state, so later layers reuse the default
          // without looking it up again.
          textDesignState.designId = textDesignState.configTextDesign.getDefaultTextColor();
        }

        layerSettings.setColor(textDesignState.designId);

        CanvasSettings settings = stateHandler.getStateModel(CanvasSettings.class);
        // With auto selection on, the new layer is added and selected; otherwise it is added and
        // the end state is saved here.
        boolean autoSelect = settings.getAutoSelectSprites();
        if (autoSelect) {
          layerListSettings.addAndSelectLayer(layerSettings);
        } else {
          layerListSettings.addLayer(layerSettings);
          saveEndState();
        }
      } else {
        // we have a selected sticker so we just save the new text and select the correct position
        currentLayerSettings.setText(text);

        // If no color config was selected from the user, we set a default one
        if(textDesignState.designId == null) {
          textDesignState.designId = textDesignState.configTextDesign.getDefaultTextColor();
        }

        currentLayerSettings.setColor(textDesignState.designId);

        // Selecting the edited layer again after updating its text and color.
        layerListSettings.setSelected(currentLayerSettings);
      }
    }

    return 300; // After hiding keyboard we have to wait for the animation.
  }

  @Override
  public final void onDetached() {
    // Save current input text
    lastInputText = inputField != null ? inputField.getText().toString() : "";

    // Reset the translation the action bar got while the panel was shown.
    View actionBar = attachedView != null
        ? attachedView.getRootView().findViewById(R.id.imglyActionBar)
        : null;
    if (actionBar != null) {
      actionBar.setTranslationY(0f);
    }
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Any editor action, such as the keyboard action key, is consumed and passed on as g(false) to
    // the menu state.
    getStateHandler().getStateModel(UiStateMenu.class).leaveTool(false);
    return true;
  }

  @Override
  public final void onGlobalLayout() {
    if (attachedView == null) {
      return;
    }

    Rect intersection = ApprovalMessagePayloads.getViewRect(attachedView.getRootView());
    int[] location = new int[2];

    attachedView.getLocationOnScreen(location);
    // When the reported top lies above the visible frame, the frame top is added to it.
    if (location[1] < intersection.top) {
      location[1] += intersection.top;
    }

    // Views missing from the layout stop the layout pass, but the frame is still passed to b_2.c.
    if (inputField == null || actionBar == null || contentView == null) {
      RectPool.recycle(intersection);
      return;
    }

    // Take the new visible area and set the content view to view the complete available space
    contentView.getLayoutParams().height = intersection.height() - actionBar.getHeight();
    contentView.invalidate();

    float actionBarTop = ApprovalMessagePayloads.getViewTop(actionBar);
    float actionBarBottom = actionBarTop + actionBar.getHeight();

    // Move the action bar up so that its bottom does not exceed the visible area
    float translateOvershoot = Math.max(0, actionBarBottom - intersection.bottom);
    actionBar.setTranslationY(-translateOvershoot);

    float newActionBarTop = actionBarTop + actionBar.getTranslationY();
    float newActionBarBottom = actionBarBottom + actionBar.getTranslationY();
    MathUtils.cutVerticalBand(intersection, newActionBarTop, newActionBarBottom);

    float contentTop = ApprovalMessagePayloads.getViewTop(contentView);
    // Align the top of the panel to not be higher than the bottom of the ActionBar
    if (actionBarTop < intersection.centerY()) {
      contentView.setTranslationY(Math.max(0, actionBarBottom - contentTop));
    }

    // Set the max lines of the input text field so that it displays as much as possible
    int availableHeight = intersection.height() - actionBar.getHeight();
    // Font metrics are computed once and cached
    Paint.FontMetrics fontMetrics = textMeasurer.metrics;
    if (fontMetrics == null) {
      fontMetrics = textMeasurer.paint.getFontMetrics();
      textMeasurer.metrics = fontMetrics;
    }
    // Lines that fit are the available height divided by one line's height, with at least one, for
    // example 1050 / 42 = 25 lines.
    int newMaxLines = Math.max(1, (int) ((float) availableHeight / (fontMetrics.bottom - fontMetrics.ascent)));

    // Min and max lines are set together so the field keeps a fixed height; they change only when
    // the count differs, which avoids extra layout passes.
    if (newMaxLines != inputField.getMaxLines()) {
      inputField.setMinLines(newMaxLines);
      inputField.setMaxLines(newMaxLines);
    }

    RectPool.recycle(intersection);
  }
}
