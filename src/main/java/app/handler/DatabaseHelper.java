package app.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * The merged helper's context kind (task type 1), the one the photo editor's activity makes: bound to the
 * activity's (themed) context, weakly, with a handler on the calling thread's looper.
 * The merged class's other kinds (bug-report SDK tasks, gallery saves, Room statements) wait with it in
 * src/left-out/java/app/handler/DatabaseHelper.kt.
 */
public final class DatabaseHelper {
    public final int taskType;
    public final WeakReference<Context> context;
    public final Handler handler;

    public DatabaseHelper(Context context) {
        this.taskType = 1;
        this.context = new WeakReference<>(context);
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
