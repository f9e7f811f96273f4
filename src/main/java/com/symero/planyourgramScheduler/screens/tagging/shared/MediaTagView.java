/*
 * A FrameLayout tag label that places itself over an image at the tag's fractional x and y inside
 * outerBounds. bind must run first: it stores the tag and bounds, sets the title, wires the click
 * and delete handlers when a lifecycle owner is reachable, and waits for a non-zero measurement.
 * layoutTag then turns the ratios into an anchor point and builds a rectangle centred on it. It
 * clamps that rectangle into the bounds with clampBounds, picks the pointer side with chooseEdge,
 * sets the layout margins, and installs a TagBubbleDrawable through applyBackground with the
 * pointer moved toward the anchor.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared;

import android.content.Context;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import geometry.SizeUtils;

import kotlin.NoWhenBranchMatchedException;

import tags.MediaTag;
import kotlin.jvm.internal.Intrinsics;

public final class MediaTagView
        extends FrameLayout {

    public Function1<MediaTag, Unit> touchListener;

    public Function3<Float, Float, MediaTag, Unit> dragListener;

    /**
     * bind sets this field, and layoutTag throws through Intrinsics if it runs before bind.
     */
    public MediaTag mediaTag;

    /**
     * This is the box, in the same coordinates as the layout margins, that the tag must stay
     * inside; the tag's x and y are fractions of its width and height.
     */
    public RectF outerBounds;

    public int backgroundColor;

    public final MaterialTextView textView;

    public final AppCompatImageButton deleteButton;

    public TagBubbleDrawable tagBackground;

    /**
     * It starts at zero size, so the label adds nothing to the tag height or to the pointer
     * minimum until it is replaced.
     */
    public SizeF labelSize = new SizeF(0.0F, 0.0F);

    public boolean hasPointerCircle;

    public int strokeColor;

    public int textColor;

    public float pointerCircleRadius;

    /**
     * This is fixed at construction, unlike pointerCircleRadius, which is not final.
     */
    public final float pointerPadding;

    public float pointerOffset;

    public float touchX;

    public float touchY;

    public MediaTagView(int layoutId, Context context) {

        super(context, null, 0);
        backgroundColor = -65536;

        strokeColor = -16776961;

        textColor = -1;

        pointerCircleRadius = com.bumptech.glide.c_2.j(8);

        pointerPadding = com.bumptech.glide.c_2.j(6);

        // Inflation must come before the findViewById calls, which fail their null checks if the
        // layout lacks either id.
        inflate(context, layoutId, this);

        View viewById = findViewById(R.id.text_view_name);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        textView = (MaterialTextView) viewById;

        View deleteView = findViewById(R.id.button_delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        deleteButton = (AppCompatImageButton) deleteView;

        setOnTouchListener(new DispatchingTouchListener(this, 7));

    }

    public static final void layoutTag(MediaTagView mediaTagView, float tagWidth, float tagHeight) {
        if (mediaTagView.mediaTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaTag");
            throw null;
        }
        Float x = mediaTagView.mediaTag.getX();
        // If either ratio is null the method returns, leaving the layout and background unchanged.
        if (x == null) return;
        float xRatio = x;

        if (mediaTagView.mediaTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaTag");
            throw null;
        }
        Float y = mediaTagView.mediaTag.getY();
        if (y == null) return;
        float yRatio = y;

        if (mediaTagView.outerBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outerBounds");
            throw null;
        }
        // Example: bounds (0, 0, 1000, 800) with ratios 0.5 and 0.25 give an anchor at x 500, y
        // 200; the variable named height holds that y.
        float anchorX = mediaTagView.outerBounds.width() * xRatio + Math.abs(mediaTagView.outerBounds.left);
        if (mediaTagView.outerBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outerBounds");
            throw null;
        }
        float height = mediaTagView.outerBounds.height() * yRatio + Math.abs(mediaTagView.outerBounds.top);
        // The total tag height is the measured view height plus the label height plus the pointer
        // circle's share; with 60, 10 and no circle this is 70.
        float pointerCircle = ((tagHeight + mediaTagView.labelSize.getHeight()) + mediaTagView.getMeasureHeightOfPointerCircle());
        // The tag is centred on the anchor: width 200 at x 500 gives left 400 and right 600, so
        // the example rectangle is (400, 200, 600, 270).
        float tagLeft = anchorX - (tagWidth / 2.0f);
        RectF rectF = new RectF(tagLeft, height, tagLeft + tagWidth, height + pointerCircle);

        // Clamping moves the rectangle without resizing it, so afterwards the rectangle, not the
        // anchor, lies inside the bounds.
        mediaTagView.clampBounds(rectF, tagWidth, pointerCircle);

        TagPointerDrawable$Edge edge = mediaTagView.chooseEdge(rectF);

        float top;

        // TOP keeps the clamped top; BOTTOM puts the tag's bottom at the anchor y, so the tag sits
        // above the anchor. In the example 70 <= 800 - 270, so the edge is TOP and top is 200.
        switch (edge) {
            case TOP:
                top = rectF.top;
                break;
            case BOTTOM:
                top = height - pointerCircle;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        ViewGroup.LayoutParams layoutParams = mediaTagView.getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            // Both margins are truncated to whole pixels.
            layoutParams2.topMargin = (int) top;
            layoutParams2.leftMargin = (int) rectF.left;
        }
        mediaTagView.setLayoutParams(layoutParams2);

        float bubbleWidth = rectF.width();
        float bubbleHeight = rectF.height();
        float left = rectF.left;
        float pointerX;
        // Move the pointer toward the anchor, but keep it inside the tag body.
        if ((anchorX <= rectF.right) && (left <= anchorX)) {
            float centerX = (rectF.width() / 2.0f) + left;
            if (anchorX < centerX) {
                // With the anchor left of centre, let P be the base from getPointerLeft; an anchor
                // 50 px left of centre gives P - 50, but never less than labelWidth +
                // pointerOffset.
                float minPointer = mediaTagView.labelSize.getWidth() + mediaTagView.pointerOffset;
                float deltaLeft = mediaTagView.getPointerLeft(rectF) - (centerX - anchorX);
                pointerX = deltaLeft < minPointer ? minPointer : deltaLeft;
            } else if (anchorX > centerX) {
                float maxPointer = rectF.width() - mediaTagView.pointerOffset;
                float aRight = rectF.right;
                // aRight - (aRight - anchorX + centerX) reduces to anchorX - centerX, so this is P
                // plus the anchor's distance right of centre, capped at width - pointerOffset.
                float deltaRight = mediaTagView.getPointerLeft(rectF) + (aRight - (aRight - anchorX + centerX));
                pointerX = deltaRight > maxPointer ? maxPointer : deltaRight;
            } else {
                pointerX = mediaTagView.getPointerLeft(rectF);
            }
        } else {
            // An anchor outside the tag's horizontal span keeps the default pointer position.
            pointerX = mediaTagView.getPointerLeft(rectF);
        }
        mediaTagView.applyBackground(edge, bubbleWidth, bubbleHeight, pointerX);
    }

    private final float getMeasureHeightOfPointerCircle() {
        // This is the circle's diameter plus the padding when the circle is shown, otherwise 0;
        // for radius r and padding p it is 2r + p.
        return 0.0f + (hasPointerCircle ? 2 * pointerCircleRadius + pointerPadding : 0.0f);
    }

    public final float getPointerLeft(RectF rectF) {
        // The pointer base is half the tag width, shifted by an offset taken from labelSize, and
        // layoutTag moves the pointer from this base toward the anchor.
        return (rectF.width() / 2.0f) + SizeUtils.horizontalOffset(labelSize);
    }

    public final TagPointerDrawable$Edge chooseEdge(RectF rectF) {
        if (outerBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outerBounds");
            throw null;
        }
        // TOP needs free space below the rectangle at least equal to its own height; otherwise the
        // edge is BOTTOM.
        if (rectF.height() <= outerBounds.bottom - rectF.bottom) {
            return TagPointerDrawable$Edge.TOP;
        }
        return TagPointerDrawable$Edge.BOTTOM;
    }

    public final void clampBounds(RectF rectF, float pointerOffsetLeft, float pointerOffsetTop) {
        if (outerBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outerBounds");
            throw null;
        }
        // Each side check moves the rectangle back inside while keeping the given width and
        // height; if the tag is larger than the bounds, the later right and bottom checks win over
        // left and top.
        if (rectF.top < outerBounds.top) {
            rectF.top = outerBounds.top;
            rectF.bottom = outerBounds.top + pointerOffsetTop;
        }
        if (rectF.left < outerBounds.left) {
            rectF.left = outerBounds.left;
            rectF.right = outerBounds.left + pointerOffsetLeft;
        }
        if (rectF.right > outerBounds.right) {
            rectF.right = outerBounds.right;
            rectF.left = outerBounds.right - pointerOffsetLeft;
        }
        if (rectF.bottom > outerBounds.bottom) {
            rectF.bottom = outerBounds.bottom;
            rectF.top = outerBounds.bottom - pointerOffsetTop;
        }
    }

    /**
     * Each call builds a new drawable, sets it as the view background and keeps it in
     * tagBackground.
     */
    public final void applyBackground(TagPointerDrawable$Edge edge, float width, float height, float pointerX) {

        TagBubbleDrawable bubbleDrawable = new TagBubbleDrawable(edge, width, height, backgroundColor, pointerOffset, labelSize.getWidth(),
                labelSize.getHeight(), pointerX, hasPointerCircle, strokeColor, textColor,
                pointerCircleRadius, pointerPadding);

        setBackground(bubbleDrawable);

        tagBackground = bubbleDrawable;
    }

    public final void bind(MediaTag mediaTag, RectF bounds) {

        Intrinsics.checkNotNullParameter(mediaTag, "tag");

        this.mediaTag = mediaTag;

        outerBounds = bounds;

        textView.setText(mediaTag.getTitle());

        // Click handling is wired only if the view already has a lifecycle owner in its tree;
        // bound before one is reachable, it gets no handlers from this call.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
        if (lifecycle != null) {
            ViewExtensionsKt.launchClicks(this, 0L, lifecycle, Lifecycle.State.RESUMED,
                    (view, continuation) -> new MediaTagViewDefaultIndexHandler(this).invoke(view, continuation));
            ViewExtensionsKt.launchClicks(deleteButton, 0L, lifecycle, Lifecycle.State.RESUMED,
                    (view, continuation) -> new MediaTagViewMediaTagHandler(this).invoke(view, continuation));
        }

        // Once the tag is measured it is placed on the image; until then the listener stays.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero size means layout has not run yet, so the listener stays and retries on
                // the next pass; it removes itself before layoutTag, so the placement runs once
                // per bind.
                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    MediaTagView.layoutTag(MediaTagView.this, getMeasuredWidth(), getMeasuredHeight());
                }
            }
        });
    }

    public static final int DEFAULT_INDEX = 0;
}
