package compression;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.files.ops.Operation;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.sessionreplay.w_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import norlavo.NorlaVoConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * The session replay's screenshot compressor: each screenshot of a session is written again as a
 * JPEG at the session replay's compression quality (a fraction, 0.25 unless configured), before
 * the screenshots are zipped.
 */
public final class ScreenshotCompressors implements Operation {
    public static final ScreenshotCompressors DEFAULT = new ScreenshotCompressors();

    @Override
    public Object invoke(Object input) {
        w_2 session = (w_2) input;
        Intrinsics.checkNotNullParameter(session, "input");
        File[] screenshots = new Directory(session.d(), "screenshots").listFiles();
        if (screenshots == null) {
            return Unit.INSTANCE;
        }
        int quality = Math.round(new NorlaVoConfig().getScreenshotsCompressionQuality() * 100);
        for (File file : screenshots) {
            // A file that is no image is left as it is.
            Bitmap bitmap = file.isDirectory() ? null : BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                continue;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                com.instabug.library.util.h_2.g("IBG-Core", "Couldn't compress screenshot " + file.getName());
            } finally {
                bitmap.recycle();
            }
        }
        return Unit.INSTANCE;
    }
}
