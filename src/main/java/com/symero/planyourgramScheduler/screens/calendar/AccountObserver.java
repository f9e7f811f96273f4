/*
 * Updates the calendar screen when the observed account changes. A non-null UserAccount sets the
 * activity's account id and platform, asks the view model for that account's media containers, and
 * fills the header with the formatted handle, the avatar and the platform icon. A null value
 * changes nothing and leaves the previous header as it was.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AccountObserver implements Observer {
    public final CalendarActivity activity;
    public final CalendarActivityViewModel viewModel;

    public AccountObserver(CalendarActivity activity, CalendarActivityViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        // The cast assumes the observed data holds only UserAccount values; anything else throws
        // ClassCastException.
        final UserAccount it = (UserAccount) t;
        if (it != null) {
            activity.setAccountId(it.getId());
            activity.setPlatform(it.getPlatform());
            viewModel.getMediaContainers(it.getId());
            final TextView text = activity.getBinding().textUserName;
            text.setText(AppUtils.INSTANCE.formatHandle(it.getUserName(), it.getPlatform()));
            final CalendarActivity activity = this.activity;
            final AppCompatImageView imageView = activity.getBinding().imageViewUser;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageViewUser");
            final String avatar = it.getAvatar();
            // A null avatar is passed on as an empty string, not as null.
            MediaUtils.loadUserAvatar(imageView, avatar == null ? "" : avatar);
            final Integer res = it.getPlatformRes();
            // The icon's visibility is set on both paths, so an earlier account's icon never stays
            // visible for an account without a platform resource.
            if (res == null) {
                activity.getBinding().imagePlatform.setVisibility(View.GONE);
                return;
            }
            activity.getBinding().imagePlatform.setVisibility(View.VISIBLE);
            activity.getBinding().imagePlatform.setImageResource(res);
        }
    }
}
