/*
 * Stand-in for the photo editor SDK's crop aspect asset (not served, not in the tree): an id, the aspect's
 * width and height (0 and 0 for the free crop) and whether it is a fixed size; these aspects crop without a
 * mask (the masked ones, e.g. round, are not in the tree).
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class CropAspectAsset extends AbstractAsset {
    public static final CropAspectAsset FREE_CROP = new CropAspectAsset("imgly_crop_free", 0, 0, false);

    public static final Parcelable.Creator<CropAspectAsset> CREATOR = new Parcelable.Creator<CropAspectAsset>() {
        @Override
        public CropAspectAsset createFromParcel(Parcel source) {
            return new CropAspectAsset(source);
        }

        @Override
        public CropAspectAsset[] newArray(int size) {
            return new CropAspectAsset[size];
        }
    };

    private final int width;
    private final int height;
    private final boolean fixedSize;

    public CropAspectAsset(String id, int width, int height, boolean fixedSize) {
        super(id);
        this.width = width;
        this.height = height;
        this.fixedSize = fixedSize;
    }

    protected CropAspectAsset(Parcel parcel) {
        super(parcel);
        width = parcel.readInt();
        height = parcel.readInt();
        fixedSize = parcel.readByte() == 1;
    }

    public int getCropWidth() {
        return width;
    }

    public int getCropHeight() {
        return height;
    }

    public boolean isFreeCrop() {
        return width <= 0 || height <= 0;
    }

    /** Width over height to 7 digits (-1 for a free crop). */
    public java.math.BigDecimal getAspect() {
        return isFreeCrop() ? java.math.BigDecimal.ONE.negate()
                : new java.math.BigDecimal(width).divide(new java.math.BigDecimal(height), java.math.MathContext.DECIMAL32);
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    public boolean isMaskedCrop() {
        return false;
    }

    public boolean shouldExportCropMask() {
        return false;
    }

    public int getCropMaskColor() {
        return 0;
    }

    public float getCropMaskCornerRadius() {
        return 0f;
    }

    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return CropAspectAsset.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (fixedSize ? 1 : 0));
    }
}
