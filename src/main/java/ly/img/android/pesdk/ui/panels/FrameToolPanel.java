/*
 * Shows the frame picker: the configured frame list, filtered by FrameItemFilter, in a horizontal
 * list with the current frame selected, and applies a tapped frame to FrameSettings. onAttached
 * wires the adapter and records whether a frame other than imgly_frame_none was already set.
 * onItemClick uses that flag to also set the frame scale from the chosen asset's fixed relative
 * scale when the panel opened on the none frame. On detach, edit mode is turned off only if the
 * frame is still the none frame.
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

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class FrameToolPanel extends AbstractToolPanel
        implements i_2 {

    @Nullable
    public HorizontalListView optionList;
    /**
     * Only onAttached writes this flag, so it keeps the state seen at attach time even after
     * frames are tapped.
     */
    public boolean hasFrame = false;

    public final FrameSettings frameSettings;
    public final AssetConfig assetConfig;
    public final ConfigMap frameMap;
    /**
     * Created once and pointed at the configured frame list again on each attach.
     */
    public final FilteredDataSourceIdItemList<FrameItem> filteredFrames = new FilteredDataSourceIdItemList<>();

    public final UiConfigFrame uiConfigFrame;
    public CropAspectAsset aspectConfig;

    @Override
    public final int getHistoryLevel() {
        return 1;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{FrameSettings.class, LayerListSettings.class};
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Keep
    public FrameToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);
        this.frameSettings = stateHandler.getSettingsModel(FrameSettings.class);
        this.assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        this.frameMap = assetConfig.getAssetMap(FrameAsset.class);
        this.uiConfigFrame = stateHandler.getStateModel(UiConfigFrame.class);
    }

    @Nullable
    @Override
    public final Animator createExitAnimator(@NonNull View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(rootView, "translationY", 0, optionList != null ? optionList.getHeight() : 0)
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Nullable
    @Override
    public final Animator createShowAnimator(@NonNull View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(rootView, "translationY", optionList != null ? optionList.getHeight() : 0, 0)
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final void onAttached(@NonNull Context context, @NonNull View rootView) {
        optionList = rootView.findViewById(R.id.optionList);

        // Takes the crop aspect config as it stands when the panel is attached.
        aspectConfig = getStateHandler().getStateModel(TransformSettings.class).getAspectConfig();

        DataSourceIdItemList<FrameItem> dataSource = uiConfigFrame.getFrameList();
        filteredFrames.setSource(dataSource);
        filteredFrames.setFilter(new FrameItemFilter(this, 1));

        final ItemListAdapter adapter = new ItemListAdapter();
        adapter.setItems(filteredFrames);
        // Highlights the item whose id matches the current frame's id.
        adapter.setSelectedItem(filteredFrames.findById(frameSettings.getFrameConfig().getId()));
        adapter.itemClickListener = this;
        if (optionList != null) optionList.setAdapter(adapter);
        hasFrame = !"imgly_frame_none".equals(frameSettings.getFrameConfig().getId());
    }

    @Override
    public final int onBeforeDetach(@NonNull View rootView, boolean isInstanceStateSaved) {
        return super.onBeforeDetach(rootView, isInstanceStateSaved);
    }

    @Override
    public final void onDetach() {
        // Edit mode is turned off only when no frame was chosen. With a frame set, edit mode stays
        // on.
        if ("imgly_frame_none".equals(frameSettings.getFrameConfig().getId())) {
            frameSettings.setInEditMode(false);
        }
    }

    @Override
    public final void onDetached() {

    }

    @Override
    public final void onItemClick(@NonNull DataSourceInterface dataSource) {
        // Looks up the asset for the tapped item and sets it as the frame. If the panel opened on
        // the none frame, every tap in that session also resets the scale to the asset's fixed
        // relative scale. A panel opened on an existing frame keeps the current scale when
        // swapping frames.
        FrameAsset frameConfig = ((FrameItem) dataSource).getData(assetConfig.getAssetMap(FrameAsset.class));
        frameSettings.setFrameConfig(frameConfig);
        if (!hasFrame) {
            frameSettings.setFrameScale(frameConfig.getFixedRelativeScale());
        }
    }

}
