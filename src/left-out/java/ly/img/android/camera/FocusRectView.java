package ly.img.android.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.camera2.internal.o_2;
import androidx.camera.core.s0_2;
import androidx.camera.core.v_2;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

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

    @kotlin.d_2
    public final void setFocusColor(int color) {
        this.focusColor = color;
        invalidate();
    }

    @kotlin.d_2
    public final float getFocusAlpha() {
        return this.focusAlpha;
    }

    @kotlin.d_2
    public final void setFocusAlpha(float alpha) {
        this.focusAlpha = alpha;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        io.sentry.util.a.p(canvas, "canvas");
        // A zero alpha means nothing is drawn, so focusRect may still be null before the first
        // touch.
        if (!(this.focusAlpha == 0.0f)) {
            Paint paint = this.paint;
            paint.setStrokeWidth(this.density * 2.0f);
            paint.setColor(this.focusColor);
            // Alpha maps from 0..1 to 0..255; for example 0.5 gives 128.
            paint.setAlpha(Math.round(255 * this.focusAlpha));
            MultiRect multiRect = this.focusRect;
            io.sentry.util.a.m(multiRect);
            canvas.drawRect(multiRect, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        io.sentry.util.a.p(event, "event");
        boolean onTouchEvent = super.onTouchEvent(event);
        getMeasuredWidth();
        getMeasuredHeight();
        synchronized (this) {
            int size = FlowUtils.H(this.density * 50.0f);
            // A square about 50 dp wide is centered on the touch. At density 2 the size is 100, so
            // a touch at (300, 400) gives the rect 250,350 to 350,450.
            MultiRect obtain = MultiRect.obtain((int) (event.getX() - ((float) (size / 2))), (int) (event.getY() - ((float) (size / 2))), (int) (event.getX() + ((float) (size / 2))), (int) (event.getY() + ((float) (size / 2))));
            io.sentry.util.a.o(obtain, "obtain(\n            (eve…ze / 2).toInt()\n        )");
            Animator animator = this.animator;
            if (animator != null) {
                // A running marker animation is cancelled so it cannot overwrite the new rect,
                // alpha and color reset below.
                animator.cancel();
            }
            this.focusRect = obtain;
            this.focusAlpha = 1.0f;
            this.focusColor = TARGET_START_COLOR;
            invalidate();
            com.symero.planyourgramScheduler.utils.paymentHelper.e_2 helper = CameraController.sharedHelper;
            Context context = getContext();
            io.sentry.util.a.o(context, "context");
            CameraController controller = helper.f(context);
            // The controller reports focus results back to this view.
            controller.focusListener = this;
            PointConverter pointConverter = this.pointConverter;
            // Touch position in normalized view coordinates
            PointF normalized = pointConverter.a(event.getX(), event.getY());
            float x = normalized.x;
            float y = normalized.y;
            Rational rational = this.pointConverter.a;
            // The metering point is built from coordinates normalized to 0..1 by the view's
            // measured size.
            s0_2 meteringPoint = new s0_2(x, y, rational);
            v_2 actionBuilder = new v_2(meteringPoint);
            final v_2 action = new v_2(actionBuilder);
            // The camera is read under the controller's lock, and focus is skipped while no camera
            // is bound.
            synchronized (controller) {
                androidx.camera.core.j_2 camera = controller.camera;
                if (camera != null) {
                    o_2 cameraControl = camera.a();
                    if (cameraControl != null) {
                        cameraControl.o(action).addListener(new com.symero.planyourgramScheduler.screens.tagging.location.d_2(controller, 11), controller.mainExecutor);
                    }
                }
            }
            // The pooled rect is recycled while focusRect still refers to it, so a later draw uses
            // a returned object.
            obtain.recycle();
        }
        return onTouchEvent;
    }

    static {
        INITIAL_STATE = 0;
    }
}
