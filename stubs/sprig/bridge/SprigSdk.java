/*
 * Stand-in for the Sprig (UserLeap) survey SDK's engine, relocated to sprig.bridge (in no file, not served; its
 * survey server is outside), as the tree's JsBridge reaches it: the survey page's web view and the activity the
 * survey shows in (set by whoever loads the page: nothing here does), the tracked events waiting for the page's
 * answer by callback id, the visitor id the page reports, the page's dismiss-on-page-change setting, and a survey
 * sheet's dismissal put off while its activity is not resumed. Script runs in the page on its thread; an event the page
 * dispatches goes to each listener registered for it (sprig/bridge ListenerRegistry), given the event's data.
 */
package sprig.bridge;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.userleap.EventName;
import com.userleap.EventPayload;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class SprigSdk implements SdkListener {
    public static final SprigSdk INSTANCE = new SprigSdk();

    /** The tag the survey's sheet is shown under. */
    public static final String SURVEY_TAG = "sprig_survey";

    public static SprigWebView webView;
    public static ComponentActivity activity;
    public static final LinkedHashMap<String, EventPayload> pendingPayloads = new LinkedHashMap<>();
    public static String visitorId;
    public static boolean dismissOnPageChange;
    public static boolean dismissPending;

    private SprigSdk() {
    }

    /** The survey's sheet shown in the activity, if any. */
    public static BottomSheetDialogFragment getSurveyFragment() {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(SURVEY_TAG);
        return fragment instanceof BottomSheetDialogFragment ? (BottomSheetDialogFragment) fragment : null;
    }

    public static void runJavascript(SprigSdk sdk, String script) {
        sdk.evaluateJavascript(script);
    }

    public void evaluateJavascript(String script) {
        SprigWebView view = webView;
        if (view != null) {
            view.post(() -> view.evaluateJavascript(script, null));
        }
    }

    public void dispatchEvent(String name, String data) {
        for (Object listener : ListenerRegistry.listenersFor(EventName.valueOf(name))) {
            ((Function1) listener).invoke(data);
        }
    }
}
