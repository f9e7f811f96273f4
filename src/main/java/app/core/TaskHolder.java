package app.core;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import screenshot.BitmapListener;

/**
 * The layouts a data-binding class includes, slot by slot: for the view at each binding index,
 * the binding indexes, layout ids and layout names of its included layouts. The bug-report SDK's
 * holders merged under this name: a debouncer (its latest value in tertiary, its pending run and
 * its scheduler), a lazy value (kept in tertiary, made again by its factory once cleared) and a capture's task (its
 * bitmap or error handed to the listener it keeps in tertiary; the launcher that makes it is in no file).
 */
public class TaskHolder implements BitmapListener {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public Object tertiary;
    public Object pendingFuture;
    public Object scheduler;
    private Function0 factory;

    public TaskHolder(Function0 factory, Object tertiary, Object scheduler) {
        this(0);
        this.factory = factory;
        this.tertiary = tertiary;
        this.scheduler = scheduler;
    }

    public synchronized Object invoke() {
        if (tertiary == null) {
            tertiary = factory.invoke();
        }
        return tertiary;
    }

    public TaskHolder(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        indexes[index] = includeIndexes;
        layoutIds[index] = includeLayoutIds;
        layouts[index] = includeLayouts;
    }

    @Override
    public void onError(Throwable throwable) {
        if (tertiary instanceof BitmapListener) {
            ((BitmapListener) tertiary).onError(throwable);
        }
    }

    @Override
    public void onSuccess2(Bitmap bitmap) {
        if (tertiary instanceof BitmapListener) {
            ((BitmapListener) tertiary).onSuccess2(bitmap);
        }
    }
}
