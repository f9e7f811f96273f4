/*
 * Shows a crop aspect entry with a label and either a static thumbnail icon or a drawn
 * aspect-ratio preview. The one-argument bindData chooses between them. Items with a static
 * thumbnail show the icon and hide the aspect view. Other items hide the icon and draw their
 * ratio, or draw nothing for free crop. For those other items createAsyncData renders a bitmap,
 * and the two-argument bindData puts it into the icon view. Tapping an already selected toggle
 * item first advances it to its next state.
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
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.view.CropAspectView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

@Keep
public class CropViewHolder extends c_2 implements View.OnClickListener {
    /**
     * Initialised after super(v), so stateHandler is available; the asset map below depends on
     * this field.
     */
    private final AssetConfig assetConfig = this.stateHandler.getSettingsModel(AssetConfig.class);
    private final CropAspectView aspectImage;
    private final ConfigMap<CropAspectAsset> cropAspectAssets = this.assetConfig.getAssetMap(CropAspectAsset.class);
    private CropAspectItem currentItemData;
    private final View contentHolder;
    private final ImageSourceView iconView;
    private final TextView textView;

    public final View getContentHolder() {
        return this.contentHolder;
    }

    @Keep
    public CropViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.contentHolder);
        findViewById.setOnClickListener(this);
        this.contentHolder = findViewById;
        this.textView = (TextView) v.findViewById(R.id.label);
        this.iconView = (ImageSourceView) v.findViewById(R.id.icon);
        this.aspectImage = (CropAspectView) v.findViewById(R.id.aspectImage);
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
        // The first tap only selects; a tap on the already selected item advances a
        // ToggleAspectItem, and only then is dispatchInvalidate called.
        if (this.contentHolder.isSelected()) {
            CropAspectItem cropAspectItem = this.currentItemData;
            if (cropAspectItem instanceof ToggleAspectItem) {
                ((ToggleAspectItem) cropAspectItem).next();
                dispatchInvalidate();
            }
        }
        // dispatchSelection and dispatchOnItemClick run on every tap, after any toggle advance.
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        this.contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(Object data, Object asyncData) {
        // The async value must be a Bitmap, or the cast throws.
        bindData((CropAspectItem) data, (Bitmap) asyncData);
    }

    public Bitmap createAsyncData(CropAspectItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A static-thumbnail item gets null; any other item gets a thumbnail 64 times uiDensity on
        // a side, for example about 192 pixels at density 3.
        return !item.hasStaticThumbnail() ? item.getThumbnailBitmap(FlowUtils.toPixels(uiDensity * 64.0f)) : null;
    }

    public void bindData(CropAspectItem rawItem) {
        Intrinsics.checkNotNullParameter(rawItem, "rawItem");
        this.currentItemData = rawItem;
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(rawItem.getName(this.cropAspectAssets));
        }
        // Static thumbnails load straight from their source, so no async bitmap is involved.
        if (rawItem.hasStaticThumbnail()) {
            ImageSourceView imageSourceView = this.iconView;
            if (imageSourceView != null) {
                imageSourceView.setVisibility(View.VISIBLE);
                imageSourceView.setImageSource(rawItem.getThumbnailSource());
            }
            View view = this.aspectImage;
            if (view != null) {
                // INVISIBLE, not GONE, so the aspect view keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        ImageSourceView imageSourceView2 = this.iconView;
        if (imageSourceView2 != null) {
            // The icon is hidden here; the async path later sets only its bitmap.
            imageSourceView2.setVisibility(View.INVISIBLE);
        }
        View aspectView = this.aspectImage;
        if (aspectView != null) {
            CropAspectView aspectImage = (CropAspectView) aspectView;
            CropAspectAsset ratio = rawItem.getData(this.cropAspectAssets);
            // A missing asset counts as free crop, which hides the preview instead of drawing a
            // ratio.
            if (ratio == null) {
                ratio = CropAspectAsset.FREE_CROP;
            }
            if (ratio.isFreeCrop()) {
                aspectImage.setVisibility(View.INVISIBLE);
            } else {
                // The preview is drawn from the asset's aspect converted to float.
                aspectImage.setAspect(ratio.getAspect().floatValue());
                aspectImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindData(CropAspectItem item, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ImageSourceView imageSourceView = this.iconView;
        if (imageSourceView != null) {
            // Only the bitmap changes; visibility set by the one-argument bindData is left as it
            // is.
            imageSourceView.setImageBitmap(bitmap);
        }
    }
}
