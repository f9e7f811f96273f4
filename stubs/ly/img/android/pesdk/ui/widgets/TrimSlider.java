/*
 * Stand-in for the photo editor SDK's trim slider (not served, in no file of the tree): a video timeline over the
 * visible time range with a start and an end handle and the playback position. The times are read and written
 * through the functions its subclass sets; a handle dragged sets its time, the range between them dragged moves both
 * (its duration kept), a touch elsewhere seeks; the drag's end is told. While the controls are off it takes no touch.
 * The theme flags are kept as set (this slider draws the same under each).
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;

import java.util.Locale;

import editor.StateView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ly.img.android.pesdk.backend.model.TrimmableMediaSource;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.utils.MathUtils;

public class TrimSlider extends StateView {
    public enum DraggedThump { START, END, RANGE, CURRENT }

    public static final class ThemeReader {
        private final SparseBooleanArray flags = new SparseBooleanArray();

        public void d(int key, boolean value) {
            flags.put(key, value);
        }
    }

    public final ThemeReader themeReader = new ThemeReader();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checkLimits = true;
    private boolean controlsEnabled = true;
    private long minVisibleTime = 0L;
    private long maxVisibleTime = 1L;
    private Function0<Long> getStartTime = () -> minVisibleTime;
    private Function1<Long, Unit> setStartTime = time -> Unit.INSTANCE;
    private Function0<Long> getEndTime = () -> maxVisibleTime;
    private Function1<Long, Unit> setEndTime = time -> Unit.INSTANCE;
    private Function0<Long> getCurrentTime = () -> minVisibleTime;
    private Function1<Long, Long> setCurrentTime = time -> time;
    private Function2<Long, Long, Unit> setStartAndDuration = (start, duration) -> Unit.INSTANCE;
    private Function1<DraggedThump, Unit> onSeekDone = thump -> Unit.INSTANCE;
    private DraggedThump dragged;
    private long rangeGrabOffset;

    public TrimSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        paint.setTextSize(12 * density);
    }

    public void setCheckLimits(boolean checkLimits) {
        this.checkLimits = checkLimits;
    }

    public void setMinVisibleTimeInNano(long time) {
        minVisibleTime = time;
        invalidate();
    }

    public void setMaxVisibleTimeInNano(long time) {
        maxVisibleTime = time;
        invalidate();
    }

    public void setGetStartTimeInNanoseconds(Function0<Long> function) {
        getStartTime = function;
    }

    public void setSetStartTimeInNanoseconds(Function1<Long, Unit> function) {
        setStartTime = function;
    }

    public void setGetEndTimeInNanoseconds(Function0<Long> function) {
        getEndTime = function;
    }

    public void setSetEndTimeInNanoseconds(Function1<Long, Unit> function) {
        setEndTime = function;
    }

    public void setGetCurrentTimeInNanoseconds(Function0<Long> function) {
        getCurrentTime = function;
    }

    public void setSetCurrentTimeInNanoseconds(Function1<Long, Long> function) {
        setCurrentTime = function;
    }

    public void setSetStartAndDuration(Function2<Long, Long, Unit> function) {
        setStartAndDuration = function;
    }

    public void setOnSeekDone(Function1<DraggedThump, Unit> function) {
        onSeekDone = function;
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    public long getStartTimeInNanoseconds() {
        return getStartTime.invoke();
    }

    public long getEndTimeInNanoseconds() {
        return getEndTime.invoke();
    }

    // The video source stand-in knows no frame rate: a frame lasts 1/60 s.
    public long getSingleFrameDuration() {
        return 1000000000L / 60;
    }

    // The composition's part the player is on, if any.
    public TrimmableMediaSource getSelectedVideo() {
        return stateHandler == null ? null : stateHandler.getStateModel(VideoState.class).getSourcePart();
    }

    // A time's label, minutes, seconds and tenths.
    public String m(long timeInNanoseconds) {
        long tenths = Math.max(timeInNanoseconds, 0L) / 100000000L;
        return String.format(Locale.ROOT, "%d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10);
    }

    private float toX(long time) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * (time - minVisibleTime) / Math.max(maxVisibleTime - minVisibleTime, 1L);
    }

    private long toTime(float x) {
        float width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 1);
        long time = minVisibleTime + (long) ((x - getPaddingLeft()) / width * (maxVisibleTime - minVisibleTime));
        return checkLimits ? MathUtils.clamp(time, minVisibleTime, maxVisibleTime) : time;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!controlsEnabled) {
            return false;
        }
        long time = toTime(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float reach = 24 * density;
                long start = getStartTimeInNanoseconds();
                long end = getEndTimeInNanoseconds();
                if (Math.abs(event.getX() - toX(start)) <= reach) {
                    dragged = DraggedThump.START;
                } else if (Math.abs(event.getX() - toX(end)) <= reach) {
                    dragged = DraggedThump.END;
                } else if (time > start && time < end) {
                    dragged = DraggedThump.RANGE;
                    rangeGrabOffset = time - start;
                } else {
                    dragged = DraggedThump.CURRENT;
                    setCurrentTime.invoke(time);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragged == DraggedThump.START) {
                    setStartTime.invoke(time);
                } else if (dragged == DraggedThump.END) {
                    setEndTime.invoke(time);
                } else if (dragged == DraggedThump.RANGE) {
                    setStartAndDuration.invoke(time - rangeGrabOffset, getEndTimeInNanoseconds() - getStartTimeInNanoseconds());
                } else if (dragged != null) {
                    setCurrentTime.invoke(time);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragged != null) {
                    onSeekDone.invoke(dragged);
                    dragged = null;
                }
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - paint.getTextSize();
        long start = getStartTimeInNanoseconds();
        long end = getEndTimeInNanoseconds();
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, paint);
        paint.setColor(controlsEnabled ? 0x99FFFFFF : 0x55FFFFFF);
        canvas.drawRect(toX(start), top, toX(end), bottom, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(toX(start) - 2 * density, top, toX(start) + 2 * density, bottom, paint);
        canvas.drawRect(toX(end) - 2 * density, top, toX(end) + 2 * density, bottom, paint);
        canvas.drawText(m(start), toX(start), getHeight() - getPaddingBottom(), paint);
        canvas.drawText(m(end), toX(end), getHeight() - getPaddingBottom(), paint);
        float current = toX(getCurrentTime.invoke());
        canvas.drawLine(current, top, current, bottom, paint);
    }
}
