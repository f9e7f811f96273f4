/*
 * Shows a crop mask entry, with a label named through the crop aspect asset map and a mask preview
 * view. createAsyncData builds a thumbnail bitmap sized from uiDensity. The asset config and its
 * map are looked up from the inherited stateHandler when the holder is built, then reused on every
 * bind. A click calls dispatchSelection and then dispatchOnItemClick.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.c_2;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.CropMaskItem;
import ly.img.android.pesdk.ui.view.CropMaskView;

@Keep
public class CropMaskViewHolder extends c_2 implements View.OnClickListener {
    /**
     * Runs after super(v), so stateHandler is already set; the next field reads this one, so their
     * declaration order matters.
     */
    private final AssetConfig assetConfig = this.stateHandler.getSettingsModel(AssetConfig.class);
    private final ConfigMap<CropAspectAsset> cropAspectAssets = this.assetConfig.getAssetMap(CropAspectAsset.class);
    private CropAspectItem currentItemData;
    private final View contentHolder;
    private final TextView textView;
    private final CropMaskView maskImage;

    public final View getContentHolder() {
        return this.contentHolder;
    }

    @Keep
    public CropMaskViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.contentHolder);
        // The click listener is attached to the content holder, not to the whole item view.
        findViewById.setOnClickListener(this);
        this.contentHolder = findViewById;
        this.textView = (TextView) v.findViewById(R.id.label);
        this.maskImage = (CropMaskView) v.findViewById(R.id.aspectImage);
    }

    @Override
    public void bindData(Object data) {
        bindData((CropAspectItem) data);
    }

    @Override
    public Object createAsyncData(Object data) {
        return createAsyncData((CropAspectItem) data);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        this.contentHolder.setSelected(selected);
    }

    public void bindData(CropAspectItem rawItem) {
        Intrinsics.checkNotNullParameter(rawItem, "rawItem");
        this.currentItemData = rawItem;
        ConfigMap configMap = null;
        CropMaskItem cropMaskItem;
        // Only a CropMaskItem gets a name; for any other CropAspectItem the label text is set to
        // null.
        if (rawItem instanceof CropMaskItem) {
            cropMaskItem = (CropMaskItem) rawItem;
        } else {
            cropMaskItem = null;
        }
        TextView textView = this.textView;
        if (textView != null) {
            if (cropMaskItem != null) {
                // The asset map is passed to getName only in the mask case; otherwise it stays
                // null.
                configMap = this.cropAspectAssets;
            }
            textView.setText(cropMaskItem != null ? cropMaskItem.getName(configMap) : null);
        }
        CropMaskView maskImage = this.maskImage;
        if (maskImage != null) {
            // The mask view is made visible on every bind, whatever the item.
            maskImage.setVisibility(View.VISIBLE);
        }
    }

    public Bitmap createAsyncData(CropAspectItem rawItem) {
        if (rawItem != null) {
            // The edge length is 64 times uiDensity, rounded through FlowUtils; a density of 2.0
            // gives about 128 pixels. A null item yields a null bitmap.
            return rawItem.getThumbnailBitmap(FlowUtils.roundToInt(uiDensity * 64.0f));
        }
        return null;
    }
}
