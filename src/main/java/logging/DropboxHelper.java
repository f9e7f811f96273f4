package logging;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.bug.storage.BugReportsDbHelper;
import app.bug.storage.BugStorage;
import app.bugreport.ui.ReportPromptProvider;
import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;
import com.instabug.bug.userConsent.d_2;
import com.instabug.library.InstabugContext;
import com.instabug.library.settings.e_2;
import com.instabug.bug.view.reporting.a0_2;

/**
 * The Dropbox sign-in of the import screen: it starts the Dropbox SDK's OAuth flow for the app's key; the
 * credential comes back to the screen's next resume (Auth.getDbxCredential).
 */
public final class DropboxHelper {
    private DropboxHelper() {
    }

    public static void configure(Context context, String appKey) {
        Auth.startOAuth2Authentication(context, appKey);
    }

    /** Forgets the credential of the last sign-in, then signs in again. */
    public static void clearSession(Context context, String appKey) {
        AuthActivity.result = null;
        configure(context, appKey);
    }

    /** The prompt provider of the bug-report SDK's suggest-improvement screen (report type 2, feedback). */
    public static ReportPromptProvider create(a0_2 view) {
        return new ReportPromptProvider(view, new d_2(), 2);
    }

    /** The prompt provider of the frustrating experience's report screen (the provider's own type 3). */
    public static ReportPromptProvider createPresenter(a0_2 view) {
        return new ReportPromptProvider(view, new d_2());
    }

    /** The SDK's storage of the reports kept on the device. */
    public static BugStorage getBugReportsDbHelper() {
        return new BugReportsDbHelper(InstabugContext.getApplicationContext());
    }

    /** Masks on a screenshot of the activity's window the private views that are shown in it. */
    public static void processScreenshot(Activity activity, Bitmap screenshot) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(screenshot);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int[] location = new int[2];
        for (Object item : e_2.a().u.toArray()) {
            View view = (View) item;
            if (view.isShown() && view.getRootView() == root) {
                view.getLocationInWindow(location);
                canvas.drawRect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight(), paint);
            }
        }
    }
}
