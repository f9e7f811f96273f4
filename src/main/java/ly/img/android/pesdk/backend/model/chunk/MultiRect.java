/*
 * Extends RectF so that its edges can carry optional constraints: a minimum size, a limiting
 * rectangle and a fixed aspect ratio. Almost every mutator changes the edges through super and
 * then calls update(), which resizes the rectangle to satisfy those constraints while keeping a
 * chosen RectEdge point, or the center, fixed in place. Instances are meant to come from a shared
 * pool through obtain, obtainIn or permanent and to go back through recycle; reset clears both
 * edges and constraints for reuse. Static helpers convert to rounded Rects from RectPool, to
 * 8-float corner arrays, and to rectangles fitted and centered inside a container.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.math.BigDecimal;

import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.utils.MathUtils;

public class MultiRect extends RectF implements Recyclable, Resettable {
    /**
     * Shared pool of instances, built with the no-argument constructor when it has none to hand
     * out.
     */
    private static final ObjectPool recycler = new ObjectPool(MultiRect::new, 2000);
    public static final Parcelable.Creator<MultiRect> CREATOR = new AudioTrackAssetCreator(27);
    // Unused; these hide RectF's edge fields, which are always accessed through super.
    @Deprecated
    private float bottom;
    @Deprecated
    private float left;
    /**
     * Set by the permanent factories; recycle() refuses such a rect, and only forcedRecycle()
     * clears the flag.
     */
    private boolean permanent = false;
    @Deprecated
    private float right;
    @Deprecated
    private float top;

    public MultiRect() {
    }

    /**
     * Rounds up to the next multiple of 8 when there is a remainder. For example, 13 gives (1 + 1)
     * * 8 = 16, and 16 stays 16.
     */
    public static int ceilToMultiOf8(int value) {
        return ((value % 8 != 0 ? 1 : 0) + (value / 8)) * 8;
    }

    /**
     * The self-comparison is false only for NaN, so this rejects both NaN and the infinities.
     */
    private static boolean isFinite(float value) {
        return value == value && !Float.isInfinite(value);
    }

    /**
     * The returned rect may be a reused instance, so its state is only as clean as reset() left
     * it.
     */
    public static MultiRect obtain() {
        return (MultiRect) recycler.obtain();
    }

    /**
     * Allocates a new array on each call; the overload that takes an array reuses the caller's.
     */
    public static float[] getEdges(Rect rect) {
        float[] edges = new float[8];
        getEdges(rect, edges);
        return edges;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Fits the rect at the origin using the container's size only, then moves its center onto the
     * container's center. Both center values are read before the fit, so passing the container
     * itself as the target still centers on its original position.
     */
    public static MultiRect generateCenteredRect(MultiRect multiRect, double width, double height, MultiRect container) {
        float centerX = container.centerX();
        float centerY = container.centerY();
        MultiRect centered = generateCenteredRect(multiRect, width, height, container.width(), container.height());
        centered.setCenter(centerX, centerY);
        return centered;
    }

    /**
     * Obtains from the pool chained to the given chunk, so the rect's lifetime follows that
     * chunk's chain.
     */
    public static MultiRect obtainIn(PooledChunk pooledChunk) {
        return (MultiRect) recycler.obtainChained(pooledChunk);
    }

    /**
     * Uses a temporary pooled MultiRect, which is recycled before returning. The Rect comes from
     * RectPool and belongs to the caller.
     */
    public static Rect roundOut(float left, float top, float right, float bottom) {
        MultiRect multiRect = obtain(left, top, right, bottom);
        Rect rect = RectPool.obtain();
        multiRect.roundOut(rect);
        multiRect.recycle();
        return rect;
    }

    /**
     * Same as roundOut, but each edge is rounded to the nearest integer instead of floored or
     * ceiled.
     */
    public static Rect rounded(float left, float top, float right, float bottom) {
        MultiRect multiRect = obtain(left, top, right, bottom);
        Rect rect = RectPool.obtain();
        multiRect.round(rect);
        multiRect.recycle();
        return rect;
    }

    /**
     * Grows each side by margin, and a negative margin shrinks it. update() then reapplies the
     * constraints, so the final size may differ from the simple sum.
     */
    public MultiRect addMargin(float margin) {
        super.top -= margin;
        super.left -= margin;
        super.right += margin;
        super.bottom += margin;
        update(null);
        return this;
    }

    public MultiRect addMargin(float marginX, float marginY) {
        super.top -= marginY;
        super.left -= marginX;
        super.right += marginX;
        super.bottom += marginY;
        update(null);
        return this;
    }

    public MultiRect addMargin(float marginLeft, float marginTop, float marginRight, float marginBottom) {
        super.top -= marginTop;
        super.left -= marginLeft;
        super.right += marginRight;
        super.bottom += marginBottom;
        update(null);
        return this;
    }

    /**
     * Width divided by height, with 0 returned when either side is zero instead of dividing by
     * zero.
     */
    public double calculateAspect() {
        if (width() == 0.0f || height() == 0.0f) {
            return 0.0d;
        }
        return (double) width() / height();
    }

    /**
     * Swaps left and right through set(), so update() runs. The result is unsorted, with left
     * greater than right, unless sort() is called.
     */
    public void flipHorizontal() {
        set(getRight(), getTop(), getLeft(), getBottom());
    }

    public void flipVertical() {
        set(getLeft(), getBottom(), getRight(), getTop());
    }

    /**
     * The only way to return a permanent rect to the pool.
     */
    public void forcedRecycle() {
        this.permanent = false;
        recycle();
    }

    @Override
    public Recyclable getAlsoRecyclable() {
        return this.alsoRecyclable;
    }

    /**
     * Prefers the stored fixed ratio, and only measures the current edges when none is set.
     */
    public double getAspect() {
        return hasFixedAspectRation() ? this.fixedAspectRation.doubleValue() : calculateAspect();
    }

    public float getBottom() {
        return super.bottom;
    }

    public float[] getEdgePos(RectEdge rectEdge) {
        return rectEdge.getPos(this);
    }

    public float getEdgePosX(RectEdge rectEdge) {
        return rectEdge.getPosX(this);
    }

    public float getEdgePosY(RectEdge rectEdge) {
        return rectEdge.getPosY(this);
    }

    public float getHeight() {
        return height();
    }

    public float getLeft() {
        return super.left;
    }

    public float getRight() {
        return super.right;
    }

    public float getTop() {
        return super.top;
    }

    public float getWidth() {
        return width();
    }

    public boolean hasFixedAspectRation() {
        return this.fixedAspectRation != null;
    }

    /**
     * Moves without calling update(), but still clamped by iOffsetTo to the limits.
     */
    public MultiRect iSetCenter(float x, float y) {
        iOffsetTo(x - (width() / 2.0f), y - (height() / 2.0f));
        return this;
    }

    /**
     * The overridden RectF mutators below all delegate to super and then call update(), so
     * constraints hold after each change.
     */
    @Override // android.graphics.RectF
    public void inset(float dx, float dy) {
        super.inset(dx, dy);
        update(null);
    }

    @Override // android.graphics.RectF
    public boolean intersect(RectF rectF) {
        boolean intersect = super.intersect(rectF);
        update(null);
        return intersect;
    }

    public boolean isNotEmpty() {
        return !super.isEmpty();
    }

    /**
     * Uses strict comparisons, so rects that only touch along an edge do not count as
     * intersecting.
     */
    public boolean itIntersects(MultiRect multiRect) {
        return multiRect.getLeft() < super.right && super.left < multiRect.getRight() && multiRect.getTop() < super.bottom && super.top < multiRect.getBottom();
    }

    /**
     * Maps the edges in place without calling update().
     */
    public MultiRect mapRectWith(TransformMatrix transformMatrix) {
        transformMatrix.mapRect(this);
        return this;
    }

    /**
     * Gives the same result as obtainRounded. The returned Rect is pooled and owned by the caller.
     */
    public Rect obtainOrigenAndSizeRoundend() {
        Rect rect = RectPool.obtain();
        super.round(rect);
        return rect;
    }

    public Rect obtainRoundOut() {
        Rect rect = RectPool.obtain();
        super.roundOut(rect);
        return rect;
    }

    /**
     * Expands outward to whole numbers. For example, 1.2, 0.5, 3.7, 2.1 becomes 1, 0, 4, 3. The
     * result is a new pooled MultiRect without this rect's constraints.
     */
    public MultiRect obtainRoundOutMultiRect() {
        return obtain((float) Math.floor(super.left), (float) Math.floor(super.top), (float) Math.ceil(super.right), (float) Math.ceil(super.bottom));
    }

    public Rect obtainRounded() {
        Rect rect = RectPool.obtain();
        super.round(rect);
        return rect;
    }

    /**
     * Unlike obtainRounded, ties the pooled Rect to the chunk instead of leaving it to the caller.
     */
    public Rect obtainRoundedIn(PooledChunk pooledChunk) {
        Rect rect = RectPool.obtain();
        // Append a holder for the rect to the end of the chunk's chain
        PooledChunk next = (PooledChunk) PooledChunk.POOL.obtain();
        next.value = rect;
        // The old tail links to the new holder before the tail pointer moves, keeping the chain
        // intact.
        pooledChunk.chainTail.setAlsoRecyclable(next);
        pooledChunk.setChainTail(next);
        super.round(rect);
        return rect;
    }

    /**
     * Rounds each edge to the nearest integer into a new pooled MultiRect. This rect's constraints
     * are not copied.
     */
    public MultiRect obtainRoundedMultiRect() {
        return obtain(Math.round(super.left), Math.round(super.top), Math.round(super.right), Math.round(super.bottom));
    }

    @Override // android.graphics.RectF
    public void offset(float dx, float dy) {
        // When limited, a step that would cross a limit is replaced by the remaining distance to
        // that limit, and update() then re-clamps the position.
        if (this.hasMaxLimit) {
            // Example: with right at 90, a right limit of 100 and dx of 20, dx becomes 10, so the
            // rect stops flush against the limit.
            if (super.right + dx > this.maxLimits.right) {
                dx = this.maxLimits.right - super.right;
            } else if (super.left + dx < this.maxLimits.left) {
                dx = this.maxLimits.left - super.left;
            }
            if (super.bottom + dy > this.maxLimits.bottom) {
                dy = this.maxLimits.bottom - super.bottom;
            } else if (super.top + dy < this.maxLimits.top) {
                dy = this.maxLimits.top - super.top;
            }
        }
        super.offset(dx, dy);
        update(null);
    }

    @Override // android.graphics.RectF
    public void offsetTo(float x, float y) {
        // Clamps the position to the limits first, then update() enforces size constraints
        // anchored at the center.
        iOffsetTo(x, y);
        update(null);
    }

    @Override // android.graphics.RectF
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        update(null);
    }

    /**
     * Logs an error instead of throwing, both for a permanent rect and for a second recycle of the
     * same rect. In either case the rect is not returned to the pool.
     */
    @Override
    public void recycle() {
        if (this.permanent) {
            Log.e("IllegalState", "recycle of a permanent MultiRect is not allowed with recycle() use forcedRecycle() instead, " + MathUtils.callerTrace(1));
        } else if (!this.isRecycled) {
            // Marked before handing it to the pool, so a later duplicate recycle is detected.
            this.isRecycled = true;
            recycler.recycle(this);
        } else {
            Log.e("IllegalState", "MultiRect already recycled, ".concat(MathUtils.callerTrace()));
        }
    }

    /**
     * Restores every constraint to its default so that a pooled instance starts unconstrained.
     * alsoRecyclable is not cleared here.
     */
    @Override
    public void reset() {
        super.top = 0.0f;
        super.left = 0.0f;
        super.right = 0.0f;
        super.bottom = 0.0f;
        this.isRecycled = false;
        this.minSize = Float.MIN_VALUE;
        this.hasMaxLimit = false;
        this.hasMinSize = false;
        this.fixedAspectRation = null;
        this.permanent = false;
    }

    /**
     * Goes through set(int...), so update() runs afterwards. roundValues() below skips update().
     */
    public void round() {
        set(Math.round(super.left), Math.round(super.top), Math.round(super.right), Math.round(super.bottom));
    }

    public void roundValues() {
        super.left = Math.round(super.left);
        super.top = Math.round(super.top);
        super.right = Math.round(super.right);
        super.bottom = Math.round(super.bottom);
    }

    /**
     * Divides every edge, so a factor of 2 halves both position and size. A factor of zero yields
     * non-finite edges, which update() then leaves untouched.
     */
    public MultiRect sampleSize(float factor) {
        super.top /= factor;
        super.left /= factor;
        super.right /= factor;
        super.bottom /= factor;
        update(null);
        return this;
    }

    /**
     * The two-argument overload already calls update(); it is called again here.
     */
    public MultiRect scaleCentered(float scale) {
        scaleCentered(scale, scale);
        update(null);
        return this;
    }

    /**
     * Scales about the origin, not the center, so position scales along with size.
     */
    public MultiRect scaleSize(float scaleX, float scaleY) {
        super.top *= scaleY;
        super.left *= scaleX;
        super.right *= scaleX;
        super.bottom *= scaleY;
        update(null);
        return this;
    }

    public MultiRect scaleSize(float scale) {
        super.top *= scale;
        super.left *= scale;
        super.right *= scale;
        super.bottom *= scale;
        update(null);
        return this;
    }

    /**
     * Keeps the current aspect ratio, with the top-left corner fixed. For example, a 200 × 100
     * rect with width 50 becomes 50 × 25. update() is not called afterwards.
     */
    public void scaleWidth(float width) {
        RectEdge rectEdge = RectEdge.TOP_LEFT;
        float height = height();
        iSetEdgeSize(rectEdge, width, width / width() * height);
    }

    public void set(int left, int top, int right, int bottom) {
        set((float) left, (float) top, (float) right, (float) bottom);
    }

    @Override
    public void setAlsoRecyclable(Recyclable recyclable) {
        this.alsoRecyclable = recyclable;
    }

    /**
     * Keeps the center and uses the shorter side as the smaller dimension. For example, a 100 × 60
     * rect with aspect 2 has min 60, halfHeight 30 and halfWidth 60, giving 120 × 60. An aspect of
     * exactly 1 takes the else branch and becomes a square of side min.
     */
    public void setAspect(double aspect) {
        double min = Math.min(width(), height());
        double centerX = centerX();
        double centerY = centerY();
        double halfHeight;
        double halfWidth;
        if (aspect > 1.0d) {
            halfHeight = min / 2.0d;
            halfWidth = aspect * halfHeight;
        } else {
            halfWidth = min / 2.0d;
            halfHeight = halfWidth / aspect;
        }
        set((float) (centerX - halfWidth), (float) (centerY - halfHeight), (float) (centerX + halfWidth), (float) (centerY + halfHeight));
    }

    /**
     * The single-edge setters clamp only against the limit rect and do not call update(), so min
     * size and aspect are not reapplied.
     */
    public MultiRect setBottom(float value) {
        super.bottom = this.hasMaxLimit ? Math.min(value, this.maxLimits.bottom) : value;
        return this;
    }

    public MultiRect setCenter(float x, float y) {
        iSetCenter(x, y);
        update(null);
        return this;
    }

    public MultiRect setEdgeOffsetTo(RectEdge rectEdge, float[] pos) {
        setEdgeOffsetTo(rectEdge, pos[0], pos[1]);
        return this;
    }

    public MultiRect setEdgePos(RectEdge rectEdge, float[] pos) {
        setEdgePos(rectEdge, pos[0], pos[1]);
        return this;
    }

    @Override // android.graphics.RectF
    public void setEmpty() {
        super.setEmpty();
        update(null);
    }

    /**
     * Reshapes the current edges to the ratio first, then stores it so later updates keep it.
     */
    public MultiRect setFixedAspectRation(double aspect) {
        setAspect(aspect);
        this.fixedAspectRation = Double.valueOf(aspect);
        update(null);
        return this;
    }

    /**
     * Anchors at the top-left, so update() resizes from that corner. Without any constraint,
     * update() returns early and only bottom changes.
     */
    public void setHeight(float height) {
        super.bottom = super.top + height;
        update(RectEdge.TOP_LEFT);
    }

    @Override // android.graphics.RectF
    public boolean setIntersect(RectF first, RectF second) {
        boolean intersect = super.setIntersect(first, second);
        update(null);
        return intersect;
    }

    public MultiRect setLeft(float value) {
        super.left = this.hasMaxLimit ? Math.max(value, this.maxLimits.left) : value;
        return this;
    }

    /**
     * Passing null removes the limit but leaves the previous limit values in maxLimits.
     */
    public MultiRect setLimits(RectF limits) {
        this.hasMaxLimit = limits != null;
        if (limits != null) {
            this.maxLimits.set(limits);
        }
        update(null);
        return this;
    }

    public MultiRect setLimits(Rect limits) {
        this.hasMaxLimit = limits != null;
        if (limits != null) {
            this.maxLimits.set(limits);
        }
        update(null);
        return this;
    }

    /**
     * Enables the minimum. Until this is called, minSize is ignored by update().
     */
    public MultiRect setMinSize(float minSize) {
        this.minSize = minSize;
        this.hasMinSize = true;
        update(null);
        return this;
    }

    /**
     * Leaves minSize unchanged and does not call update(), so the current size stays as it is.
     */
    public MultiRect setMinSizeUnlimited() {
        this.hasMinSize = false;
        return this;
    }

    public MultiRect setRight(float value) {
        super.right = this.hasMaxLimit ? Math.min(value, this.maxLimits.right) : value;
        return this;
    }

    /**
     * Height comes before width here. The given edge point stays fixed while the size changes.
     */
    public void setSize(float height, float width, RectEdge rectEdge) {
        iSetEdgeSize(rectEdge, width, height);
        update(rectEdge);
    }

    public MultiRect setTop(float value) {
        super.top = this.hasMaxLimit ? Math.max(value, this.maxLimits.top) : value;
        return this;
    }

    /**
     * Anchored at the top-left like setHeight().
     */
    public void setWidth(float width) {
        super.right = super.left + width;
        update(RectEdge.TOP_LEFT);
    }

    @Override // android.graphics.RectF
    public void sort() {
        super.sort();
        update(null);
    }

    /**
     * Writes the four corners clockwise into shape: top-left, top-right, bottom-right,
     * bottom-left. shape must hold at least 8 floats.
     */
    public void toShape(float[] shape) {
        float left = super.left;
        shape[0] = left;
        float top = super.top;
        shape[1] = top;
        float right = super.right;
        shape[2] = right;
        shape[3] = top;
        shape[4] = right;
        float bottom = super.bottom;
        shape[5] = bottom;
        shape[6] = left;
        shape[7] = bottom;
    }

    @Override // android.graphics.RectF
    public void union(float left, float top, float right, float bottom) {
        super.union(left, top, right, bottom);
        update(null);
    }

    public static float[] getEdges(RectF rectF) {
        float[] edges = new float[8];
        getEdges(rectF, edges);
        return edges;
    }

    /**
     * Clamps the requested top-left so the whole rect stays within the limits. The left and top
     * limits are checked first, so the right and bottom checks only apply when those pass.
     */
    private void iOffsetTo(float x, float y) {
        if (this.hasMaxLimit) {
            if (x < this.maxLimits.left) {
                x = this.maxLimits.left;
            } else if (width() + x > this.maxLimits.right) {
                x = this.maxLimits.right - width();
            }
            if (y < this.maxLimits.top) {
                y = this.maxLimits.top;
            } else if (height() + y > this.maxLimits.bottom) {
                y = this.maxLimits.bottom - height();
            }
        }
        super.offsetTo(x, y);
    }

    /**
     * Places the rect so that the point named by rectEdge lands on (x, y); a null edge means the
     * center. For example, with a 40 × 20 rect and BOTTOM_RIGHT at (100, 50), the top-left moves
     * to (60, 30). Width and height are read before any change.
     */
    private void iSetEdgeOffset(RectEdge rectEdge, float x, float y) {
        float width = width();
        float height = height();
        if (rectEdge == null) {
            iSetCenter(x, y);
            return;
        }
        switch (rectEdge) {
            case TOP_LEFT:
                iOffsetTo(x, y);
                break;
            case TOP_RIGHT:
                iOffsetTo(x - width, y);
                break;
            case BOTTOM_RIGHT:
                iOffsetTo(x - width, y - height);
                break;
            case BOTTOM_LEFT:
                iOffsetTo(x, y - height);
                break;
            case TOP:
                iOffsetTo(x - (width / 2.0f), y);
                break;
            case LEFT:
                iOffsetTo(x, y - (height / 2.0f));
                break;
            case RIGHT:
                iOffsetTo(x - width, y - (height / 2.0f));
                break;
            case BOTTOM:
                iOffsetTo(x - (width / 2.0f), y - height);
                break;
            default:
                throw new RuntimeException("Edge: " + rectEdge.name() + " not supported by iSetEdgeOffset()");
        }
    }

    /**
     * The anchor point is read before the edges are reset to size the rect at the origin, and
     * iSetEdgeOffset then moves that same point back to where it was.
     */
    private void iSetEdgeSize(RectEdge rectEdge, float width, float height) {
        float centerX = rectEdge != null ? rectEdge.getPosX(this) : centerX();
        float centerY = rectEdge != null ? rectEdge.getPosY(this) : centerY();
        super.right = width;
        super.top = 0.0f;
        super.left = 0.0f;
        super.bottom = height;
        iSetEdgeOffset(rectEdge, centerX, centerY);
    }

    public static MultiRect obtain(int left, int top, int right, int bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    /**
     * Computes the constrained size and applies it with iSetEdgeSize anchored at rectEdge, or at
     * the center when it is null. Non-finite edges skip all correction. With no constraint set, it
     * returns early and leaves the edges untouched.
     */
    private void update(RectEdge rectEdge) {
        if (isFinite(super.top) && isFinite(super.left) && isFinite(super.right) && isFinite(super.bottom)) {
            double min = this.minSize;
            double width;
            double height;
            if (hasFixedAspectRation()) {
                width = width();
                height = height();
                // Shrinks whichever side is too long for the fixed ratio. For example, 200 × 100
                // with a fixed ratio of 1 has aspect 2, so width becomes 100.
                double aspect = width / height;
                if (this.fixedAspectRation > aspect) {
                    height = width / this.fixedAspectRation;
                } else if (this.fixedAspectRation < aspect) {
                    width = this.fixedAspectRation * height;
                }
                // The minimum applies to the shorter side: height for ratios of 1 or more, width
                // for ratios of 1 or less. The other side is scaled to keep the ratio.
                if (this.hasMinSize) {
                    if (this.fixedAspectRation >= 1.0d && height < min) {
                        width = min * this.fixedAspectRation;
                        height = min;
                    } else if (this.fixedAspectRation <= 1.0d && width < min) {
                        width = min;
                        height = min / this.fixedAspectRation;
                    }
                }
                // Compares the fixed ratio with the limit rect's own ratio to find which side hits
                // the limit first, then shrinks to that side and keeps the ratio.
                if (this.hasMaxLimit) {
                    double maxWidth = this.maxLimits.width();
                    double maxHeight = this.maxLimits.height();
                    double maxAspect = maxWidth / maxHeight;
                    if (this.fixedAspectRation >= maxAspect && width > maxWidth) {
                        height = maxWidth / this.fixedAspectRation;
                        width = maxWidth;
                    } else if (this.fixedAspectRation <= maxAspect && height > maxHeight) {
                        width = this.fixedAspectRation * maxHeight;
                        height = maxHeight;
                    }
                }
            } else if (this.hasMaxLimit && this.hasMinSize) {
                width = MathUtils.clamp(width(), min, this.maxLimits.width());
                height = MathUtils.clamp(height(), min, this.maxLimits.height());
            } else if (this.hasMinSize) {
                width = Math.max(width(), min);
                height = Math.max(height(), min);
            } else if (!this.hasMaxLimit) {
                return;
            } else {
                width = Math.min(width(), this.maxLimits.width());
                height = Math.min(height(), this.maxLimits.height());
            }
            iSetEdgeSize(rectEdge, (float) width, (float) height);
        }
    }

    /**
     * Writes corners in the order top-left, bottom-left, top-right, bottom-right, which differs
     * from the clockwise order of toShape().
     */
    public static void getEdges(Rect rect, float[] edges) {
        int left = rect.left;
        edges[0] = left;
        int top = rect.top;
        edges[1] = top;
        edges[2] = left;
        int bottom = rect.bottom;
        edges[3] = bottom;
        int right = rect.right;
        edges[4] = right;
        edges[5] = top;
        edges[6] = right;
        edges[7] = bottom;
    }

    /**
     * Moves the rect without resizing, then update() reapplies constraints anchored at the same
     * edge.
     */
    public MultiRect setEdgeOffsetTo(RectEdge rectEdge, float x, float y) {
        iSetEdgeOffset(rectEdge, x, y);
        update(rectEdge);
        return this;
    }

    /**
     * Moves only the named corner or side. update() is then anchored at the opposite edge, so any
     * constraint correction pulls the moved edge back and leaves the far edge in place.
     */
    public MultiRect setEdgePos(RectEdge rectEdge, float x, float y) {
        switch (rectEdge) {
            case TOP_LEFT:
                super.left = x;
                super.top = y;
                break;
            case TOP_RIGHT:
                super.right = x;
                super.top = y;
                break;
            case BOTTOM_RIGHT:
                super.right = x;
                super.bottom = y;
                break;
            case BOTTOM_LEFT:
                super.left = x;
                super.bottom = y;
                break;
            case TOP:
                super.top = y;
                break;
            case LEFT:
                super.left = x;
                break;
            case RIGHT:
                super.right = x;
                break;
            case BOTTOM:
                super.bottom = y;
                break;
            default:
                break;
        }
        update(rectEdge.opposite());
        return this;
    }

    /**
     * Same corner order as the Rect overload above.
     */
    public static void getEdges(RectF rectF, float[] edges) {
        float left = rectF.left;
        edges[0] = left;
        float top = rectF.top;
        edges[1] = top;
        edges[2] = left;
        float bottom = rectF.bottom;
        edges[3] = bottom;
        float right = rectF.right;
        edges[4] = right;
        edges[5] = top;
        edges[6] = right;
        edges[7] = bottom;
    }

    /**
     * Applies update() at once, but no constraints are set yet, so it returns early.
     */
    public MultiRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        update(null);
    }

    /**
     * Goes through set(), so update() runs with the pooled instance's current constraints, which
     * are the defaults after reset().
     */
    public static MultiRect obtain(float left, float top, float right, float bottom) {
        MultiRect multiRect = obtain();
        multiRect.set(left, top, right, bottom);
        return multiRect;
    }

    public static MultiRect obtainEmpty() {
        return obtain(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public static MultiRect obtainIn(PooledChunk pooledChunk, Rect rect) {
        MultiRect multiRect = obtainIn(pooledChunk);
        multiRect.set(rect);
        return multiRect;
    }

    public static MultiRect obtainIn(PooledChunk pooledChunk, RectF rectF) {
        MultiRect multiRect = obtainIn(pooledChunk);
        multiRect.set(rectF);
        return multiRect;
    }

    /**
     * A permanent rect is only returned to the pool through forcedRecycle().
     */
    public static MultiRect permanent() {
        MultiRect multiRect = (MultiRect) recycler.obtain();
        multiRect.permanent = true;
        return multiRect;
    }

    public static MultiRect permanent(float left, float top, float right, float bottom) {
        MultiRect multiRect = obtain(left, top, right, bottom);
        multiRect.permanent = true;
        return multiRect;
    }

    public static MultiRect generateCenteredRect(double width, double height, MultiRect container) {
        return generateCenteredRect(obtain(), width, height, container);
    }

    /**
     * Copies the source's constraints as well as its edges, through set(MultiRect).
     */
    public static MultiRect obtainIn(PooledChunk pooledChunk, MultiRect source) {
        MultiRect multiRect = obtainIn(pooledChunk);
        multiRect.set(source);
        return multiRect;
    }

    public static MultiRect permanent(MultiRect source) {
        MultiRect multiRect = obtain(source);
        multiRect.permanent = true;
        return multiRect;
    }

    @Override // android.graphics.RectF
    public void union(float x, float y) {
        super.union(x, y);
        update(null);
    }

    /**
     * Fits to the container's size with the origin at 0, 0, writing into a newly obtained pooled
     * rect.
     */
    public static MultiRect generateCenteredRect(double width, double height, double containerWidth, double containerHeight) {
        return generateCenteredRect(obtain(), width, height, containerWidth, containerHeight);
    }

    public static MultiRect obtain(RectF rectF) {
        MultiRect multiRect = obtain();
        multiRect.set(rectF);
        return multiRect;
    }

    public static MultiRect obtain(Rect rect) {
        MultiRect multiRect = obtain();
        multiRect.set(rect);
        return multiRect;
    }

    /**
     * Defaults to fitInside, so the whole source size stays within the container.
     */
    public static MultiRect generateCenteredRect(MultiRect multiRect, double width, double height, double containerWidth, double containerHeight) {
        return generateCenteredRect(multiRect, width, height, containerWidth, containerHeight, true);
    }

    public static MultiRect obtainIn(PooledChunk pooledChunk, int left, int top, int right, int bottom) {
        return obtainIn(pooledChunk, (float) left, (float) top, (float) right, (float) bottom);
    }

    public static MultiRect permanent(RectF rectF) {
        MultiRect multiRect = obtain(rectF);
        multiRect.permanent = true;
        return multiRect;
    }

    public static MultiRect permanent(Rect rect) {
        MultiRect multiRect = obtain(rect);
        multiRect.permanent = true;
        return multiRect;
    }

    /**
     * Floors left and top and ceils right and bottom, so the rect only grows to integer bounds.
     */
    public void roundOut() {
        set((int) Math.floor(super.left), (int) Math.floor(super.top), (int) Math.ceil(super.right), (int) Math.ceil(super.bottom));
    }

    @Override // android.graphics.RectF
    public void union(RectF rectF) {
        super.union(rectF);
        update(null);
    }

    /**
     * Unlike obtain(RectF), this also copies min size, limits and fixed ratio.
     */
    public static MultiRect obtain(MultiRect source) {
        MultiRect multiRect = obtain();
        multiRect.set(source);
        return multiRect;
    }

    /**
     * Copies edges and all constraints, but not permanent or alsoRecyclable. update() then
     * reconciles the copied edges with the copied constraints.
     */
    public void set(MultiRect source) {
        super.set(source);
        this.minSize = source.minSize;
        this.hasMaxLimit = source.hasMaxLimit;
        this.maxLimits.set(source.maxLimits);
        this.hasMinSize = source.hasMinSize;
        this.fixedAspectRation = source.fixedAspectRation;
        update(null);
    }

    public static MultiRect generateCenteredRect(MultiRect multiRect, int width, int height, int containerWidth, int containerHeight, boolean fitInside) {
        return generateCenteredRect(multiRect, (double) width, (double) height, (double) containerWidth, (double) containerHeight, fitInside);
    }

    public static MultiRect obtainIn(PooledChunk pooledChunk, float left, float top, float right, float bottom) {
        MultiRect multiRect = obtainIn(pooledChunk);
        multiRect.set(left, top, right, bottom);
        return multiRect;
    }

    /**
     * The next link in a recycle chain, set by pooled chunks.
     */
    private Recyclable alsoRecyclable = null;
    /**
     * Only consulted while hasMaxLimit is true.
     */
    private RectF maxLimits = new RectF();
    /**
     * Only consulted while hasMinSize is true.
     */
    private float minSize = Float.MIN_VALUE;
    private boolean hasMinSize = false;
    private boolean hasMaxLimit = false;
    /**
     * Width divided by height; null means no fixed ratio.
     */
    private Double fixedAspectRation = null;
    /**
     * Guards against recycling the same instance twice.
     */
    private volatile boolean isRecycled = false;

    @Override
    public void onRecycle() {
    }

    /**
     * Copies the edges and constraints, then runs update() so they agree.
     */
    public MultiRect(MultiRect multiRect) {
        super(multiRect);
        this.minSize = multiRect.minSize;
        this.hasMinSize = multiRect.hasMinSize;
        this.hasMaxLimit = multiRect.hasMaxLimit;
        this.maxLimits.set(multiRect.maxLimits);
        this.fixedAspectRation = multiRect.fixedAspectRation;
        update(null);
    }

    public MultiRect getEdges(float[] edges) {
        return getEdges(edges, false);
    }

    /**
     * Corner order matches the static getEdges. flipped swaps top and bottom in every corner,
     * mirroring the rect vertically.
     */
    public MultiRect getEdges(float[] edges, boolean flipped) {
        float left = super.left;
        edges[0] = left;
        edges[1] = flipped ? super.bottom : super.top;
        edges[2] = left;
        edges[3] = flipped ? super.top : super.bottom;
        float right = super.right;
        edges[4] = right;
        edges[5] = flipped ? super.bottom : super.top;
        edges[6] = right;
        edges[7] = flipped ? super.top : super.bottom;
        return this;
    }

    /**
     * Rotates which corner comes first in the array. For example, 90 starts at the bottom-right
     * with an unflipped rect. Rotations other than 0, 90, 180 and 270 leave edges untouched.
     */
    public MultiRect getEdges(float[] edges, boolean flipped, int rotation) {
        if (rotation == 0) {
            return getEdges(edges, flipped);
        } else {
            if (rotation == 90) {
                float right = super.right;
                edges[0] = right;
                edges[1] = flipped ? super.top : super.bottom;
                float left = super.left;
                edges[2] = left;
                edges[3] = flipped ? super.top : super.bottom;
                edges[4] = right;
                edges[5] = flipped ? super.bottom : super.top;
                edges[6] = left;
                edges[7] = flipped ? super.bottom : super.top;
            } else if (rotation == 180) {
                float right = super.right;
                edges[0] = right;
                edges[1] = flipped ? super.top : super.bottom;
                edges[2] = right;
                edges[3] = flipped ? super.bottom : super.top;
                float left = super.left;
                edges[4] = left;
                edges[5] = flipped ? super.top : super.bottom;
                edges[6] = left;
                edges[7] = flipped ? super.bottom : super.top;
            } else if (rotation == 270) {
                float left = super.left;
                edges[0] = left;
                edges[1] = flipped ? super.top : super.bottom;
                float right = super.right;
                edges[2] = right;
                edges[3] = flipped ? super.top : super.bottom;
                edges[4] = left;
                edges[5] = flipped ? super.bottom : super.top;
                edges[6] = right;
                edges[7] = flipped ? super.bottom : super.top;
            }
        }
        return this;
    }

    /**
     * The first update() constrains about the center; the second re-anchors at rectEdge.
     */
    public MultiRect setLimits(RectF rectF, RectEdge rectEdge) {
        this.hasMaxLimit = rectF != null;
        if (rectF != null) {
            this.maxLimits.set(rectF);
        }
        update(null);
        update(rectEdge);
        return this;
    }

    public MultiRect(RectF rectF) {
        super(rectF);
        update(null);
    }

    @Override // android.graphics.RectF
    public void set(float left, float top, float right, float bottom) {
        super.set(left, top, right, bottom);
        update(null);
    }

    /**
     * A null value clears the fixed ratio. Unlike the double overload, the edges are not reshaped
     * with setAspect first; update() shrinks one side instead.
     */
    public MultiRect setFixedAspectRation(BigDecimal bigDecimal) {
        this.fixedAspectRation = bigDecimal == null ? null : Double.valueOf(bigDecimal.doubleValue());
        update(null);
        return this;
    }

    public MultiRect(Rect rect) {
        super(rect);
        update(null);
    }

    @Override // android.graphics.RectF
    public void set(RectF rectF) {
        super.set(rectF);
        update(null);
    }

    @Override // android.graphics.RectF
    public void set(Rect rect) {
        super.set(rect);
        update(null);
    }

    /**
     * With fitInside set, the smaller scale is used so the result fits inside the container;
     * otherwise the larger one is used so it covers the container. Example: 200 × 100 in 100 × 100
     * gives scaleX 0.5 and scaleY 1, so fitting yields 100 × 50 at y 25. Covering yields 200 × 100
     * at x −50.
     */
    public static MultiRect generateCenteredRect(MultiRect multiRect, double width, double height, double containerWidth, double containerHeight, boolean fitInside) {
        double scaleX = containerWidth / width;
        double scaleY = containerHeight / height;
        // Scaling is skipped only when both scales are positive infinity.
        if (scaleX != Double.POSITIVE_INFINITY || scaleY != Double.POSITIVE_INFINITY) {
            if (fitInside == (scaleX <= scaleY)) {
                height = height * containerWidth / width;
                width = containerWidth;
            } else {
                width = width * containerHeight / height;
                height = containerHeight;
            }
        }
        double x = 0.0d;
        double y;
        // When the width already matches the container, only vertical centering is needed. When
        // the height matches, only horizontal centering is needed.
        if (width == containerWidth) {
            y = (containerHeight - height) / 2.0d;
        } else if (height == containerHeight) {
            y = 0.0d;
            x = (containerWidth - width) / 2.0d;
        } else {
            x = (containerWidth - width) / 2.0d;
            y = (containerHeight - height) / 2.0d;
        }
        multiRect.set((float) x, (float) y, (float) (x + width), (float) (y + height));
        return multiRect;
    }

    /**
     * Same clockwise corner order as toShape(float[]), written into a newly allocated array.
     */
    public float[] toShape() {
        float[] shape = new float[8];
        float left = super.left;
        shape[0] = left;
        float top = super.top;
        shape[1] = top;
        float right = super.right;
        shape[2] = right;
        shape[3] = top;
        shape[4] = right;
        float bottom = super.bottom;
        shape[5] = bottom;
        shape[6] = left;
        shape[7] = bottom;
        return shape;
    }

    @Override // android.graphics.RectF
    public boolean intersect(float left, float top, float right, float bottom) {
        boolean intersect = super.intersect(left, top, right, bottom);
        update(null);
        return intersect;
    }

    /**
     * Strict comparisons, as in the MultiRect overload.
     */
    public boolean itIntersects(float left, float top, float right, float bottom) {
        return left < super.right && super.left < right && top < super.bottom && super.top < bottom;
    }

    /**
     * Scales about the current center. For example, a 100 × 50 rect with scaleX 2 becomes 200 wide
     * around the same center.
     */
    public MultiRect scaleCentered(float scaleX, float scaleY) {
        float halfWidth = (width() / 2.0f) * scaleX;
        float halfHeight = (height() / 2.0f) * scaleY;
        float centerX = centerX();
        float centerY = centerY();
        super.top = centerY - halfHeight;
        super.left = centerX - halfWidth;
        super.right = centerX + halfWidth;
        super.bottom = centerY + halfHeight;
        update(null);
        return this;
    }

    /**
     * Height comes first, as in the three-argument setSize, with the top-left corner kept fixed.
     */
    public void setSize(float height, float width) {
        iSetEdgeSize(RectEdge.TOP_LEFT, width, height);
        update(RectEdge.TOP_LEFT);
    }
}
