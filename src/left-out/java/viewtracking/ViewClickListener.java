package viewtracking;

import android.view.View;

import androidx.camera.camera2.internal.t_2;

import clicks.ClickFilter;

import crashguard.CrashGuard;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import kotlin.text.s_2;

import org.json.JSONObject;

import sdkcore.Sdk;

import viewutil.ViewListeners;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Views already handled by click tracking; shared by all instances and not synchronized, so
     * touch it from one thread only.
     */
    public static final HashSet<View> processedViews;
    public final View.OnClickListener originalListener;
    public final WeakReference<View> hostViewRef;
    public final WeakReference<View> clickedViewRef;
    public final String screenName;

    static {
        new ClickFilter();
        processedViews = new HashSet<>();
    }

    /**
     * Wraps whatever click listener the anchor view already had, so the host app's behaviour runs
     * before the click is logged.
     */
    public ViewClickListener(View anchorView, View rootView, String activityName) {
        originalListener = ViewListeners.getExistingOnClickListener(anchorView);
        hostViewRef = new WeakReference<>(rootView);
        clickedViewRef = new WeakReference<>(anchorView);
        // Lowercases first, so "MainActivity" becomes the screen name "main".
        screenName = s_2.A0(activityName.toLowerCase(), "activity", "");
    }

    @Override
    public final void onClick(View view) {
        // Returns before the wrapped listener runs, so while the guard is disabled the app's own
        // click handling is skipped too.
        if (CrashGuard.isDisabled(this)) return;
        try {
            if (originalListener != null) {
                originalListener.onClick(view);
            }
            logClick();
        } catch (Throwable t) {
            CrashGuard.handleThrowable(this, t);
        }
    }

    /**
     * Weak references let the views be collected; once either is gone the click is dropped without
     * logging.
     */
    public final void logClick() {
        if (CrashGuard.isDisabled(this)) return;
        try {
            View hostView = hostViewRef.get();
            View clickedView = clickedViewRef.get();
            if (hostView == null || clickedView == null) return;
            try {
                String viewType = CaptionViewHolder.getViewType(clickedView);
                String viewId = ViewIdResolver.getResourceIdName(clickedView, viewType);
                // Views without a resolvable resource id are never logged.
                if (viewId == null) return;
                if (ClickFilter.shouldSkipClick(viewId, viewType)) return;
                JSONObject viewData = new JSONObject();
                viewData.put(
                    "view",
                    CaptionViewHolder.describeView(hostView, clickedView)
                );
                viewData.put("screenname", screenName);
                // Checked again because the guard may have been disabled while the payload was
                // being built.
                if (CrashGuard.isDisabled(this)) return;
                try {
                    t_2 task = new t_2(viewData, viewType, this, viewId, 7);
                    try {
                        // Rejections from the executor are swallowed so the click path never
                        // throws.
                        Sdk.getExecutor().execute(task);
                    } catch (Exception ignored) {
                    }
                } catch (Throwable t) {
                    CrashGuard.handleThrowable(this, t);
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
