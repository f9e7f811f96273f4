/*
 * Click listener for two ReplyFragment actions chosen by type. Type 0 records a social-connect
 * start in Mixpanel with source "reply" and shows a BusinessAccountsDialog for the view model's
 * business and brand ids. Any other type opens the URL held in the turn_to_business_account_link
 * string resource. Both branches call requireContext, which throws IllegalStateException unless
 * the fragment is attached, so clicks only work while it is attached.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessIGReconnectType;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;
import com.symero.planyourgramScheduler.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessConnectClickListener implements View.OnClickListener {

    public final int type;
    public final ReplyFragment fragment;

    public BusinessConnectClickListener(ReplyFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context trackingContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(trackingContext, "requireContext(...)");
                MixpanelHelper.trackSocialConnectStarted(trackingContext, "reply");
                // reconnectType stays null for every platform except IG_PERSONAL, for which IG is
                // passed to the dialog.
                BusinessIGReconnectType reconnectType = null;
                if (Intrinsics.areEqual(this.fragment.getViewModel().userData.platform, "IG_PERSONAL")) {
                    reconnectType = BusinessIGReconnectType.IG;
                }
                // The ids and platform are read from the view model's userData at click time, not
                // when the listener was built.
                BusinessAccountsDialog.Companion.newInstance(this.fragment.getViewModel().userData.businessId, this.fragment.getViewModel().userData.brandId, "reply", reconnectType).show(this.fragment.getParentFragmentManager(), "");
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                String linkUrl = this.fragment.requireContext().getString(R.string.turn_to_business_account_link);
                Intrinsics.checkNotNullExpressionValue(linkUrl, "getString(...)");
                Context linkContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(linkContext, "requireContext(...)");
                AppUtils.INSTANCE.openUrl(linkContext, linkUrl);
                return;
        }
    }
}
