package ly.img.android.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a square focus marker where the view is touched and starts a camera focus and metering
 * action at that point.
 */
public final class FocusRectView extends View implements FocusListener {
    public static final int INITIAL_STATE;
    /**
     * -1 is the ARGB int for opaque white, the color the marker starts with on every touch.
     */
    private static final int TARGET_START_COLOR = -1;
    public final ArgbEvaluator colorEvaluator;
    public AnimatorSet animator;
    public float focusAlpha;
    public int focusColor;
    public MultiRect focusRect;
    public final float density = getResources().getDisplayMetrics().density;
    public final PointConverter pointConverter = new PointConverter(this);
    public final Paint paint;

    public FocusRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.colorEvaluator = new ArgbEvaluator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(TARGET_START_COLOR);
        // Stroke style is set twice; the second call on the constructor's last line has no further
        // effect.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final int getFocusColor() {
        return this.focusColor;
    }

    @Keep
    public final void setFocusColor(int color) {
        this.focusColor = color;
        invalidate();
    }

    @Keep
    public final float getFocusAlpha() {
        return this.focusAlpha;
    }

    @Keep
    public final void setFocusAlpha(float alpha) {
        this.focusAlpha = alpha;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A zero alpha means nothing is drawn, so focusRect may still be null before the first
        // touch.
        if (!(this.focusAlpha == 0.0f)) {
            Paint paint = this.paint;
            paint.setStrokeWidth(this.density * 2.0f);
            paint.setColor(this.focusColor);
            // Alpha maps from 0..1 to 0..255; for example 0.5 gives 128.
            paint.setAlpha(Math.round(255 * this.focusAlpha));
            MultiRect multiRect = this.focusRect;
            Intrinsics.checkNotNull(multiRect);
            canvas.drawRect(multiRect, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean onTouchEvent = super.onTouchEvent(event);
        getMeasuredWidth();
        getMeasuredHeight();
        synchronized (this) {
            int size = FlowUtils.roundToInt(this.density * 50.0f);
            // A square about 50 dp wide is centered on the touch. At density 2 the size is 100, so
            // a touch at (300, 400) gives the rect 250,350 to 350,450.
            MultiRect obtain = MultiRect.obtain((int) (event.getX() - ((float) (size / 2))), (int) (event.getY() - ((float) (size / 2))), (int) (event.getX() + ((float) (size / 2))), (int) (event.getY() + ((float) (size / 2))));
            Intrinsics.checkNotNullExpressionValue(obtain, "obtain(\n            (eve…ze / 2).toInt()\n        )");
            Animator animator = this.animator;
            if (animator != null) {
                // A running marker animation is cancelled so it cannot overwrite the new rect,
                // alpha and color reset below.
                animator.cancel();
            }
            MultiRect previous = this.focusRect;
            this.focusRect = obtain;
            this.focusAlpha = 1.0f;
            this.focusColor = TARGET_START_COLOR;
            invalidate();
            com.symero.planyourgramScheduler.utils.paymentHelper.e_2 helper = CameraController.sharedHelper;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            CameraController controller = helper.f(context);
            // The controller reports focus results back to this view.
            controller.focusListener = this;
            PointConverter pointConverter = this.pointConverter;
            // The metering point is built from coordinates normalized to 0..1 by the view's
            // measured size.
            MeteringPoint meteringPoint = pointConverter.createPoint(event.getX(), event.getY());
            FocusMeteringAction.Builder actionBuilder = new FocusMeteringAction.Builder(meteringPoint);
            final FocusMeteringAction action = actionBuilder.build();
            // The camera is read under the controller's lock, and focus is skipped while no camera
            // is bound.
            synchronized (controller) {
                androidx.camera.core.Camera camera = controller.camera;
                if (camera != null) {
                    CameraControl cameraControl = camera.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.startFocusAndMetering(action).addListener(() -> showFocused(controller), controller.mainExecutor);
                    }
                }
            }
            // The previously drawn pooled rect is recycled now that focusRect refers to the new one.
            if (previous != null) {
                previous.recycle();
            }
        }
        return onTouchEvent;
    }

    // The focus result's feedback, on the view the controller reports to: fades in and turns to
    // opaque green over 500 ms, waits 1000 ms, then fades out over 500 ms.
    private static void showFocused(CameraController controller) {
        FocusListener focusListener = controller.focusListener;
        if (focusListener != null) {
            FocusRectView focusView = (FocusRectView) focusListener;
            Animator running = focusView.animator;
            if (running != null) {
                // Any running focus animation is cancelled first so two animations never drive
                // the same view at once.
                running.cancel();
            }
            AnimatorSet animSet = new AnimatorSet();
            AnimatorSet in = new AnimatorSet();
            ValueAnimator colorAnim = ValueAnimator.ofObject(focusView.colorEvaluator, focusView.getFocusColor(), -16711936);
            colorAnim.addUpdateListener(animation -> focusView.setFocusColor((Integer) animation.getAnimatedValue()));
            in.playTogether(ObjectAnimator.ofFloat(focusView, "focusAlpha", focusView.getFocusAlpha(), 1.0F), colorAnim);
            in.setDuration(500L);
            AnimatorSet out = new AnimatorSet();
            out.playTogether(ObjectAnimator.ofFloat(focusView, "focusAlpha", 1.0F, 0.0F));
            out.setStartDelay(1000L);
            out.setDuration(500L);
            animSet.playSequentially(in, out);
            // The set is stored so the next focus event can cancel it.
            focusView.animator = animSet;
            animSet.start();
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
