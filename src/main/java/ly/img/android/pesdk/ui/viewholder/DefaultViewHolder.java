/*
 * Shows a generic item with a label and an optional image. Static thumbnails are set directly in
 * bindData. Otherwise bindData clears the image, and createAsyncData builds a PreviewImage that
 * the two-argument bindData then puts into the image view. A GIF thumbnail is kept as a drawable
 * only when the context's product equals one specific product constant; every other case is
 * rendered to a bitmap.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import editor.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.c_2;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

@Keep
public class DefaultViewHolder extends c_2 implements View.OnClickListener {
    private final Context context;
    public final View contentHolder;
    private final ImageSourceView imageView;
    private final TextView textView;

    @Keep
    public DefaultViewHolder(View v) {
        super(v);
        this.textView = (TextView) v.findViewById(R.id.label);
        this.imageView = (ImageSourceView) v.findViewById(R.id.image);
        this.contentHolder = v.findViewById(R.id.contentHolder);
        this.contentHolder.setOnClickListener(this);
        // The context is stored for the product lookup in createAsyncData.
        this.context = v.getContext();
    }

    @Override
    public void bindData(Object data) {
        bindData((AbstractItem) data);
    }

    @Override
    public Object createAsyncData(Object data) {
        return createAsyncData((AbstractItem) data);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        this.contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(Object data, Object asyncData) {
        bindData((AbstractItem) data, (PreviewImage) asyncData);
    }

    public PreviewImage createAsyncData(AbstractItem rawItem) {
        // With no image view, or with a static thumbnail already set in bindData, there is nothing
        // to load, so null is returned.
        if (this.imageView == null || rawItem.hasStaticThumbnail()) {
            return null;
        }
        ImageSource source = rawItem.getThumbnailSource();
        // The bitmap path is taken when the source is null, is not a GIF, or the product differs.
        // The size is 64 times uiDensity rounded, so density 1.5 gives 96 pixels.
        if (source == null || source.getImageFormat() != ImageFileFormat.GIF || IMGLYProduct.getProductOfContext(this.context) != IMGLYProduct.VESDK) {
            return new PreviewImage(rawItem.getThumbnailBitmap(Math.round(this.uiDensity * 64.0f)));
        }
        // The drawable path keeps the GIF as a drawable instead of a single bitmap frame.
        return new PreviewImage(source.getDrawable());
    }

    public void bindData(AbstractItem rawItem) {
        this.itemView.setContentDescription(rawItem.getName());
        if (this.textView != null) {
            this.textView.setText(rawItem.getName());
        }
        if (this.imageView == null) {
            return;
        }
        if (rawItem.hasStaticThumbnail()) {
            this.imageView.setImageSource(rawItem.getThumbnailSource());
        } else {
            // Cleared so no earlier image stays visible until the async preview is bound.
            this.imageView.setImageBitmap(null);
        }
    }

    public void bindData(AbstractItem item, PreviewImage preferItem) {
        // A null preview or a missing image view leaves the view untouched.
        if (this.imageView != null && preferItem != null) {
            Bitmap bitmap = preferItem.bitmap;
            // The bitmap wins; the drawable is used only when the bitmap is null.
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            } else {
                this.imageView.setImageDrawable(preferItem.drawable);
            }
        }
    }
}
