package app.milatia;

import android.os.Handler;
import android.os.Looper;

import app.animation.ChoreographerDispatcher;
import com.instabug.apm.di.f_2;
import com.instabug.library.util.threading.d_2;

/**
 * The UI traces' shared pieces: one frame dispatcher, on the main thread, for every tracer.
 */
public final class MilaTiaDependencies {
    private static ChoreographerDispatcher milaTiaDispatcher;

    private MilaTiaDependencies() {
    }

    public static synchronized ChoreographerDispatcher getMilaTiaDispatcher() {
        if (milaTiaDispatcher == null) {
            milaTiaDispatcher = new ChoreographerDispatcher(new Handler(Looper.getMainLooper()), d_2.j("MilaTiaDispatcher"), f_2.w0());
        }
        return milaTiaDispatcher;
    }
}
