/*
 * Keeps one rectangle-like vector (position, width, height and rotation) in two spaces, source and
 * destination, joined by a transformation matrix and its inverse. Each quantity is a pair of
 * lazily computed values: a setter stores its side, clears that side's dirty flag and marks the
 * counterpart dirty, and a getter on a dirty side recomputes it from the other side through the
 * matching matrix. Positions go through mapPoints, sizes through mapRadius and rotations through
 * adjustRotation. updateTransformation swaps the matrix, refreshes the inverse and chooses which
 * side must follow the new mapping. Higher-level setters take NaN or infinite arguments to leave a
 * part unchanged, and they can set a size from one radius while keeping the aspect ratio.
 */
package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ly.img.android.pesdk.backend.model.chunk.Recyclable;
import ly.img.android.pesdk.backend.model.chunk.Resettable;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;

import values.FloatArrayValue;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Transformation of width height and position.
 */
public final class TransformedVector implements Recyclable, Resettable {
    /**
     * Global Pool of reusable TransformedVector
     */
    public static final FocusRectFactory POOL = new FocusRectFactory();
    /**
     * When true, every accessor below does its work while holding lock. It is a final false field,
     * so the unlocked else-branches are the ones that run. Both branches of each method perform
     * the same steps.
     */
    public final boolean threadSafe = false;
    /**
     * Reentrant, so a locked method such as setBoundsWithRadius can call other locked setters and
     * getters on the same thread without blocking itself.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Size of the source context. getNormalizedSourceX/Y divide by these,
     * setPositionWithRadiusScaled multiplies by them and getMinContextSize takes the smaller.
     * Starting at 1 makes normalized and absolute values equal until updateTransformation sets
     * them.
     */
    public double sourceContextWidth = 1;
    public double sourceContextHeight = 1;

    /**
     * Maps source to destination. inverseTransformation maps back; only updateTransformation
     * (derived from this matrix) and reset rewrite it, so the two stay matched while the matrix is
     * replaced through updateTransformation.
     */
    public final TransformMatrix transformation = TransformMatrix.obtainPermanent();
    public final TransformMatrix inverseTransformation = TransformMatrix.obtainPermanent();
    /**
     * Each pair below takes a calculator and a callback. The calculator recomputes this side from
     * the other side's getter through a matrix: the inverse for source values and the forward
     * matrix for destination values. The callback, which every setter runs, marks the counterpart
     * dirty.
     */
    public final DirtyFloat sourceRotationRaw = new DirtyFloat(this, () -> this.inverseTransformation.adjustRotation(getDestinationRotation()), () -> dirty(this.destinationRotationRaw));
    public final DirtyFloat destinationRotationRaw = new DirtyFloat(this, () -> this.transformation.adjustRotation(getSourceRotation()), () -> dirty(this.sourceRotationRaw));
    /**
     * Widths and heights are both converted with mapRadius, the same call for either axis.
     */
    public final DirtyFloat sourceWidthRaw = new DirtyFloat(this, () -> this.inverseTransformation.mapRadius(getDestinationWidth()), () -> dirty(this.destinationWidthRaw));
    public final DirtyFloat destinationWidthRaw = new DirtyFloat(this, () -> this.transformation.mapRadius(getSourceWidth()), () -> dirty(this.sourceWidthRaw));
    public final DirtyFloat sourceHeightRaw = new DirtyFloat(this, () -> this.inverseTransformation.mapRadius(getDestinationHeight()), () -> dirty(this.destinationHeightRaw));
    public final DirtyFloat destinationHeightRaw = new DirtyFloat(this, () -> this.transformation.mapRadius(getSourceHeight()), () -> dirty(this.sourceHeightRaw));

    /**
     * Positions are two-element {x, y} arrays. The calculator refills the array it receives with
     * the other side's point mapped through the matrix and returns that same array, so the array
     * object does not change across recomputations.
     */
    public final FloatArrayValue sourcePositionRaw = new FloatArrayValue(this, new float[]{0, 0},
            value -> mapped(value, getDestinationPosition(), this.inverseTransformation),
            () -> dirty(this.destinationPositionRaw));
    public final FloatArrayValue destinationPositionRaw = new FloatArrayValue(this, new float[]{0, 0},
            value -> mapped(value, getSourcePosition(), this.transformation),
            () -> dirty(this.sourcePositionRaw));

    /**
     * Aliases of the Raw fields that refer to the same objects, so a flag or value changed through
     * one name is seen through the other.
     */
    public final FloatArrayValue sourcePosition = sourcePositionRaw;
    public final FloatArrayValue destinationPosition = destinationPositionRaw;
    public final DirtyFloat sourceRotation = sourceRotationRaw;
    public final DirtyFloat destinationRotation = destinationRotationRaw;
    public final DirtyFloat sourceWidth = sourceWidthRaw;
    public final DirtyFloat destinationWidth = destinationWidthRaw;
    public final DirtyFloat sourceHeight = sourceHeightRaw;
    public final DirtyFloat destinationHeight = destinationHeightRaw;

    /** A value set on one side leaves its counterpart on the other side to be computed again. */
    private static Unit dirty(DirtyFloat counterpart) {
        counterpart.dirty = true;
        // Returning Unit.INSTANCE lets the method serve as the body of the Kotlin Function0
        // callbacks, which must return Unit.
        return Unit.INSTANCE;
    }

    /**
     * Same as the DirtyFloat overload, for the array-valued positions.
     */
    private static Unit dirty(FloatArrayValue counterpart) {
        counterpart.dirty = true;
        return Unit.INSTANCE;
    }

    /** The other side's point mapped through the matrix, written into this side's array. */
    private static float[] mapped(float[] target, float[] other, TransformMatrix matrix) {
        float x = other[0];
        float y = other[1];
        target[0] = x;
        target[1] = y;
        // mapPoints transforms the array in place. For example, a translation by (10, 0) turns the
        // other side's {5, 5} into {15, 5} here, and the other side's array is left unchanged.
        matrix.mapPoints(target);
        return target;
    }

    /**
     * Set the source position and keep the current source rotation.
     *
     * @param vector     The vector to change.
     * @param translateX The source X.
     * @param translateY The source Y.
     */
    public static void setPositionKeepingRotation(TransformedVector vector, float translateX, float translateY) {
        // With both sizes NaN, none of setPositionAndRadius's size branches runs, so width and
        // height stay as they are. The current source rotation is read and stored back, so only
        // the position really changes.
        vector.setPositionAndRadius(translateX, translateY, Float.NaN, Float.NaN, vector.getSourceRotation());
    }

    /**
     * Set the transformation with a source context of 1 x 1.
     *
     * @param vector         The vector to change.
     * @param transformation The Matrix to apply to the display context.
     */
    public static void setTransformationUnit(TransformedVector vector, TransformMatrix transformation) {
        // A 1 x 1 context makes the normalized source coordinates equal to the absolute ones.
        vector.setTransformation(transformation, 1.0, 1.0);
    }

    /**
     * Each set bit of mask (1, 2, 4, 8) replaces the matching argument with Float.NaN;
     * without bit 4 the side length is 0.
     */
    public static void setBoundsWithDefaults(TransformedVector vector, float translateX, float translateY,
                                             float rotation, int mask) {
        // Example: mask 5 (bits 1 and 4) passes NaN for translateX and the side length, so only Y
        // and rotation change. Mask 0 passes 0 as the side length, which setBounds hands on as a
        // destination radius of 0, shrinking both destination sides to 0.
        vector.setBounds(
                (mask & 1) != 0 ? Float.NaN : translateX,
                (mask & 2) != 0 ? Float.NaN : translateY,
                (mask & 4) != 0 ? Float.NaN : 0.0F,
                (mask & 8) != 0 ? Float.NaN : rotation
        );
    }

    @Override
    public final void finalize() {
    }

    /**
     * Source X as a fraction of the context width, e.g. x = 300 in a 1200-wide context gives 0.25.
     * Reading the position may first recompute it from the destination.
     */
    public final double getNormalizedSourceX() {
        return getSourcePosition()[0] / sourceContextWidth;
    }

    /**
     * Same for Y, against the context height.
     */
    public final double getNormalizedSourceY() {
        return getSourcePosition()[1] / sourceContextHeight;
    }

    /**
     * Source radius (the longer finite side) relative to the shorter context side, e.g. radius 100
     * in a 1000 x 500 context gives 0.2. This undoes the normalizedRadius scaling of
     * setPositionWithRadius.
     */
    public final double getSourceRatio() {
        return getSourceRadius() / getMinContextSize();
    }

    /**
     * The shorter context side scales every normalized size, e.g. a 1000 x 500 context gives 500.
     */
    public final double getMinContextSize() {
        return Math.min(sourceContextWidth, sourceContextHeight);
    }

    /**
     * Setters share one pattern. Each stores the value, then clears this side's dirty flag so the
     * getter returns the value as is. It then runs the callback, which marks the destination
     * counterpart dirty so that value is recomputed through the matrix on its next read.
     */
    public final void setSourceHeight(final float sourceHeight) {
        if (threadSafe) {
            lock.lock();
            try {
                this.sourceHeight.value = sourceHeight;
                this.sourceHeight.dirty = false;
                this.sourceHeight.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.sourceHeight.value = sourceHeight;
            this.sourceHeight.dirty = false;
            this.sourceHeight.callback.invoke();
        }
    }

    /**
     * Getters share one pattern: if this side is dirty, clear the flag, then recompute from the
     * other side. Clearing the flag before calculating ends the mutual recursion when both sides
     * are dirty, as after reset. The other side's calculator calls back here, finds the flag
     * cleared and gets the stored array unchanged.
     */
    public final float[] getSourcePosition() {
        if (threadSafe) {
            lock.lock();
            try {
                if (sourcePosition.dirty) {
                    sourcePosition.dirty = false;
                    sourcePosition.value = ((Function1) sourcePosition.calculator).invoke(sourcePosition.value);
                }
            } finally {
                lock.unlock();
            }
        } else if (sourcePosition.dirty) {
            sourcePosition.dirty = false;
            sourcePosition.value = ((Function1) sourcePosition.calculator).invoke(sourcePosition.value);
        }
        // Returns the stored array itself. Writing into it changes the source position without
        // marking the destination dirty.
        return (float[]) sourcePosition.value;
    }

    public final float getSourceX() {
        return getSourcePosition()[0];
    }

    public final float getSourceY() {
        return getSourcePosition()[1];
    }

    /**
     * Radius is the longer side, and falls back to the other side when one is NaN or infinite.
     * Width 40 and height 30 give 40; width NaN and height 30 give 30. If both are non-finite, the
     * height is returned.
     */
    public final float getSourceRadius() {
        float sourceWidth = getSourceWidth();
        return (Float.isInfinite(sourceWidth) || Float.isNaN(sourceWidth)) ? getSourceHeight()
                : (Float.isInfinite(getSourceHeight()) || Float.isNaN(getSourceHeight())) ? getSourceWidth()
                : Math.max(getSourceWidth(), getSourceHeight());
    }

    /**
     * Makes the longer source side equal to radius and scales the other side to keep the current
     * width/height ratio.
     */
    public final void setRadiusScaled(float radius) {
        float a = getSourceWidth() / getSourceHeight();
        // A non-finite ratio falls back to 1 so both sides become radius. This happens with height
        // 0 (positive width over 0 is infinite) or with both sides 0 (0/0 is NaN).
        a = (!Float.isInfinite(a) && !Float.isNaN(a)) ? a : 1;
        // Example: 40 x 20 has ratio 2, so radius 10 yields 10 x 5; 20 x 40 has ratio 0.5 and
        // yields 5 x 10. Each setter call also marks its destination counterpart dirty.
        if (getSourceWidth() >= getSourceHeight()) {
            setSourceWidth(radius);
            setSourceHeight(radius / a);
        } else {
            setSourceWidth(a * radius);
            setSourceHeight(radius);
        }
    }

    /**
     * Destination counterpart of setRadiusScaled, with the same ratio fallback and longer-side
     * rule. The new destination sizes mark the source width and height dirty.
     */
    public final void setDestinationRadius(float radius) {
        float a = getDestinationWidth() / getDestinationHeight();
        a = (!Float.isInfinite(a) && !Float.isNaN(a)) ? a : 1;
        if (getDestinationWidth() >= getDestinationHeight()) {
            setDestinationWidth(radius);
            setDestinationHeight(radius / a);
        } else {
            setDestinationWidth(a * radius);
            setDestinationHeight(radius);
        }
    }

    /**
     * Same lazy pattern as getSourcePosition. The recomputation runs the inverse matrix's
     * adjustRotation on the destination rotation.
     */
    public final float getSourceRotation() {
        if (threadSafe) {
            lock.lock();
            try {
                if (sourceRotation.dirty) {
                    sourceRotation.dirty = false;
                    sourceRotation.value = sourceRotation.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (sourceRotation.dirty) {
            sourceRotation.dirty = false;
            sourceRotation.value = sourceRotation.calculate();
        }
        return sourceRotation.value;
    }

    /**
     * Stores the rotation as given, NaN included, and marks the destination rotation dirty.
     * setBoundsWithRadius and setPositionWithRadiusScaled skip non-finite rotations before
     * reaching a rotation setter.
     */
    public final void setSourceRotation(final float rotation) {
        if (threadSafe) {
            lock.lock();
            try {
                this.sourceRotation.value = rotation;
                this.sourceRotation.dirty = false;
                this.sourceRotation.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.sourceRotation.value = rotation;
            this.sourceRotation.dirty = false;
            this.sourceRotation.callback.invoke();
        }
    }

    /**
     * Marks only the destination width dirty; height, rotation and position keep their state.
     */
    public final void setSourceWidth(final float sourceWidth) {
        if (threadSafe) {
            lock.lock();
            try {
                this.sourceWidth.value = sourceWidth;
                this.sourceWidth.dirty = false;
                this.sourceWidth.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.sourceWidth.value = sourceWidth;
            this.sourceWidth.dirty = false;
            this.sourceWidth.callback.invoke();
        }
    }

    /**
     * Recomputed by passing the destination height through the inverse matrix's mapRadius.
     */
    public final float getSourceHeight() {
        if (threadSafe) {
            lock.lock();
            try {
                if (sourceHeight.dirty) {
                    sourceHeight.dirty = false;
                    sourceHeight.value = sourceHeight.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (sourceHeight.dirty) {
            sourceHeight.dirty = false;
            sourceHeight.value = sourceHeight.calculate();
        }
        return sourceHeight.value;
    }

    /**
     * Recomputed by passing the destination width through the inverse matrix's mapRadius.
     */
    public final float getSourceWidth() {
        if (threadSafe) {
            lock.lock();
            try {
                if (sourceWidth.dirty) {
                    sourceWidth.dirty = false;
                    sourceWidth.value = sourceWidth.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (sourceWidth.dirty) {
            sourceWidth.dirty = false;
            sourceWidth.value = sourceWidth.calculate();
        }
        return sourceWidth.value;
    }

    /**
     * @return The position of current destination vector as float's
     */
    public final float[] getDestinationPosition() {
        // Recomputed by mapping the source point through transformation. Like the source getter,
        // it returns the stored array itself.
        if (threadSafe) {
            lock.lock();
            try {
                if (destinationPosition.dirty) {
                    destinationPosition.dirty = false;
                    destinationPosition.value = ((Function1) destinationPosition.calculator).invoke(destinationPosition.value);
                }
            } finally {
                lock.unlock();
            }
        } else if (destinationPosition.dirty) {
            destinationPosition.dirty = false;
            destinationPosition.value = ((Function1) destinationPosition.calculator).invoke(destinationPosition.value);
        }
        return (float[]) destinationPosition.value;
    }

    public final float getDestinationX() {
        return getDestinationPosition()[0];
    }

    public final float getDestinationY() {
        return getDestinationPosition()[1];
    }


    /**
     * Same longer-side rule and non-finite fallbacks as getSourceRadius, applied to destination
     * width and height.
     */
    public final float getDestinationRadius() {
        float destinationWidth = getDestinationWidth();
        return (Float.isInfinite(destinationWidth) || Float.isNaN(destinationWidth)) ? getDestinationHeight()
                : (Float.isInfinite(getDestinationHeight()) || Float.isNaN(getDestinationHeight())) ? getDestinationWidth()
                : Math.max(getDestinationWidth(), getDestinationHeight());

    }

    /**
     * Recomputed from the source rotation through the forward matrix's adjustRotation.
     */
    public final float getDestinationRotation() {
        if (threadSafe) {
            lock.lock();
            try {
                if (destinationRotation.dirty) {
                    destinationRotation.dirty = false;
                    destinationRotation.value = destinationRotation.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (destinationRotation.dirty) {
            destinationRotation.dirty = false;
            destinationRotation.value = destinationRotation.calculate();
        }
        return destinationRotation.value;
    }

    /**
     * Marks the source rotation dirty, so the source rotation is derived back through the inverse
     * matrix.
     */
    public final void setDestinationRotation(final float rotation) {
        if (threadSafe) {
            lock.lock();
            try {
                this.destinationRotation.value = rotation;
                this.destinationRotation.dirty = false;
                this.destinationRotation.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.destinationRotation.value = rotation;
            this.destinationRotation.dirty = false;
            this.destinationRotation.callback.invoke();
        }
    }

    /**
     * Each destination size setter marks only its own source counterpart dirty.
     */
    public final void setDestinationWidth(final float destinationWidth) {
        if (threadSafe) {
            lock.lock();
            try {
                this.destinationWidth.value = destinationWidth;
                this.destinationWidth.dirty = false;
                this.destinationWidth.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.destinationWidth.value = destinationWidth;
            this.destinationWidth.dirty = false;
            this.destinationWidth.callback.invoke();
        }
    }

    public final void setDestinationHeight(final float destinationHeight) {
        if (threadSafe) {
            lock.lock();
            try {
                this.destinationHeight.value = destinationHeight;
                this.destinationHeight.dirty = false;
                this.destinationHeight.callback.invoke();
            } finally {
                lock.unlock();
            }
        } else {
            this.destinationHeight.value = destinationHeight;
            this.destinationHeight.dirty = false;
            this.destinationHeight.callback.invoke();
        }
    }

    /**
     * Recomputed by passing the source height through the forward matrix's mapRadius.
     */
    public final float getDestinationHeight() {
        if (threadSafe) {
            lock.lock();
            try {
                if (destinationHeight.dirty) {
                    destinationHeight.dirty = false;
                    destinationHeight.value = destinationHeight.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (destinationHeight.dirty) {
            destinationHeight.dirty = false;
            destinationHeight.value = destinationHeight.calculate();
        }
        return destinationHeight.value;
    }

    /**
     * Recomputed by passing the source width through the forward matrix's mapRadius.
     */
    public final float getDestinationWidth() {
        if (threadSafe) {
            lock.lock();
            try {
                if (destinationWidth.dirty) {
                    destinationWidth.dirty = false;
                    destinationWidth.value = destinationWidth.calculate();
                }
            } finally {
                lock.unlock();
            }
        } else if (destinationWidth.dirty) {
            destinationWidth.dirty = false;
            destinationWidth.value = destinationWidth.calculate();
        }
        return destinationWidth.value;
    }

    /**
     * Another Recyclable attached through the Recyclable interface; this class only stores and
     * returns it.
     */
    public Recyclable alsoRecyclable;

    @Override
    public final void setAlsoRecyclable(Recyclable obj) {
        alsoRecyclable = obj;
    }

    @Override
    public final Recyclable getAlsoRecyclable() {
        return alsoRecyclable;
    }

    /**
     * Set the destination vector.
     *
     * @param translateX Destination X. Use Float.NaN to not change the current position
     * @param translateY Destination Y. Use Float.NaN to not change the current position
     * @param scaleX     Destination width. If scaleY is infinity or NaN it is used as radius.
     * @param scaleY     Destination height. If scaleX is infinity or NaN it is used as radius.
     *                   Use Float.NaN for both to not change the current width and height
     * @param rotation   The rotation on degrees. Use Float.NaN to not change the current rotation
     */
    public final void setBoundsWithRadius(float translateX, float translateY,
                                          float scaleX, float scaleY,
                                          float rotation) {
        // There are four size cases. If only scaleX is finite, it becomes the longer destination
        // side with the ratio kept, and the same applies to scaleY alone. If both are finite,
        // width and height are set directly; if neither is, sizes stay unchanged. For example,
        // (50, NaN) on a 200 x 100 destination gives 50 x 25.
        if (threadSafe) {
            lock.lock();
            try {
                if ((!Float.isInfinite(scaleX) && !Float.isNaN(scaleX))
                        && (Float.isInfinite(scaleY) || Float.isNaN(scaleY))
                        ) {
                    setDestinationRadius(scaleX);
                } else if (
                        (Float.isInfinite(scaleX) || Float.isNaN(scaleX))
                                && (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY))
                        ) {
                    setDestinationRadius(scaleY);
                } else if ((!Float.isInfinite(scaleX) && !Float.isNaN(scaleX))
                        && (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY))
                        ) {
                    setDestinationWidth(scaleX);
                    setDestinationHeight(scaleY);
                }

                // A non-finite rotation keeps the current destination rotation.
                if (!Float.isInfinite(rotation) && !Float.isNaN(rotation)) {
                    setDestinationRotation(rotation);
                }

                // Each finite coordinate is written straight into the destination array. The flag
                // makes the callback, which marks the source position dirty, run once when one or
                // both coordinates change, and not at all when neither does.
                boolean dirty = false;
                if (!Float.isInfinite(translateX) && !Float.isNaN(translateX)) {
                    dirty = true;
                    ((float[]) destinationPositionRaw.value)[0] = translateX;
                }

                if (!Float.isInfinite(translateY) && !Float.isNaN(translateY)) {
                    dirty = true;
                    ((float[]) destinationPositionRaw.value)[1] = translateY;
                }

                if (dirty) {
                    // Clearing the flag stops the next read from recomputing the array from the
                    // source, which would discard the coordinates just written.
                    destinationPositionRaw.dirty = false;
                    ((Function0) destinationPositionRaw.callback).invoke();
                }
            } finally {
                lock.unlock();
            }
        } else {
            if ((!Float.isInfinite(scaleX) && !Float.isNaN(scaleX))
                    && (Float.isInfinite(scaleY) || Float.isNaN(scaleY))
                    ) {
                setDestinationRadius(scaleX);
            } else if (
                    (Float.isInfinite(scaleX) || Float.isNaN(scaleX))
                            && (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY))
                    ) {
                setDestinationRadius(scaleY);
            } else if ((!Float.isInfinite(scaleX) && !Float.isNaN(scaleX))
                    && (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY))
                    ) {
                setDestinationWidth(scaleX);
                setDestinationHeight(scaleY);
            }

            if (!Float.isInfinite(rotation) && !Float.isNaN(rotation)) {
                setDestinationRotation(rotation);
            }

            boolean dirty = false;
            if (!Float.isInfinite(translateX) && !Float.isNaN(translateX)) {
                dirty = true;
                ((float[]) destinationPositionRaw.value)[0] = translateX;
            }

            if (!Float.isInfinite(translateY) && !Float.isNaN(translateY)) {
                dirty = true;
                ((float[]) destinationPositionRaw.value)[1] = translateY;
            }

            if (dirty) {
                destinationPositionRaw.dirty = false;
                ((Function0) destinationPositionRaw.callback).invoke();
            }
        }
    }

    public final void setBounds(float translateX, float translateY,
                                float minSideLength,
                                float rotation) {
        // minSideLength goes in as scaleX with scaleY NaN, so it acts as a radius. The longer
        // destination side takes this length and the shorter side follows the current ratio.
        setBoundsWithRadius(translateX, translateY, minSideLength, Float.NaN, rotation);
    }

    /**
     * Set the destination position.
     *
     * @param translateX Destination X.
     * @param translateY Destination Y.
     */
    public final void setDestinationPosition(float translateX, float translateY) {
        // Both coordinates overwrite the array in place, NaN included. The flag is then cleared so
        // the values are kept, and the callback marks the source position dirty.
        if (threadSafe) {
            lock.lock();
            try {
                float[] value = (float[]) destinationPositionRaw.value;
                value[0] = translateX;
                value[1] = translateY;
                destinationPositionRaw.dirty = false;
                ((Function0) destinationPositionRaw.callback).invoke();
            } finally {
                lock.unlock();
            }
        } else {
            float[] value = (float[]) destinationPositionRaw.value;
            value[0] = translateX;
            value[1] = translateY;
            destinationPositionRaw.dirty = false;
            ((Function0) destinationPositionRaw.callback).invoke();
        }
    }

    /**
     * Move the destination position by the given offset.
     *
     * @param translateX Offset added to the destination X.
     * @param translateY Offset added to the destination Y.
     */
    public final void translate(float translateX, float translateY) {
        // The current position is read through the getters first, so any pending recomputation
        // from the source happens before the offset is added. For example, destination (100, 50)
        // moved by (5, -10) becomes (105, 40).
        float destinationX = getDestinationX();
        float destinationY = getDestinationY();
        if (threadSafe) {
            lock.lock();
            try {
                float[] value = (float[]) destinationPositionRaw.value;
                value[0] = destinationX + translateX;
                value[1] = destinationY + translateY;
                destinationPositionRaw.dirty = false;
                ((Function0) destinationPositionRaw.callback).invoke();
            } finally {
                lock.unlock();
            }
        } else {
            float[] value = (float[]) destinationPositionRaw.value;
            value[0] = destinationX + translateX;
            value[1] = destinationY + translateY;
            destinationPositionRaw.dirty = false;
            ((Function0) destinationPositionRaw.callback).invoke();
        }
    }

    /**
     * Source-side setter with the same four size cases as setBoundsWithRadius, routed through
     * setRadiusScaled. Rotation and both position coordinates are stored without a finite check,
     * so NaN is stored rather than skipped, unlike in setPositionWithRadiusScaled.
     */
    public final void setPositionAndRadius(float sourceX,
                                           float sourceY,
                                           float sourceWidth,
                                           float sourceHeight,
                                           float sourceRotation) {
        if (threadSafe) {
            lock.lock();
            try {
                if ((!Float.isInfinite(sourceWidth) && !Float.isNaN(sourceWidth))
                        && (Float.isInfinite(sourceHeight) || Float.isNaN(sourceHeight))
                        ) {
                    setRadiusScaled(sourceWidth);
                } else if ((Float.isInfinite(sourceWidth) || Float.isNaN(sourceWidth))
                        && (!Float.isInfinite(sourceHeight) && !Float.isNaN(sourceHeight))
                        ) {
                    setRadiusScaled(sourceHeight);
                } else if ((!Float.isInfinite(sourceWidth) && !Float.isNaN(sourceWidth))
                        && (!Float.isInfinite(sourceHeight) && !Float.isNaN(sourceHeight))
                        ) {
                    setSourceWidth(sourceWidth);
                    setSourceHeight(sourceHeight);
                }

                setSourceRotation(sourceRotation);

                // The position is written into the source array in place. The flag is then cleared
                // so the written values survive, and the callback marks the destination position
                // dirty.
                float[] value = (float[]) sourcePositionRaw.value;
                value[0] = sourceX;
                value[1] = sourceY;

                sourcePositionRaw.dirty = false;
                ((Function0) sourcePositionRaw.callback).invoke();
            } finally {
                lock.unlock();
            }
        } else {
            if ((!Float.isInfinite(sourceWidth) && !Float.isNaN(sourceWidth))
                    && (Float.isInfinite(sourceHeight) || Float.isNaN(sourceHeight))
                    ) {
                setRadiusScaled(sourceWidth);
            } else if ((Float.isInfinite(sourceWidth) || Float.isNaN(sourceWidth))
                    && (!Float.isInfinite(sourceHeight) && !Float.isNaN(sourceHeight))
                    ) {
                setRadiusScaled(sourceHeight);
            } else if ((!Float.isInfinite(sourceWidth) && !Float.isNaN(sourceWidth))
                    && (!Float.isInfinite(sourceHeight) && !Float.isNaN(sourceHeight))
                    ) {
                setSourceWidth(sourceWidth);
                setSourceHeight(sourceHeight);
            }

            setSourceRotation(sourceRotation);

            float[] value = (float[]) sourcePositionRaw.value;
            value[0] = sourceX;
            value[1] = sourceY;

            sourcePositionRaw.dirty = false;
            ((Function0) sourcePositionRaw.callback).invoke();
        }
    }

    public final void setPositionWithRadius(double normalizedPositionX,
                                            double normalizedPositionY,
                                            float sourceRotation,
                                            double normalizedRadius) {
        // Passing NaN as the height makes normalizedRadius act as a radius. It is multiplied by
        // the shorter context side, becomes the longer source side, and the ratio is kept.
        setPositionWithRadiusScaled(normalizedPositionX, normalizedPositionY,
                sourceRotation,
                normalizedRadius,
                Double.NaN);
    }


    /**
     * Normalized sizes are scaled by the shorter context side, and positions by the context side
     * of their own axis. Example: in a 1000 x 500 context, width 0.2 and height 0.1 become 100 x
     * 50, and position (0.5, 0.5) becomes (500, 250). A non-finite argument leaves its part
     * unchanged.
     */
    public final void setPositionWithRadiusScaled(double normalizedPositionX,
                                                  double normalizedPositionY,
                                                  float sourceRotation,
                                                  double normalizedWidth,
                                                  double normalizedHeight) {

        if (threadSafe) {
            lock.lock();
            try {
                boolean isWidthNumber = !Double.isInfinite(normalizedWidth) && !Double.isNaN(normalizedWidth);
                boolean isHeightNumber = !Double.isInfinite(normalizedHeight) && !Double.isNaN(normalizedHeight);

                if (isWidthNumber && !isHeightNumber) {
                    setRadiusScaled((float) (normalizedWidth * getMinContextSize()));
                } else if (!isWidthNumber && isHeightNumber) {
                    setRadiusScaled((float) (normalizedHeight * getMinContextSize()));
                } else if (isWidthNumber && isHeightNumber) {
                    setSourceWidth((float) (normalizedWidth * getMinContextSize()));
                    setSourceHeight((float) (normalizedHeight * getMinContextSize()));
                }

                if (!Float.isInfinite(sourceRotation) && !Float.isNaN(sourceRotation)) {
                    setSourceRotation(sourceRotation);
                }

                boolean isSourceXNumber = !Double.isInfinite(normalizedPositionX) && !Double.isNaN(normalizedPositionX);
                boolean isSourceYNumber = !Double.isInfinite(normalizedPositionY) && !Double.isNaN(normalizedPositionY);

                // Each finite coordinate is stored on its own and fires the callback. Setting both
                // coordinates marks the destination position dirty twice, which only sets the same
                // flag again.
                if (isSourceXNumber) {
                    ((float[]) sourcePositionRaw.value)[0] = (float) (normalizedPositionX * sourceContextWidth);
                    sourcePositionRaw.dirty = false;
                    ((Function0) sourcePositionRaw.callback).invoke();
                }
                if (isSourceYNumber) {
                    ((float[]) sourcePositionRaw.value)[1] = (float) (normalizedPositionY * sourceContextHeight);
                    sourcePositionRaw.dirty = false;
                    ((Function0) sourcePositionRaw.callback).invoke();
                }
            } finally {
                lock.unlock();
            }
        } else {
            boolean isWidthNumber = !Double.isInfinite(normalizedWidth) && !Double.isNaN(normalizedWidth);
            boolean isHeightNumber = !Double.isInfinite(normalizedHeight) && !Double.isNaN(normalizedHeight);

            if (isWidthNumber && !isHeightNumber) {
                setRadiusScaled((float) (normalizedWidth * getMinContextSize()));
            } else if (!isWidthNumber && isHeightNumber) {
                setRadiusScaled((float) (normalizedHeight * getMinContextSize()));
            } else if (isWidthNumber && isHeightNumber) {
                setSourceWidth((float) (normalizedWidth * getMinContextSize()));
                setSourceHeight((float) (normalizedHeight * getMinContextSize()));
            }

            if (!Float.isInfinite(sourceRotation) && !Float.isNaN(sourceRotation)) {
                setSourceRotation(sourceRotation);
            }

            boolean isSourceXNumber = !Double.isInfinite(normalizedPositionX) && !Double.isNaN(normalizedPositionX);
            boolean isSourceYNumber = !Double.isInfinite(normalizedPositionY) && !Double.isNaN(normalizedPositionY);

            if (isSourceXNumber) {
                ((float[]) sourcePositionRaw.value)[0] = (float) (normalizedPositionX * sourceContextWidth);
                sourcePositionRaw.dirty = false;
                ((Function0) sourcePositionRaw.callback).invoke();
            }
            if (isSourceYNumber) {
                ((float[]) sourcePositionRaw.value)[1] = (float) (normalizedPositionY * sourceContextHeight);
                sourcePositionRaw.dirty = false;
                ((Function0) sourcePositionRaw.callback).invoke();
            }
        }
    }

    /**
     * abstract setter of values that will update all other values inside the obj
     * Call this function with integer to in case sourceWidth
     * and sourceHeight is represented in pixel width and height.
     *
     * @param transformation    The Matrix to apply to the frame model context.
     * @param sourceWidthInt    The source width represented by the frame model view projection matrix in pixel.
     * @param sourceHeightInt   The source height represented by the frame model view projection matrix in pixel.
     */
    public final void setTransformationInt(TransformMatrix transformation,
                                           int sourceWidthInt, int sourceHeightInt) {
        // The pixel sizes are widened to double and passed on; otherwise the behaviour is that of
        // setTransformation.
        setTransformation(transformation, sourceWidthInt, sourceHeightInt);
    }

    /**
     * abstract setter of values that will update all other values inside the obj
     *
     * @param transformation    The Matrix of the screen model context.
     * @param sourceWidth       The source width represented by the screen model view projection matrix in screen units.
     * @param sourceHeight      The source height represented by the screen model view projection matrix in screen units.
     */
    public final void setTransformation(TransformMatrix transformation,
                                        double sourceWidth, double sourceHeight) {
        // All the work is in updateTransformation; this wrapper only adds the lock when threadSafe
        // is set.
        if (threadSafe) {
            lock.lock();
            try {
                updateTransformation(transformation, sourceWidth, sourceHeight);
            } finally {
                lock.unlock();
            }
        } else {
            updateTransformation(transformation, sourceWidth, sourceHeight);
        }
    }

    /**
     * Stores the context size and copies the matrix, resetting it instead when null, then
     * refreshes the inverse from it. Each destination value is then marked dirty exactly when its
     * source value is clean. A valid source value is kept and its destination re-derived through
     * the new matrix; a dirty source keeps its destination, and the source is later derived from
     * that destination through the new inverse.
     */
    public final void updateTransformation(TransformMatrix transformation,
                                           double sourceWidth, double sourceHeight) {
        this.sourceContextWidth = sourceWidth;
        this.sourceContextHeight = sourceHeight;
        if (transformation == null) {
            this.transformation.reset();
        } else {
            this.transformation.set(transformation);
        }

        // Recomputes inverseTransformation from the new matrix before any getter can use it to
        // derive source values.
        this.transformation.invert(inverseTransformation);

        // Example: after setPositionAndRadius the source flags are clear, so every destination
        // flag becomes true, and the next destination read maps the stored source through the new
        // matrix. The source flags themselves are not touched.
        destinationWidthRaw.dirty = !sourceWidthRaw.dirty;
        destinationHeightRaw.dirty = !sourceHeightRaw.dirty;
        destinationPositionRaw.dirty = !sourcePositionRaw.dirty;
        destinationRotationRaw.dirty = !sourceRotationRaw.dirty;
    }

    @Override
    public final String toString() {
        // Reading through the getters can recompute dirty values, so building this string also
        // clears dirty flags.
        return "TransformedVector(" +
                "sourceContextWidth=" + sourceContextWidth +
                ", sourceContextHeight=" + sourceContextHeight +
                ", transformation=" + transformation +
                ", sourceRotationRaw=" + getSourceRotation() +
                ", destinationRotationRaw=" + getDestinationRotation() +
                ", sourceRadiusRaw=" + getSourceRadius() +
                ", destinationRadiusRaw=" + getDestinationRadius() +
                ", sourcePositionRaw=" + Arrays.toString(getSourcePosition()) +
                ", destinationPositionRaw=" + Arrays.toString(getDestinationPosition()) +
                ")";
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void reset() {
        // Both matrices are reset, the context returns to 1 x 1 and every flag is set, but stored
        // numbers are kept. With both sides dirty, the first read of a value derives the
        // counterpart from this side's stored number, then derives this side back from that
        // counterpart.
        inverseTransformation.reset();
        transformation.reset();

        sourceContextWidth = 1;
        sourceContextHeight = 1;

        sourcePositionRaw.dirty = true;
        sourceRotationRaw.dirty = true;
        sourceWidthRaw.dirty = true;
        sourceHeightRaw.dirty = true;

        destinationPositionRaw.dirty = true;
        destinationRotationRaw.dirty = true;
        destinationWidthRaw.dirty = true;
        destinationHeightRaw.dirty = true;
    }

    @Override
    public final void recycle() {
        // Hands this object to the shared POOL.
        POOL.recycle(this);
    }

}
