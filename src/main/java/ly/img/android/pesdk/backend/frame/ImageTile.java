/*
 * Wraps one image source and paints it into a destination rectangle, either stretched to fill it
 * or repeated along one axis. When repeating, it scales the image so its cross dimension matches
 * the rectangle. It then splits the length into whole-pixel tiles and trims single pixels from
 * chosen tiles so the run ends at the rectangle's edge. One RectF is reused as the moving tile
 * position, so calls on one instance must not overlap; b_2 draws through a synchronized method.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;

public class ImageTile implements Parcelable
{
    public static final Parcelable.Creator<ImageTile> CREATOR = new AudioTrackAssetCreator(24);
    /**
     * Scratch rectangle that moves tile by tile inside draw. It is also written to and read from
     * parcels.
     */
    private RectF drawRect;
    private ImageSource imageSource;

    public ImageTile(final ImageSource imageSource) {
        this.drawRect = new RectF();
        this.imageSource = imageSource;
    }

    /**
     * Rounds float sizes to the nearest pixel, so 50.5 becomes 51.
     */
    private Bitmap getBitmap(final float width, final float height, final boolean exact) {
        return this.getBitmap(Math.round(width), Math.round(height), exact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used for caps: always stretched, with no direction.
     */
    public void draw(final Canvas canvas, final RectF destRect, final RectF clipRect, final Paint paint) {
        this.draw(canvas, destRect, FrameTileMode.Stretch, false, clipRect, paint);
    }

    /**
     * Returns without drawing when the target lies wholly outside the clip.
     */
    public void draw(final Canvas canvas, final RectF destRect, final FrameTileMode frameTileMode, final boolean horizontal, final RectF clipRect, final Paint paint) {
        if (!RectF.intersects(destRect, clipRect)) {
            return;
        }
        if (frameTileMode == FrameTileMode.Stretch) {
            // Requests a bitmap at exactly the target size, then lets drawBitmap place it into
            // destRect.
            canvas.drawBitmap(this.getBitmap(destRect.width(), destRect.height(), true), null, destRect, paint);
            return;
        }
        final ImageSize size = this.size();
        int tileCount;
        float tileWidth;
        float tileHeight;
        int coveredLength;
        float edgeLength;
        // Horizontal example: destRect 101x20 with a 30x10 image gives scale 2 and a scaled tile
        // 60 wide. That makes tileCount ceil(101/60)=2, tileWidth ceil(50.5)=51, tileHeight 20 and
        // coveredLength 102.
        if (horizontal) {
            final float scale = destRect.height() / size.getHeight();
            tileCount = Math.max(1, (int)Math.ceil(destRect.width() / (size.getWidth() * scale)));
            tileWidth = (int)Math.ceil(destRect.width() / (float)tileCount);
            tileHeight = (int)Math.ceil(size.getHeight() * scale);
            coveredLength = (int)((float)tileCount * tileWidth);
            edgeLength = destRect.width();
        }
        else {
            final float scale = destRect.width() / size.getWidth();
            tileCount = Math.max(1, (int)Math.ceil(destRect.height() / (size.getHeight() * scale)));
            tileWidth = (int)Math.ceil(size.getWidth() * scale);
            tileHeight = (int)Math.ceil(destRect.height() / (float)tileCount);
            coveredLength = (int)((float)tileCount * tileHeight);
            edgeLength = destRect.height();
        }
        // Number of pixels by which the whole tiles overrun the edge (1 in the example); the loop
        // trims single pixels from tiles to absorb this.
        final int overflow = coveredLength - (int)edgeLength;
        final Bitmap bitmap = this.getBitmap(tileWidth, tileHeight, false);
        this.drawRect.set(destRect.left, destRect.top, destRect.left + tileWidth, destRect.top + tileHeight);
        // Draws into a layer bounded by destRect, so any overhang of the last tile past the edge
        // is cut off.
        canvas.saveLayer(destRect, null, 31);
        float shrinkCount;
        // For a large overflow, the count is taken as the complement. mostlyOverflowing below then
        // flips which tiles are trimmed: those off the interval instead of those on it.
        if (overflow > tileCount / 2.0f) {
            shrinkCount = tileCount - overflow;
        }
        else {
            shrinkCount = overflow;
        }
        final int shrinkInterval = tileCount / Math.max(1, (int)shrinkCount);
        int i = 1;
        boolean hasOverflow;
        if (overflow != 0) {
            hasOverflow = true;
        }
        else {
            hasOverflow = false;
        }
        // Continuing the example: i=1 is off the interval of 2 and keeps its 51 pixels. i=2 is on
        // it and is trimmed to 50, ending at 101, so the next tile would start at the edge and the
        // loop stops.
        while (true) {
            final RectF drawRect = this.drawRect;
            if (drawRect.left >= destRect.right || drawRect.top >= destRect.bottom) {
                break;
            }
            int mostlyOverflowing;
            if (overflow > tileCount / 2) {
                mostlyOverflowing = 1;
            }
            else {
                mostlyOverflowing = 0;
            }
            int offInterval;
            if (i % shrinkInterval != 0) {
                offInterval = 1;
            }
            else {
                offInterval = 0;
            }
            // Shrink selected tiles by one pixel so the rounded tile sizes fit the edge length.
            if (hasOverflow & mostlyOverflowing == offInterval) {
                if (horizontal) {
                    --drawRect.right;
                }
                else {
                    --drawRect.bottom;
                }
            }
            if (RectF.intersects(drawRect, clipRect)) {
                canvas.drawBitmap(bitmap, null, this.drawRect, paint);
            }
            // Each tile starts where the previous one ended, so a trimmed tile pulls every later
            // tile back by one pixel.
            if (horizontal) {
                drawRect.left = drawRect.right;
                drawRect.right += tileWidth;
            }
            else {
                drawRect.top = drawRect.bottom;
                drawRect.bottom += tileHeight;
            }
            ++i;
        }
        // The tile bitmap was fetched by this call and is recycled here; restore pops the layer.
        bitmap.recycle();
        canvas.restore();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(this.drawRect, flags);
        parcel.writeParcelable(this.imageSource, flags);
    }

    /**
     * The parcel holds drawRect and then the source; the parceled drawRect replaces the fresh one.
     */
    public ImageTile(final Parcel parcel) {
        this.drawRect = new RectF();
        this.drawRect = (RectF)parcel.readParcelable(RectF.class.getClassLoader());
        this.imageSource = (ImageSource)parcel.readParcelable(ImageSource.class.getClassLoader());
    }

    private Bitmap getBitmap(final int width, final int height, final boolean exact) {
        return this.imageSource.getBitmap(width, height, exact);
    }

    public ImageSize size() {
        return this.imageSource.getSize();
    }
}
