package app.milatia;

import android.os.Handler;
import android.os.Looper;

import app.animation.ChoreographerDispatcher;
import com.instabug.apm.di.f_2;
import com.instabug.library.util.threading.d_2;

/**
 * The UI traces' shared pieces: one frame dispatcher, on the main thread, for every tracer, and one repository of
 * the traces for every UI trace handler.
 */
public final class MilaTiaDependencies {
    private static ChoreographerDispatcher milaTiaDispatcher;
    public static final com.instabug.apm.milatia.repo.b_2 milaTiaRepository = new com.instabug.apm.milatia.repo.b_2();

    private MilaTiaDependencies() {
    }

    public static com.instabug.apm.milatia.repo.a getMilaTiaRepository() {
        return milaTiaRepository;
    }

    public static synchronized ChoreographerDispatcher getMilaTiaDispatcher() {
        if (milaTiaDispatcher == null) {
            milaTiaDispatcher = new ChoreographerDispatcher(new Handler(Looper.getMainLooper()), d_2.j("MilaTiaDispatcher"), f_2.w0());
        }
        return milaTiaDispatcher;
    }
}
