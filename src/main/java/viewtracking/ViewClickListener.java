/*
 * Wraps a view's existing click listener so that a click first runs that listener and then logs
 * the click. Logging reads the clicked view's text and path id and skips clicks that ClickFilter
 * rejects. It then packs the view dictionary and the screen name into JSON and submits a t_2 task
 * with them to the Facebook SDK executor. Every entry point first asks CrashShieldHandler whether
 * this object is flagged as crashing, and reports throwables to it instead of throwing.
 */
package viewtracking;

import android.view.View;

import androidx.camera.camera2.internal.t_2;

import clicks.ClickFilter;

import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewClickListener implements View.OnClickListener {
    public static final HashSet<View> processedViews;
    public final View.OnClickListener originalListener;
    /**
     * Weak references keep the listener from holding the views alive; logging stops once either
     * view is collected.
     */
    public final WeakReference<View> hostViewRef;
    public final WeakReference<View> clickedViewRef;
    public final String screenName;

    static {
        new ClickFilter();
        processedViews = new HashSet<>();
    }

    public ViewClickListener(View anchorView, View rootView, String activityName) {
        // Captured so that the listener already on the anchor view still runs on each click.
        originalListener = ViewHierarchy.getExistingOnClickListener(anchorView);
        hostViewRef = new WeakReference<>(rootView);
        clickedViewRef = new WeakReference<>(anchorView);
        // MainActivity becomes mainactivity and then main; the case change uses the default
        // locale.
        screenName = activityName.toLowerCase().replace("activity", "");
    }

    @Override
    public final void onClick(View view) {
        // Once this object is flagged, the original listener is not called either.
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            if (originalListener != null) {
                // If the original listener throws, logClick is skipped and the throwable goes to
                // CrashShieldHandler.
                originalListener.onClick(view);
            }
            logClick();
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
        }
    }

    public final void logClick() {
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            View hostView = hostViewRef.get();
            View clickedView = clickedViewRef.get();
            if (hostView == null || clickedView == null) return;
            try {
                String viewType = SuggestedEventViewHierarchy.getTextOfViewRecursively(clickedView);
                String viewId = PredictionHistoryManager.getPathID(clickedView, viewType);
                if (viewId == null) return;
                if (ClickFilter.shouldSkipClick(viewId, viewType)) return;
                JSONObject viewData = new JSONObject();
                viewData.put(
                    "view",
                    SuggestedEventViewHierarchy.getDictionaryOfView(hostView, clickedView)
                );
                viewData.put("screenname", screenName);
                // Checked again just before the task is built.
                if (CrashShieldHandler.isObjectCrashing(this)) return;
                try {
                    t_2 task = new t_2(viewData, viewType, this, viewId, 7);
                    try {
                        // A failure to submit is dropped silently, as are exceptions from reading
                        // the views or building the JSON.
                        FacebookSdk.getExecutor().execute(task);
                    } catch (Exception ignored) {
                    }
                } catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, this);
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
