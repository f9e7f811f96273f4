/*
 * Stand-in for the photo editor SDK's rect in relative units (not served, not in the tree): left and right
 * as parts of an image's width, top and bottom as parts of its height (0..1 covers the image), with the
 * image's aspect; the members TransformSettings, Settings.SaveState and the camera's preview step call (a size fitted
 * whole inside a container).
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class RelativeRectFast implements Parcelable {
    private static final double TOLERANCE = 0.0001;

    private double left;
    private double top;
    private double right;
    private double bottom;
    private double sourceAspect;

    public RelativeRectFast(double left, double top, double right, double bottom, double sourceAspect) {
        set(left, top, right, bottom);
        this.sourceAspect = sourceAspect;
    }

    protected RelativeRectFast(Parcel in) {
        this(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    }

    public void set(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Takes the part of the image rect that the given rect covers. */
    public void set(Rect imageRect, RectF rect) {
        double width = Math.max(imageRect.width(), 1);
        double height = Math.max(imageRect.height(), 1);
        sourceAspect = width / height;
        set((rect.left - imageRect.left) / width, (rect.top - imageRect.top) / height,
                (rect.right - imageRect.left) / width, (rect.bottom - imageRect.top) / height);
    }

    /** Fills the given rect with this rect in the pixels of the image rect. */
    public MultiRect getMultiRect(MultiRect multiRect, Rect imageRect) {
        int width = imageRect.width();
        int height = imageRect.height();
        multiRect.set((float) (imageRect.left + left * width), (float) (imageRect.top + top * height),
                (float) (imageRect.left + right * width), (float) (imageRect.top + bottom * height));
        return multiRect;
    }

    /** A size (width, height) fitted whole inside a container, centred, as parts of the container. */
    public static RelativeRectFast getRelativeRectCenterInside(float width, float height, float containerWidth, float containerHeight) {
        double scale = Math.min(containerWidth / width, containerHeight / height);
        double partX = width * scale / containerWidth;
        double partY = height * scale / containerHeight;
        return new RelativeRectFast((1 - partX) / 2, (1 - partY) / 2, (1 + partX) / 2, (1 + partY) / 2, width / (double) height);
    }

    /** This rect in the units of the given rect, obtained from the pool. */
    public MultiRect obtainMultiRect(Rect rect) {
        return getMultiRect(MultiRect.obtain(), rect);
    }

    public double left() {
        return left;
    }

    public double top() {
        return top;
    }

    public double right() {
        return right;
    }

    public double bottom() {
        return bottom;
    }

    public double width() {
        return right - left;
    }

    public double height() {
        return bottom - top;
    }

    public double centerX() {
        return (left + right) / 2;
    }

    public double centerY() {
        return (top + bottom) / 2;
    }

    public boolean similarValues(double left, double top, double right, double bottom) {
        return Math.abs(this.left - left) <= TOLERANCE && Math.abs(this.top - top) <= TOLERANCE
                && Math.abs(this.right - right) <= TOLERANCE && Math.abs(this.bottom - bottom) <= TOLERANCE;
    }

    public boolean similar(Object other) {
        if (!(other instanceof RelativeRectFast)) {
            return false;
        }
        RelativeRectFast rect = (RelativeRectFast) other;
        return similarValues(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(left);
        dest.writeDouble(top);
        dest.writeDouble(right);
        dest.writeDouble(bottom);
        dest.writeDouble(sourceAspect);
    }

    public static final Parcelable.Creator<RelativeRectFast> CREATOR = new Parcelable.Creator<RelativeRectFast>() {
        @Override
        public RelativeRectFast createFromParcel(Parcel source) {
            return new RelativeRectFast(source);
        }

        @Override
        public RelativeRectFast[] newArray(int size) {
            return new RelativeRectFast[size];
        }
    };
}
