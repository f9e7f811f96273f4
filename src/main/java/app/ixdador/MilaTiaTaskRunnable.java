package app.ixdador;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.d_2;
import com.instabug.bug.model.a;
import com.instabug.bug.o_2;
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.proactive.BeldaNorCallback;
import app.proactive.BeldaNorPresenter;

/**
 * The merged runnable of the SDK's screens, by kind; of its kinds the build has kind 0, the cross-platform UI trace
 * handler's screen paused (its running traces ended), and kind 3, the proactive prompt's
 * "report": the report is counted and started with its frustrating experience, and the screen the prompt opened
 * over is saved as its screenshot, handed to the prompt's screenshot callback, which opens the report.
 */
public final class MilaTiaTaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public MilaTiaTaskRunnable(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The cross-platform handler's screen paused: the traces still running end with the pause
            CrossPlatformMilaTiaHandler handler = (CrossPlatformMilaTiaHandler) owner;
            handler.getTraceRepository().c(second != null
                    ? ((androidx.camera.core.impl.utils.q_2) second).a() : System.currentTimeMillis());
            return;
        }
        if (kind != 3) {
            return;
        }
        BeldaNorPresenter presenter = (BeldaNorPresenter) owner;
        d_2.n(presenter.reportedKey);
        Object view = presenter.b_4.get();
        if (view == null) {
            return;
        }
        a report = new a(UUID.randomUUID().toString(), "bug");
        report.frustratingExperienceType = (String) first;
        report.frustratingExperienceId = (Long) second;
        o_2.e().a_3 = report;
        ProactiveReportingDialogActivity prompt = (ProactiveReportingDialogActivity) view;
        BeldaNorCallback callback = new BeldaNorCallback(presenter);
        com.instabug.library.util.threading.d_2.o(() -> {
            Activity shown = prompt.underneath.get();
            if (shown == null) {
                callback.x(new IllegalStateException("No screen to capture"));
                return;
            }
            try {
                View root = shown.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(prompt.getCacheDir(), "proactive_" + report.id + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                callback.r(Uri.fromFile(file));
            } catch (Exception | OutOfMemoryError e) {
                callback.x(e);
            }
        });
    }
}
