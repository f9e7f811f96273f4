/*
 * Applies a final transformation to an EditorShowState when an animation finishes normally, using
 * the progress and the start and end positions held in its public fields. A cancelled flag,
 * cleared on start and set on cancel, keeps a cancelled run from applying its end state, since
 * Android calls onAnimationEnd after onAnimationCancel as well.
 */
package ly.img.android.pesdk.backend.model.state;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class ShowStateAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    /**
     * Both position arrays are final two-element arrays, so callers fill the two slots in place.
     */
    public final float[] endPosition;
    public float progress;
    public final EditorShowState state;
    public final float[] startPosition;

    public ShowStateAnimatorListener(EditorShowState state) {
        this.state = state;
        this.startPosition = new float[]{0.0f, 0.0f};
        this.endPosition = new float[]{0.0f, 0.0f};
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.cancelled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (!this.cancelled) {
            this.state.setTransformation(this.progress, this.startPosition, this.endPosition);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Reset here so a listener reused for a later run applies its transformation again.
        this.cancelled = false;
    }
}
