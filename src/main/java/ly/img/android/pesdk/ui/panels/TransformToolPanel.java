/*
 * Drives rotate, flip and crop-aspect editing through TransformSettings: an aspect list, a -45 to
 * 45 rotation slider, and buttons for counter-clockwise rotation and horizontal flip. onAttached
 * turns on edit mode, wires each view it finds (each lookup is null-checked) and preselects the
 * current aspect, and onBeforeDetach turns edit mode off again. Aspect clicks set the aspect or,
 * for the reset item, reset all transforms; button clicks rotate or flip. syncRotationSlider and
 * updateAspectSelection copy state from TransformSettings back into the widgets and depend on
 * onAttached having created them.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.AspectSelectable;
import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * Transformation tool panel.
 */
public class TransformToolPanel extends AbstractToolPanel implements
        ly.img.android.pesdk.ui.adapter.i_2, View.OnClickListener, ly.img.android.pesdk.ui.widgets.i_2 {
    /**
     * Created only when the layout contains optionList; updateAspectSelection uses it without a
     * check.
     */
    public ItemListAdapter aspectAdapter;
    public HorizontalListView optionList;

    public ImageSourceView flipButton;
    public ImageSourceView rotateButton;
    public AdjustSlider rotationSlider;

    public final AssetConfig assetConfig;
    public final UiConfigAspect aspectConfig;
    public final TransformSettings transformSettings;

    @Keep
    public TransformToolPanel(final StateHandler stateHandler) {
        super(stateHandler);

        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        aspectConfig = stateHandler.getSettingsModel(UiConfigAspect.class);
        transformSettings = stateHandler.getSettingsModel(TransformSettings.class);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_transform;
    }

    @Override
    @NonNull
    public final Class[] getHistorySettings() {
        return new Class[]{TransformSettings.class};
    }

    /**
     * Example: with the selected aspect at position 5 the list scrolls to 3; at position 1 it
     * scrolls to 0 because of the clamp.
     */
    public final void updateAspectSelection() {
        final AbstractAsset aspectAsset = transformSettings.getAspectConfig();
        CropAspectItem item = aspectConfig.getAspectList().findById(aspectAsset.getId());
        // Selectable items are updated by id and marked dirty so the adapter redraws them before
        // the selection is set.
        if (item instanceof AspectSelectable) {
            ((AspectSelectable) item).setById(aspectAsset.getId());
            aspectAdapter.markItemDirty(item);
        }
        aspectAdapter.setSelectedItem(item);
        optionList.scrollToPosition(Math.max(aspectAdapter.getSelectedPosition() - 2, 0));
    }

    /**
     * Synchronizes the slider value with the transform settings.
     */
    public final void syncRotationSlider() {
        // When flipped horizontally the slider shows the negated offset: an offset of 10 is
        // displayed as -10.
        if (transformSettings.isHorizontalFlipped()) {
            rotationSlider.setValue(-transformSettings.getOrientationOffsetRotation());
        } else {
            rotationSlider.setValue(transformSettings.getOrientationOffsetRotation());
        }
    }

    @Override
    public final void onAttached(@Nullable final Context context, @NonNull final View view) {

        // Edit mode is switched on before any view is wired and switched off in onBeforeDetach
        // before super runs.
        transformSettings.setInEditMode(true);
        rotationSlider = view.findViewById(R.id.slider);
        optionList = view.findViewById(R.id.optionList);
        flipButton = view.findViewById(R.id.buttonHorizontalFlip);
        rotateButton = view.findViewById(R.id.buttonRotateCCW);

        if (flipButton != null) {
            flipButton.setImageSource(
                    ImageSource.create(R.drawable.imgly_icon_horizontal_flip_transform));
            flipButton.setOnClickListener(this);
        }
        if (rotateButton != null) {
            rotateButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_rotate));
            rotateButton.setOnClickListener(this);
        }

        if (rotationSlider != null) {
            // The range is set before syncRotationSlider so the synced value is applied within -45
            // to 45.
            rotationSlider.setMin(-45);
            rotationSlider.setMax(45);

            syncRotationSlider();
            rotationSlider.setChangeListener(this);
        }

        if (optionList != null) {
            aspectAdapter = new ItemListAdapter();
            aspectAdapter.setItems(aspectConfig.getAspectList());
            // The current aspect is looked up by id; an id missing from the list gives a null
            // selection.
            aspectAdapter.setSelectedItem(aspectConfig.getAspectList().findById(transformSettings.getAspectConfig().getId()));
            aspectAdapter.itemClickListener = this;
            optionList.setAdapter(aspectAdapter);
        }

        if (rotationSlider != null) {
            final int[] location = new int[2];
            // The slider's on-screen y position is passed to updateStageOverlapping.
            rotationSlider.getLocationOnScreen(location);
            this.updateStageOverlapping(location[1]);
        }
    }

    @Override
    public final int onBeforeDetach(@NonNull final View view, final boolean cancel) {
        transformSettings.setInEditMode(false);

        return super.onBeforeDetach(view, cancel);
    }

    @Override
    public final void onDetached() {
        // ignored
    }

    @NonNull
    @Override
    public final Animator createShowAnimator(@NonNull final View panelView) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(panelView, "translationY", panelView.getHeight(), 0f));
        set.addListener(new SetVisibilityAnimatorListener(panelView));
        final UiStateMenu state = getStateHandler().getStateModel(UiStateMenu.class);
        // There is no animation when the menu id already equals the transform tool id.
        set.setDuration("imgly_tool_transform".equals(state.getMenuId()) ? 0 : 300);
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
    public final void onClick(final View v) {
        // Views are told apart by id; clicks from any other view are ignored.
        if (v.getId() == R.id.buttonRotateCCW) {
            transformSettings.changeOrientationCCW();
        } else if (v.getId() == R.id.buttonHorizontalFlip) {
            transformSettings.flipHorizontal();
        }
    }

    @Override
    public final void onItemClick(@NonNull final DataSourceInterface item) {
        final AbstractIdItem fi = (AbstractIdItem) item;
        final CropAspectAsset asset =
                fi.getData(assetConfig.getAssetMap(CropAspectAsset.class));

        // An item with no matching crop aspect asset resets everything only if its id is
        // "imgly_crop_reset"; any other such item does nothing.
        if (asset != null) {
            transformSettings.setAspect(asset);
        } else if ("imgly_crop_reset".equals(fi.getId())) {
            transformSettings.resetAll();
        }
    }
}
