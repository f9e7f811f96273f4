/*
 * Runs after a layout pass of the announcement dialog to re-anchor its footer, header and submit
 * button when the root DynamicRelativeLayout's b field is set, then unregisters itself.
 */
package app.survey.announcement;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout;

public final class DynamicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnnouncementDialog owner;

    public DynamicLayoutListener(AnnouncementDialog announcementDialog) {
        this.owner = announcementDialog;
    }

    @Override
    public final void onGlobalLayout() {
        AnnouncementDialog announcementDialog = this.owner;
        RelativeLayout relativeLayout = announcementDialog.rootLayout;
        // The listener unregisters only inside this check, so if any of the four views is still
        // null it stays registered and runs again on the next layout pass.
        if (relativeLayout != null && announcementDialog.footerView != null && announcementDialog.headerView != null && announcementDialog.submitButton != null) {
            if (((DynamicRelativeLayout) relativeLayout).b) {
                RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) announcementDialog.footerView.getLayoutParams();
                // RelativeLayout rule 12 is ALIGN_PARENT_BOTTOM and 3 is BELOW, so the footer is
                // pinned to the bottom instead of following another view; rule 10 on the header is
                // ALIGN_PARENT_TOP.
                footerParams.addRule(12);
                footerParams.removeRule(3);
                announcementDialog.footerView.setLayoutParams(footerParams);
                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) announcementDialog.headerView.getLayoutParams();
                headerParams.addRule(10);
                announcementDialog.headerView.setLayoutParams(headerParams);
                RelativeLayout.LayoutParams submitParams = (RelativeLayout.LayoutParams) announcementDialog.submitButton.getLayoutParams();
                // Rule 2 is ABOVE, anchored to the view with id instabug_btn_submit.
                submitParams.addRule(2, R.id.instabug_btn_submit);
                announcementDialog.submitButton.setLayoutParams(submitParams);
            }
            // Removing itself after the first pass that finds all views keeps the rules from being
            // re-added on later layouts.
            announcementDialog.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
