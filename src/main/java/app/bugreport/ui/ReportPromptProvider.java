/*
 * Picks the title and comment-hint text for a report prompt by report type. Each text method turns
 * reportType into an InstabugCustomTextPlaceHolder key and passes it to h_2.G, together with a
 * fallback string read from the report view. The view is reached through the weak reference held
 * in the inherited b_4 field. If that reference is null or cleared, the fallback is an empty
 * string. A() is false for questions and otherwise depends on DiagnosticsHelper state.
 */
package app.bugreport.ui;

import com.instabug.bug.extendedbugreport.a$a;
import com.instabug.bug.userConsent.d_2;
import com.instabug.bug.view.reporting.a0_2;
import com.instabug.bug.view.reporting.w_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.h_2;

import app.diagnostics.DiagnosticsHelper;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ReportPromptProvider extends w_2 {
    // Report type: 0 question, 1 bug, 2 feedback, anything else frustrating experience
    public final int reportType;

    /**
     * Fixes reportType at 3, so every switch takes its default branch, the frustrating-experience
     * keys.
     */
    public ReportPromptProvider(a0_2 view, d_2 userConsentsManager) {
        super(view, userConsentsManager);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(userConsentsManager, "userConsentsManager");
        this.reportType = 3;
    }

    /**
     * Skips the null checks the other constructor makes and accepts any int; values outside 0 to 2
     * act like 3.
     */
    public ReportPromptProvider(a0_2 view, d_2 userConsentsManager, int reportType) {
        super(view, userConsentsManager);
        this.reportType = reportType;
    }

    @Override
    public final boolean A() {
        switch (reportType) {
            case 0:
                return false;
            default:
                // True when DiagnosticsHelper has at least one item or its extended-report mode is
                // not DISABLED; an empty item list with mode DISABLED gives false.
                return !DiagnosticsHelper.getInstance().getItems().isEmpty()
                        || DiagnosticsHelper.getInstance().getExtendedReportMode() != a$a.DISABLED;
        }
    }

    @Override
    public final String y() {
        WeakReference<?> viewReference = (WeakReference<?>) b_4;
        // get() yields null once the view has been collected, and that also leads to the empty
        // fallback.
        a0_2 reportView = viewReference != null ? (a0_2) viewReference.get() : null;
        String defaultMessage = reportView != null ? reportView.l() : "";
        switch (reportType) {
            case 0:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION,
                        defaultMessage
                );
            case 1:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.REPORT_BUG,
                        defaultMessage
                );
            case 2:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK,
                        defaultMessage
                );
            // For example, reportType 5 reaches this branch and uses FRUSTRATING_EXPERIENCE_TITLE.
            default:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.FRUSTRATING_EXPERIENCE_TITLE,
                        defaultMessage
                );
        }
    }

    @Override
    public final String z() {
        WeakReference<?> viewReference = (WeakReference<?>) b_4;
        a0_2 reportView = viewReference != null ? (a0_2) viewReference.get() : null;
        // The fallback here comes from b0() rather than the l() used for the title.
        String defaultMessage = reportView != null ? reportView.b0() : "";
        switch (reportType) {
            case 0:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION,
                        defaultMessage
                );
            case 1:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT,
                        defaultMessage
                );
            case 2:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK,
                        defaultMessage
                );
            default:
                return h_2.G(
                        InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE,
                        defaultMessage
                );
        }
    }

}
