/*
 * Text entry panel for text design layers, made of an editable field with a color list. onAttached
 * loads text and color from the selected text design layer, or from the remembered default color,
 * fills the color list and starts listening to global layout. onGlobalLayout then shifts the
 * action bar, color list and content to fit the visible area and sizes the field in whole lines.
 * onBeforeDetach hides the keyboard and stops listening; unless forced, it writes the text and
 * color into the edited layer or a new one, or removes the layer when the text is blank.
 * onDetached keeps the typed text so the next attach can restore it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.shareCatcher.ToolPanelAnimatorListener;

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
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import text.layout.CharTypeInputFilter;
import text.layout.TextLayout;

public class LegacyTextDesignToolPanel extends AbstractToolPanel implements
        ViewTreeObserver.OnGlobalLayoutListener,
        TextView.OnEditorActionListener {
    public final UiConfigTextDesign uiConfig;
    public final LayerListSettings layerSettings;
    public TextLayout textMeasure;
    public EditText textInput;
    public RecyclerView colorList;
    public ItemListAdapter colorAdapter;
    public TextDesignLayerSettings textLayer;
    public View rootView;
    public View contentView = null;
    public View actionBar = null;
    public View panelView;
    /**
     * Color chosen for the text. It is set in onAttached and stored back as the default in
     * onBeforeDetach.
     */
    public int textColor = 0;
    /**
     * Text kept by onDetached; when non-empty it replaces the layer text on the next attach.
     */
    public String pendingText = "";

    /**
     * Created via reflection.
     *
     * @param stateHandler the state handler for this panel
     */
    @Keep
    public LegacyTextDesignToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        this.uiConfig = stateHandler.getStateModel(UiConfigTextDesign.class);
        this.layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    }

    /**
     * Used for disabling or restore {@link ViewTreeObserver.OnGlobalLayoutListener} this method
     * takes care of that too.
     *
     * @param enabled true if the Global ViewTree listener schould get enabled else false
     */
    public final void setLayoutListening(boolean enabled) {
        if (panelView == null) {
            return;
        }
        final ViewTreeObserver listen = panelView.getViewTreeObserver();
        // Removing first keeps the listener from being registered twice when this is called with
        // true repeatedly.
        listen.removeOnGlobalLayoutListener(this);
        if (enabled) {
            panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            // With listening off, the translations of the field and the action bar are reset to
            // zero.
            textInput.setTranslationY(0);
            if (actionBar != null) {
                actionBar.setTranslationY(0);
            }
        }
    }

    /**
     * Is used to Show or hide the Keyboard with the textInput
     *
     * @param show if true the keyboard shows else it hides
     */
    public final void toggleKeyboard(boolean show) {
        if (textInput != null) {
            InputMethodManager imm = (InputMethodManager) SdkContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                // Focus is requested first so the field is the focused view when showSoftInput is
                // called for it.
                textInput.requestFocusFromTouch();
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onAttached(Context context, View panelView) {
        this.panelView = panelView;
        this.actionBar = panelView.getRootView().findViewById(R.id.imglyActionBar);
        this.textInput = panelView.findViewById(R.id.textInputField);
        this.rootView = (panelView.findViewById(R.id.rootView));
        this.colorList = (panelView.findViewById(R.id.rv_text_colors));
        this.contentView = (panelView.findViewById(R.id.contentView));

        textInput.setSingleLine(false);
        textInput.setLines(5);
        String initialText = "";
        InputFilter[] filters;
        filters = new InputFilter[]{new CharTypeInputFilter()};
        textInput.setFilters(filters);

        // With a text design layer selected, the panel edits it and takes its color and text.
        // Otherwise it prepares a new layer using the color remembered in UiStateTextDesign, which
        // is seeded with the configured default on first use.
        AbsLayerSettings oldTextLayer = layerSettings.getSelected();
        if (oldTextLayer instanceof TextDesignLayerSettings) {
            textLayer = (TextDesignLayerSettings) oldTextLayer;

            textColor = textLayer.getColor();
            initialText = textLayer.getText();
        } else {
            UiStateTextDesign stateModel = getStateHandler().getStateModel(UiStateTextDesign.class);
            if (stateModel.designId == null) {
                stateModel.designId = stateModel.configTextDesign.getDefaultTextColor();
            }
            textColor = stateModel.designId;
        }

        // Text kept from a previous detach wins over the layer text, so typing survives the panel
        // being detached and attached again.
        if (!pendingText.isEmpty()) {
            initialText = pendingText;
        }
        textInput.setText(initialText);
        // Places the cursor after the last character.
        textInput.setSelection(textInput.getText().length());
        // inits the layout listening;
        setLayoutListening(true);
        // creates a TextMeasure variant.
        textMeasure = new TextLayout();
        // The measuring layout copies the field's typeface and text size, so the line height
        // computed in onGlobalLayout matches the field.
        textMeasure.paint.setTypeface(textInput.getTypeface());
        textMeasure.paint.setTextSize(textInput.getTextSize());
        colorAdapter = new ItemListAdapter();
        ColorItem selected;
        colorAdapter.setItems(uiConfig.getTextColorList());
        // Selects the first color item whose color equals textColor and scrolls the list to its
        // index in the adapter's data source. When no item matches, nothing is selected and no
        // scroll happens.
        for (ColorItem item : uiConfig.getTextColorList()) {
            if (item.getData().getColor() == textColor) {
                colorAdapter.setSelectedItem(selected = item);
                int index = colorAdapter.dataSource.k().indexOf(selected);
                colorList.scrollToPosition(index);
                break;
            }
        }
        colorList.setAdapter(colorAdapter);
        colorAdapter.itemClickListener = new ToolItemClickListener(this, 0);
    }

    @Override
    public final int onBeforeDetach(View panelView, boolean forced) {
        super.onBeforeDetach(panelView, forced);
        // A forced detach clears the layer selection and skips the commit below, so typed text is
        // not written to any layer.
        if (forced) {
            layerSettings.setSelected(null);
        }
        // Slides the content down by its measured height over 300 ms, the same value this method
        // returns.
        if (rootView != null) {
            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(
                    ObjectAnimator.ofFloat(rootView, "translationY",
                            rootView.getTranslationY(), rootView.getMeasuredHeight())
            );
            animator.addListener(new SetVisibilityAnimatorListener(panelView));
            animator.setDuration(300);
            animator.start();
        }
        setLayoutListening(false);
        toggleKeyboard(false);
        // Save the latest color they have choosen as a default color
        getStateHandler().getStateModel(UiStateTextDesign.class).designId = textColor;

        if (!forced && textInput != null) {
            String newText = textInput.getText().toString().trim();
            int color = textColor;

            // Blank text after trimming removes the edited layer, or creates nothing when no layer
            // was being edited.
            if (newText.trim().isEmpty()) {
                if (textLayer != null) {
                    layerSettings.removeLayer(textLayer);
                }
            } else {
                if (textLayer == null) {
                    StateHandler stateHandler = getStateHandler();
                    UiStateTextDesign stateModel = stateHandler.getStateModel(UiStateTextDesign.class);
                    AssetConfig assetConfig = stateHandler.getStateModel(AssetConfig.class);

                    // A missing design name falls back to the configured default layout, and the
                    // name stays stored in the state for later new layers.
                    if (stateModel.designName == null) {
                        stateModel.designName = stateModel.configTextDesign.getDefaultLayout();
                    }

                    // The TextDesign asset is looked up by the design name, and the new layer is
                    // built from it.
                    TextDesign quote = assetConfig.requireAssetById(TextDesign.class, stateModel.designName);

                    TextDesignLayerSettings textDesignLayerSettings = stateHandler.createLayerSettingsModel(TextDesignLayerSettings.class, quote);
                    textDesignLayerSettings.setText(newText);
                    textDesignLayerSettings.setColor(color);
                    // With auto selection on, the new layer is added and selected. Otherwise it is
                    // only added, and saveEndState is called afterwards.
                    if (stateHandler.getStateModel(CanvasSettings.class).getAutoSelectSprites()) {
                        layerSettings.addAndSelectLayer(textDesignLayerSettings);
                    } else {
                        layerSettings.addLayer(textDesignLayerSettings);
                        saveEndState();
                    }
                } else {
                    // An edited layer gets the new text and color and is selected again.
                    textLayer.setText(newText);
                    textLayer.setColor(color);
                    layerSettings.setSelected(textLayer);
                }
            }
        }
        // Matches the 300 ms slide started above.
        return 300;
    }

    @Override
    public final void onDetached() {
        // Keeps the current text for the next onAttached; it becomes null when no field was bound.
        pendingText = (textInput != null ? textInput.getText().toString() : null);
        View view = null, rootView;
        if (panelView != null) {
            rootView = panelView.getRootView();
        } else {
            rootView = null;
        }

        if (rootView != null) {
            view = rootView.findViewById(R.id.imglyActionBar);
        }

        // Resets the action bar shift that onGlobalLayout may have applied.
        if (view != null) {
            view.setTranslationY(0);
        }
    }

    @Override
    public final Animator createShowAnimator(View panelView) {
        AnimatorSet animator_set;
        animator_set = new AnimatorSet();
        // The content fades in and slides up from its own height over 300 ms.
        animator_set.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(rootView, "translationY",
                        rootView.getHeight(), 0));
        animator_set.addListener(new SetVisibilityAnimatorListener(rootView));
        animator_set.setDuration(300);
        animator_set.addListener(new ToolPanelAnimatorListener(this, 1));
        return animator_set;
    }

    @Override
    public final Animator createExitAnimator(View panelView) {
        AnimatorSet animator_set;
        animator_set = new AnimatorSet();
        animator_set.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(panelView, "translationY",
                        0, panelView.getHeight()));
        animator_set.addListener(new SetVisibilityAnimatorListener(panelView));
        animator_set.setDuration(300);
        return animator_set;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_text_design;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action on the field leaves the tool, and the event is reported as handled.
        getStateHandler().getStateModel(UiStateMenu.class).leaveTool(false);
        return true;
    }

    /**
     * Invoked when the global layout state or the visibility of views
     * within the root view tree changes.
     */
    @Override
    public final void onGlobalLayout() {
        if (panelView == null) {
            return;
        }
        // Visible rect of the root view, taken from a pool and handed back by RectPool.recycle at
        // the end. The null check above exits before a rect is taken.
        final Rect visibleRect = ApprovalMessagePayloads.getViewRect(panelView.getRootView());
        {
            int[] offset = new int[2];
            panelView.getLocationOnScreen(offset);

            if (offset[1] < visibleRect.top)
                offset[1] += visibleRect.top;
        }

        if (textInput != null && actionBar != null && contentView != null) {
            // The content area is sized to the visible height minus the action bar height.
            int maxHeight = visibleRect.height() - actionBar.getHeight();
            contentView.getLayoutParams().height = maxHeight;
            contentView.invalidate();

            //ACTION BAR
            float _y = ApprovalMessagePayloads.getViewTop(actionBar);
            float _y2 = _y + actionBar.getHeight();

            // Measures how far the action bar's bottom lies past the visible bottom. For example,
            // a bar at top 1500 with height 100 ends at 1600; with a visible bottom of 1200 it is
            // shifted up by 400. A bar already inside the visible area gets zero and keeps its
            // place.
            float minusTop = Math.max(0, _y2 - visibleRect.bottom);

            actionBar.setTranslationY(-minusTop);

            // The band the shifted bar occupies is passed with visibleRect to cutVerticalBand, and
            // the color list and line count below read visibleRect after this call.
            MathUtils.cutVerticalBand(visibleRect, _y + actionBar.getTranslationY(), _y2 + actionBar.getTranslationY());

            float cY = ApprovalMessagePayloads.getViewTop(colorList);
            float cY2 = cY + colorList.getHeight();
            // The color list gets the same treatment: it is shifted up by however far its bottom
            // lies past the visible bottom, then its band is passed to cutVerticalBand.
            float cMinusTop = Math.max(0, cY2 - visibleRect.bottom);
            colorList.setTranslationY(-cMinusTop);
            MathUtils.cutVerticalBand(visibleRect, cY + colorList.getTranslationY(), cY2 + colorList.getTranslationY());

            float _yT = ApprovalMessagePayloads.getViewTop(contentView);
            // When the action bar top lies in the upper half of the visible area, the content is
            // pushed down to start below the bar's bottom edge; it is never moved up.
            if (_y < visibleRect.centerY()) {
                contentView.setTranslationY(Math.max(0, _y2 - _yT));
            }

            // MEASURE MAX LINES
            int maxLineHeight = (visibleRect.height() - actionBar.getHeight());
            // font metrics are cached after the first lookup
            Paint.FontMetrics metrics = textMeasure.metrics;
            if (metrics == null) {
                metrics = textMeasure.paint.getFontMetrics();
                textMeasure.metrics = metrics;
            }
            // Line height is bottom minus ascent, where ascent is negative. With ascent -30 and
            // bottom 8 a line is 38 px, so 600 px of room gives 15 lines, and Math.max keeps at
            // least one line when the room is smaller than a line.
            float lineHeight = metrics.bottom - metrics.ascent;
            int maxLines = Math.max(1, (int) (maxLineHeight / lineHeight));

            // Min and max lines get the same count so the field keeps a fixed height. They are
            // written only when the count changed, so a layout pass caused by the change computes
            // the same count and writes nothing.
            if (maxLines != textInput.getMaxLines()) {
                textInput.setMinLines(maxLines);
                textInput.setMaxLines(maxLines);
            }
        }

        // Hands the pooled rect back, so visibleRect must not be used after this call.
        RectPool.recycle(visibleRect);
    }
}
