/*
 * Turns each message from the survey page into changes on SprigSdk's static state
 * (pendingPayloads, visitorId, dismissPending, the web view's listener) and then usually forwards
 * a named event through dispatchEvent. sdkReady and getDismissOnPageChange form a two-step
 * handshake: sdkReady installs a listener on the web view and runs a script that passes the page's
 * dismissOnPageChange flag back into getDismissOnPageChange, which invokes that listener and then
 * clears it.
 */
package sprig.bridge;

import android.webkit.JavascriptInterface;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.instabug.library.core.e_2;
import com.userleap.EventName;
import com.userleap.EventPayload;
import com.userleap.SurveyState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Objects;

// Methods called from the survey page's JavaScript.
public final class JsBridge {
    public final String environment;
    /**
     * Typed as SdkListener, but every method casts it to SprigSdk, and the constructor only
     * accepts a SprigSdk.
     */
    public final SdkListener host;
    public final SprigWebView webView;

    public JsBridge(SprigSdk sdk, String environment, SprigWebView webView) {
        this.host = sdk;
        this.environment = environment;
        this.webView = webView;
    }

    @JavascriptInterface
    public final String environment() {
        return this.environment;
    }

    @JavascriptInterface
    public final void getDismissOnPageChange(boolean dismissOnPageChange) {
        DismissListener dismissListener = this.webView.getDismissOnPageChangeListener();
        if (dismissListener != null) {
            // Expects the e_2 that sdkReady installs; any other DismissListener implementation
            // would fail this cast.
            e_2 adapter = (e_2) dismissListener;
            Function1 listener = adapter.c;
            listener.invoke(dismissOnPageChange);
            // The listener is cleared on SprigSdk.webView after one use, so when that is this
            // view, a repeated call does nothing until sdkReady installs a new listener.
            SprigSdk.webView.setDismissOnPageChangeListener(null);
        }
    }

    @JavascriptInterface
    public final void onSdkEvent(String name, String event) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(event, "event");
        ((SprigSdk) this.host).dispatchEvent(name, event);
    }

    @JavascriptInterface
    public final void sdkReady(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        SprigSdk sprigSdk = (SprigSdk) this.host;
        DismissHandler dismissHandler = new DismissHandler(data);
        // The listener has to be in place before the script below runs, because the page answers
        // through getDismissOnPageChange, which looks it up.
        SprigSdk.webView.setDismissOnPageChangeListener(new e_2(dismissHandler, 6));
        SprigSdk.runJavascript(sprigSdk, "android_hook.getDismissOnPageChange(Sprig._config.dismissOnPageChange)");
    }

    @JavascriptInterface
    public final void surveyCallback(String callbackId, String callbackValue, String data) {
        SurveyState surveyState;
        Intrinsics.checkNotNullParameter(callbackId, "callbackId");
        Intrinsics.checkNotNullParameter(callbackValue, "callbackValue");
        Intrinsics.checkNotNullParameter(data, "data");
        // Any value other than "ready" or "no survey", including unexpected text, maps to
        // DISABLED; for example "no survey" gives NO_SURVEY.
        if (Intrinsics.areEqual(callbackValue, "ready")) {
            surveyState = SurveyState.READY;
        } else if (Intrinsics.areEqual(callbackValue, "no survey")) {
            surveyState = SurveyState.NO_SURVEY;
        } else {
            surveyState = SurveyState.DISABLED;
        }
        SprigSdk sprigSdk = (SprigSdk) this.host;
        Intrinsics.checkNotNullParameter(surveyState, "state");
        LinkedHashMap pendingPayloads = SprigSdk.pendingPayloads;
        EventPayload postPayload = (EventPayload) pendingPayloads.get(callbackId);
        if (postPayload != null) {
            // Without a shouldShowSurveyCallback the callback always runs; when that gate returns
            // false, the callback is skipped and the active survey is dismissed instead.
            if (postPayload.getShouldShowSurveyCallback() == null
                    || postPayload.getShouldShowSurveyCallback().invoke().booleanValue()) {
                Function1 callback = postPayload.getCallback();
                if (callback != null) {
                    callback.invoke(surveyState);
                }
            } else {
                SprigSdk.INSTANCE.evaluateJavascript("Sprig('dismissActiveSurvey')");
            }
        }
        // The entry is removed whether or not it was found, so a repeated callbackId finds nothing
        // and only dispatches the event.
        pendingPayloads.remove(callbackId);
        // Sent for every callback value, including "no survey" and unknown ids.
        sprigSdk.dispatchEvent(EventName.SURVEY_APPEARED.name(), data);
    }

    @JavascriptInterface
    public final void surveyWillDismiss(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        SprigSdk sdk = (SprigSdk) this.host;
        Objects.requireNonNull(sdk);
        ComponentActivity lifecycleOwner = SprigSdk.activity;
        // With no activity set, nothing is dismissed, but the close event below is still
        // dispatched.
        if (lifecycleOwner != null) {
            if (!lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // Dismissed later, once the activity is resumed again.
                SprigSdk.dismissPending = true;
            } else {
                BottomSheetDialogFragment bottomSheetDialogFragment = SprigSdk.getSurveyFragment();
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
            }
        }
        sdk.dispatchEvent(EventName.SURVEY_WILL_CLOSE.name(), data);
    }

    @JavascriptInterface
    public final void visitorIdUpdated(String vid, String data) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(data, "data");
        SprigSdk sprigSdk = (SprigSdk) this.host;
        // Stored before dispatching, so anything reading SprigSdk.visitorId during dispatch sees
        // the new id.
        SprigSdk.visitorId = vid;
        sprigSdk.dispatchEvent(EventName.VISITOR_ID_UPDATED.name(), data);
    }
}
