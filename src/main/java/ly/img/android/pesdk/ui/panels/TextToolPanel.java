/*
 * Edits the text of the selected text layer, or creates a new text layer, through a multi-line
 * input field. onAttached fills the field from pending text or the selected layer's sticker
 * config, installs an input filter and a global layout listener, and prepares a TextLayout whose
 * paint copies the field's typeface and size. On each layout pass onGlobalLayout keeps the action
 * bar inside the visible window area, sizes and shifts the content view, and sets the field's line
 * count to what fits. onBeforeDetach animates the panel out, hides the keyboard, and unless
 * cancelled removes the layer on empty text, updates its sticker text, or builds a new sticker
 * from the UI text state and adds it as a layer.
 */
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
import androidx.annotation.Nullable;

import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.shareCatcher.ToolPanelAnimatorListener;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import text.layout.CharTypeInputFilter;
import text.layout.TextLayout;
import app.sensor.ApprovalMessagePayloads;

/**
 * A Panel implementation for text creation.
 */
public class TextToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener,
        TextView.OnEditorActionListener {
    /**
     * Captured in onAttached; onBeforeDetach uses it to choose between updating the existing
     * sticker and creating a new layer.
     */
    public boolean hasStickerConfig = false;
    public TextStickerConfig stickerConfig;
    public EditText textInputField;
    /**
     * Filled by onDetached from the field and preferred over the layer's text in the next
     * onAttached when it is non-empty.
     */
    public String pendingText = "";
    public View contentView = null;
    public View actionBar = null;
    public View windowRootView = null;
    public View panelView;
    public View rootView;

    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;
    /**
     * Its paint copies the field's typeface and text size; onGlobalLayout reads and caches its
     * font metrics to work out how many lines fit.
     */
    public TextLayout textMeasure;

    /**
     * Creates the tool panel for text creation.
     *
     * @param stateHandler The state handler of the session.
     */
    @Keep
    public TextToolPanel(@NonNull final StateHandler stateHandler) {
        super(stateHandler);

        final UiConfigText settingsModel = stateHandler.getSettingsModel(UiConfigText.class);

        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_text;
    }

    @NonNull
    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public final void onAttached(@Nullable final Context context, @NonNull final View view) {
        this.panelView = view;

        // The action bar sits outside the panel's own layout, so it is looked up from the window's
        // root view.
        windowRootView = panelView.getRootView();
        actionBar = windowRootView.findViewById(R.id.imglyActionBar);

        textInputField = view.findViewById(R.id.textInputField);
        rootView = view.findViewById(R.id.rootView);

        contentView = view.findViewById(R.id.contentView);


        final AbsLayerSettings layerSettings = layerListSettings.getSelected();
        final TextLayerSettings layer = layerSettings instanceof TextLayerSettings ?
                (TextLayerSettings) layerSettings : null;

        if (layer != null) {
            // search font id from layer
            stickerConfig = layer.getStickerConfig();
        } else {
            stickerConfig = null;
        }

        // With no selected text layer, stickerConfig is null and the flag is false, so confirming
        // the panel creates a new layer.
        hasStickerConfig = stickerConfig != null;

        // set text
        final String text;
        // Example: pendingText "Hi" wins over the layer's text "Hello"; only an empty pendingText
        // falls back to the layer, or to "" when there is none.
        if (!pendingText.isEmpty()) {
            text = pendingText;
        } else {
            text = stickerConfig == null ? "" : stickerConfig.getText();
        }
        textInputField.setText(text);
        // The field is multi-line and the cursor is placed after the last character.
        textInputField.setSingleLine(false);
        textInputField.setLines(5);
        textInputField.setSelection(textInputField.getText().length());

        // reading the static field initializes the layer class
        final Object layerClass = ly.img.android.pesdk.backend.layer.TextGlLayer.Companion;

        // setFilters replaces the field's filter array, so CharTypeInputFilter becomes its only
        // filter.
        final InputFilter[] filter = {new CharTypeInputFilter()};
        textInputField.setFilters(filter);

        // Registered only after the views above are found, because onGlobalLayout needs them.
        toggleLayoutListener(true);

        // setup text measurement
        textMeasure = new TextLayout();
        final Paint paint = textMeasure.paint;
        paint.setTypeface(textInputField.getTypeface());
        paint.setTextSize(textInputField.getTextSize());

    }

    /**
     * Register the Layout Listener to calc view sized.
     *
     * @param toRegister True for register false for unregister.
     */
    public final void toggleLayoutListener(final boolean toRegister) {
        // Does nothing before onAttached has set panelView.
        if (panelView == null) {
            return;
        }

        // Removing first means calling this with true twice still leaves a single registration.
        panelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (toRegister) {
            panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            // Unregistering undoes the action bar translation that onGlobalLayout applies,
            // returning the bar to its laid-out position.
            textInputField.setTranslationY(0);
            if (actionBar != null) {
                actionBar.setTranslationY(0);
            }
        }
    }

    @Override
    public final int onBeforeDetach(@NonNull final View view, final boolean cancel) {
        // The value from super is ignored; this method always returns 300.
        super.onBeforeDetach(view, cancel);

        if (rootView != null) {
            // Slides rootView from its current offset down by its measured height; the animation
            // is started here rather than returned.
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(rootView, "translationY", rootView.getTranslationY(),
                            rootView.getMeasuredHeight()));
            set.addListener(new SetVisibilityAnimatorListener(view));
            set.setDuration(300);
            set.start();
        }

        // The listener is removed before the keyboard is hidden, so the layout pass caused by
        // hiding it no longer moves the action bar.
        toggleLayoutListener(false);
        toggleKeyboard(false);

        //  insert the text if not canceled.
        if (!cancel && textInputField != null) {
            // Trimmed text is used, so whitespace-only input counts as empty and removes the
            // layer.
            final String text = textInputField.getText().toString().trim();
            final AbsLayerSettings layerSettings = layerListSettings.getSelected();
            final TextLayerSettings layer = layerSettings instanceof TextLayerSettings ?
                    (TextLayerSettings) layerSettings : null;

            // Empty text with no selected text layer does nothing; no layer is created.
            if (text.trim().isEmpty()) {
                // remove sticker
                if (layer != null) {
                    layerListSettings.removeLayer(layer);
                }
            } else {
                // change/add the text to sticker config
                if (hasStickerConfig && stickerConfig != null) {
                    // refresh sticker text
                    stickerConfig.setText(text);
                    // After setText the layer is refreshed so it picks up the changed config.
                    if (layer != null) {
                        layer.refreshConfig();
                    }

                } else {
                    // creates a new sticker
                    final UiStateText uiStateText =
                            getStateHandler().getStateModel(UiStateText.class);

                    // Each null UI state value is filled with its config default and written back,
                    // so later text layers reuse it; fontSize is filled from getDefaultTextColor
                    // and passed on as textColor.
                    if (uiStateText.text == null) {
                        uiStateText.text = uiStateText.configText.getDefaultFontId();
                    }
                    String fontId = uiStateText.text;
                    AssetConfig assetMap = assetConfig;
                    FontAsset font = assetMap.requireAssetById(FontAsset.class, fontId);
                    if (uiStateText.fontSize == null) {
                        uiStateText.fontSize = uiStateText.configText.getDefaultTextColor();
                    }
                    int textColor = uiStateText.fontSize;
                    if (uiStateText.color == null) {
                        uiStateText.color = uiStateText.configText.getDefaultTextBackgroundColor();
                    }
                    int backgroundColor = uiStateText.color;
                    if (uiStateText.alignment == null) {
                        uiStateText.alignment = uiStateText.configText.getDefaultTextAlignment();
                    }
                    Paint.Align alignment = uiStateText.alignment;

                    // Field order: text, alignment, font, text color, background color.
                    stickerConfig = new TextStickerConfig(text, alignment, font, textColor, backgroundColor);

                    final Object data = stickerConfig;
                    Object ob = data;
                    // The state handler builds the new layer settings with the sticker config as
                    // its data.
                    final TextLayerSettings sticker = getStateHandler().createLayerSettingsModel(TextLayerSettings.class, ob);

                    final CanvasSettings canvas =
                            getStateHandler().getStateModel(CanvasSettings.class);

                    // With auto-selection the new layer is added and selected; otherwise it is
                    // only added and saveEndState is called.
                    if (canvas.getAutoSelectSprites()) {
                        layerListSettings.addAndSelectLayer(sticker);
                    } else {
                        layerListSettings.addLayer(sticker);
                        saveEndState();
                    }
                }
            }
        }

        // Matches the 300 ms duration of the slide-out started above.
        return 300;
    }

    @NonNull
    @Override
    public final Animator createShowAnimator(@NonNull final View panelView) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(rootView, "translationY", rootView.getHeight(), 0));
        set.addListener(new SetVisibilityAnimatorListener(rootView));
        set.setDuration(300);
        set.addListener(new ToolPanelAnimatorListener(this, 4));

        return set;
    }

    @NonNull
    @Override
    public final Animator createExitAnimator(@NonNull final View panelView) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.getHeight())
        );
        set.addListener(new SetVisibilityAnimatorListener(panelView));
        set.setDuration(300);

        return set;
    }

    @Override
    public final void onDetached() {
        // Keeps the typed text so reopening the panel restores it through pendingText.
        pendingText = textInputField != null ? textInputField.getText().toString() : null;
        // The action bar is looked up again and its translation reset, so it is not left shifted
        // after the panel is gone.
        windowRootView = panelView != null ? panelView.getRootView() : null;
        actionBar = windowRootView != null ?
                windowRootView.findViewById(R.id.imglyActionBar) : null;
        if (actionBar != null) {
            actionBar.setTranslationY(0f);
        }
    }

    /**
     * The input method service is taken from SdkContext.context; showing requests focus first,
     * hiding uses the field's window token.
     */
    public final void toggleKeyboard(final boolean showOrHide) {
        if (textInputField != null) {
            // show or hide the soft keyboard
            final InputMethodManager imm =
                    (InputMethodManager) editor.img.android.SdkContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (showOrHide) {
                textInputField.requestFocusFromTouch();
                imm.showSoftInput(textInputField, InputMethodManager.SHOW_IMPLICIT);

            } else {
                imm.hideSoftInputFromWindow(textInputField.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any editor action, whatever actionId, leaves the tool and is reported as consumed.
        getStateHandler().getStateModel(UiStateMenu.class).leaveTool(false);
        return true;
    }

    /**
     * Callback method to be invoked when the global layout state or the visibility of views
     * within the view tree changes
     */
    @Override
    public final void onGlobalLayout() {
        if (panelView == null) {
            return;
        }

        // This rect is handed back to RectPool at the end of the method and must not be used after
        // that.
        final Rect rootViewBounds = ApprovalMessagePayloads.getViewRect(panelView.getRootView());

        {
            final int[] panelLocation = new int[2];
            panelView.getLocationOnScreen(panelLocation);

            if (panelLocation[1] < rootViewBounds.top) {
                panelLocation[1] += rootViewBounds.top;
            }
        }

        if (textInputField != null && actionBar != null && contentView != null) {
            // The content view gets the visible height minus the action bar, e.g. 1600 - 150 =
            // 1450 pixels.
            contentView.getLayoutParams().height = rootViewBounds.height() - actionBar.getHeight();
            contentView.invalidate();

            final float actionBarTop = ApprovalMessagePayloads.getViewTop(actionBar);
            final float actionBarBottom = actionBarTop + actionBar.getHeight();
            // If the bar's bottom lies below the visible bottom, it is moved up by the overflow:
            // top 1500, height 150, visible bottom 1000 gives a shift of 650, translation -650.
            final float actionBarMaxTranslation =
                    Math.max(0f, actionBarBottom - rootViewBounds.bottom);
            actionBar.setTranslationY(-actionBarMaxTranslation);

            // The band passed here is the bar's position after the translation above, not its
            // laid-out position.
            ly.img.android.pesdk.utils.MathUtils.cutVerticalBand(
                    rootViewBounds,
                    actionBar.getTranslationY() + actionBarTop,
                    actionBar.getTranslationY() + actionBarBottom
            );

            final float panelViewTop = ApprovalMessagePayloads.getViewTop(contentView);

            // Only when the bar is in the upper half is the content pushed below it: bar bottom
            // 150 and content top 100 give a translation of 50.
            if (actionBarTop < rootViewBounds.centerY()) {
                final float panelViewMaxTranslation = Math.max(0f, actionBarBottom - panelViewTop);
                contentView.setTranslationY(panelViewMaxTranslation);
            }

            // Line height is bottom minus ascent (ascent is negative), e.g. 10 - (-40) = 50, so
            // 1450 / 50 gives 29 lines; Math.max keeps at least one.
            int maxHeight = rootViewBounds.height() - actionBar.getHeight();
            Paint.FontMetrics fontMetrics = textMeasure.metrics;
            // Metrics are computed once and cached; the paint is set up only in onAttached, so the
            // cached values stay valid for this attachment.
            if (fontMetrics == null) {
                fontMetrics = textMeasure.paint.getFontMetrics();
                textMeasure.metrics = fontMetrics;
            }
            int maxlines = Math.max(1, (int) (maxHeight / (fontMetrics.bottom - fontMetrics.ascent)));

            // Lines are set only when the count changes, which avoids requesting a new layout from
            // inside every layout callback.
            if (maxlines != textInputField.getMaxLines()) {
                textInputField.setMinLines(maxlines);
                textInputField.setMaxLines(maxlines);
            }

        }

        ly.img.android.pesdk.backend.model.chunk.RectPool.recycle(rootViewBounds);
    }
}
