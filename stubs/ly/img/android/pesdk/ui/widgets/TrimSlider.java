/*
 * Stand-in for the photo editor SDK's trim slider (not served, in no file of the tree): a video timeline over the
 * visible time range with a start and an end handle and the playback position, over a strip of the video's
 * thumbnails. The times are read and written through functions (by default those of TrimSlider.kt: the selected
 * composition part's trim, else the trim settings'; its subclass sets its own); a handle dragged sets its time, the
 * range between them dragged moves both (its duration kept, or the length the trim settings fix), a touch elsewhere
 * seeks; the drag's end is told. While the controls are off it takes no touch. The theme flags are kept as set (this
 * slider draws the same under each).
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import editor.StateView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator;
import ly.img.android.pesdk.backend.model.TrimmableMediaSource;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateModel;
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
    // The thumbnails per video source by time (Z0, under Y0), the slots requested and not yet come (e1, under f1).
    public final ReentrantReadWriteLock Y0 = new ReentrantReadWriteLock();
    public final Map<VideoSource, TreeMap<Long, Bitmap>> Z0 = new HashMap<>();
    public final HashSet<Integer> e1 = new HashSet<>();
    public final ReentrantLock f1 = new ReentrantLock();
    // The labels' paint.
    public final TextPaint t1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // Whether the trim settings fix the clip's length (m1), and that length (G1): read as a drag starts.
    public boolean m1;
    public long G1;
    private final Lazy<StateModel> loadState = LazyKt.lazy(new LoadStateLookup(this));
    private final Lazy<StateModel> trimSettings = LazyKt.lazy(new TrimSettingsLookup(this));
    private final Lazy<StateModel> videoState = LazyKt.lazy(new VideoStateLookup(this));
    private final Lazy<StateModel> composition = LazyKt.lazy(new VideoCompositionSettingsLookup(this));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbnailRect = new RectF();
    private VideoThumbnailGenerator thumbnailGenerator;
    private boolean checkLimits = true;
    private boolean controlsEnabled = true;
    private long minVisibleTime = 0L;
    private long maxVisibleTime = 1L;
    private Function0<Long> getStartTime = new StartTimeProvider(this);
    private Function1<Long, Unit> setStartTime = new SetStartTimeHandler(this);
    private Function0<Long> getEndTime = new EndTimeProvider(this);
    private Function1<Long, Unit> setEndTime = new SetEndTimeHandler(this);
    private Function0<Long> getCurrentTime = new CurrentTimeProvider(this);
    private Function1<Long, Long> setCurrentTime = new SetCurrentTimeHandler(this);
    private Function2<Long, Long, Unit> setStartAndDuration = new SetStartAndDurationHandler(this);
    private Function1<DraggedThump, Unit> onSeekDone = SeekDoneHandler.INSTANCE;
    private final Function0<Long> singleFrameDuration = new SingleFrameDurationProvider(this);
    private DraggedThump dragged;
    private long rangeGrabOffset;

    public TrimSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        t1.setTextSize(12 * density);
        t1.setColor(0xFFFFFFFF);
    }

    public static LoadState d(TrimSlider slider) {
        return (LoadState) slider.loadState.getValue();
    }

    public static TrimSettings e(TrimSlider slider) {
        return (TrimSettings) slider.trimSettings.getValue();
    }

    public static VideoState f(TrimSlider slider) {
        return (VideoState) slider.videoState.getValue();
    }

    // The focus animation's step: the visible range starts at the time, its width kept.
    public static void j(TrimSlider slider, long time) {
        slider.maxVisibleTime = time + slider.maxVisibleTime - slider.minVisibleTime;
        slider.minVisibleTime = time;
        slider.invalidate();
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

    public void setStartTimeInNanoseconds(long time) {
        setStartTime.invoke(time);
    }

    public void setEndTimeInNanoseconds(long time) {
        setEndTime.invoke(time);
    }

    public long getSingleFrameDuration() {
        return singleFrameDuration.invoke();
    }

    // The composition's length.
    public long getVideoDurationInNanoseconds() {
        return ((VideoCompositionSettings) composition.getValue()).getDurationInNano();
    }

    // The composition's part the player is on, if any.
    public TrimmableMediaSource getSelectedVideo() {
        return stateHandler == null ? null : f(this).getSourcePart();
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
                TrimSettings trim = e(this);
                G1 = trim.getMinimalVideoLengthInNanoseconds();
                m1 = G1 > 0 && trim.getMaximumVideoLengthInNanoseconds() == G1;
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
        float bottom = getHeight() - getPaddingBottom() - t1.getTextSize();
        long start = getStartTimeInNanoseconds();
        long end = getEndTimeInNanoseconds();
        drawThumbnails(canvas, top, bottom);
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, paint);
        paint.setColor(controlsEnabled ? 0x99FFFFFF : 0x55FFFFFF);
        canvas.drawRect(toX(start), top, toX(end), bottom, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(toX(start) - 2 * density, top, toX(start) + 2 * density, bottom, paint);
        canvas.drawRect(toX(end) - 2 * density, top, toX(end) + 2 * density, bottom, paint);
        canvas.drawText(m(start), toX(start), getHeight() - getPaddingBottom(), t1);
        canvas.drawText(m(end), toX(end), getHeight() - getPaddingBottom(), t1);
        float current = toX(getCurrentTime.invoke());
        canvas.drawLine(current, top, current, bottom, paint);
    }

    // The strip: square slots over the visible range, each showing the thumbnail of its time (or the nearest before,
    // until it comes); a slot's thumbnail is asked once, its answer kept by ThumbnailGeneratedHandler.
    private void drawThumbnails(Canvas canvas, float top, float bottom) {
        VideoSource source = d(this).getVideoSource();
        int size = (int) (bottom - top);
        if (source == null || size <= 0) {
            return;
        }
        if (thumbnailGenerator == null) {
            thumbnailGenerator = VideoThumbnailGenerator.Companion.acquire();
        }
        int slots = (int) Math.ceil((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) size);
        for (int slot = 0; slot < slots; slot++) {
            float left = getPaddingLeft() + slot * size;
            long time = minVisibleTime + (long) ((float) slot / slots * (maxVisibleTime - minVisibleTime));
            Map.Entry<Long, Bitmap> thumbnail = null;
            Y0.readLock().lock();
            try {
                TreeMap<Long, Bitmap> thumbnails = Z0.get(source);
                if (thumbnails == null || !thumbnails.containsKey(time)) {
                    requestThumbnail(source, slot, time, size);
                }
                thumbnail = thumbnails == null ? null : thumbnails.floorEntry(time);
            } finally {
                Y0.readLock().unlock();
            }
            if (thumbnail != null && thumbnail.getValue() != null && !thumbnail.getValue().isRecycled()
                    && thumbnail.getValue().getWidth() > 1) {
                thumbnailRect.set(left, top, left + size, bottom);
                canvas.drawBitmap(thumbnail.getValue(), null, thumbnailRect, null);
            }
        }
    }

    private void requestThumbnail(VideoSource source, int slot, long time, int size) {
        f1.lock();
        try {
            if (!e1.add(slot)) {
                return;
            }
        } finally {
            f1.unlock();
        }
        thumbnailGenerator.requestThumbnail(source, time, size, size, slot, new ThumbnailGeneratedHandler(this));
    }

    @Override
    public void onStateHandlerDetached(StateHandler stateHandler) {
        super.onStateHandlerDetached(stateHandler);
        if (thumbnailGenerator != null) {
            thumbnailGenerator.release();
            thumbnailGenerator = null;
        }
    }
}
