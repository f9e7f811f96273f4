package com.symero.planyourgramScheduler.screens.reply.list;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessIGReconnectType;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.util.TreeMap;

import kotlin.reflect.KProperty;

import companions.ActivityCompanion;

/**
 * Type 0 opens the business-accounts dialog; any other type opens the link for converting to a
 * business account.
 */
public final class BusinessConnectClickListener implements View.OnClickListener {

    public final int type;
    public final ReplyFragment fragment;

    public BusinessConnectClickListener(ReplyFragment replyFragment, int i) {
        this.type = i;
        this.fragment = replyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty[] kPropertyArr = ReplyFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                Context requireContext = this.fragment.requireContext();
                io.sentry.util.a.o(requireContext, "requireContext(...)");
                MixpanelHelper.trackSocialConnectStarted(requireContext, "reply");
                BusinessIGReconnectType reconnectType = null;
                // Only IG_PERSONAL accounts pass the IG reconnect type; every other platform
                // passes null.
                if (io.sentry.util.a.j(((ReplyListViewModel) this.fragment.viewModel.getValue()).userData.platform, "IG_PERSONAL")) {
                    reconnectType = BusinessIGReconnectType.IG;
                }
                int companion = BusinessAccountsDialog.companionRef;
                // The business and brand ids come from the view model's current userData, which
                // holds -1 until account data has arrived.
                ActivityCompanion.newInstance(((ReplyListViewModel) this.fragment.viewModel.getValue()).userData.businessId, ((ReplyListViewModel) this.fragment.viewModel.getValue()).userData.brandId, "reply", reconnectType).show(this.fragment.getParentFragmentManager(), "");
                return;
            default:
                KProperty[] kPropertyArr2 = ReplyFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                TreeMap sortedMap = AppUtils.sortedMap;
                String linkUrl = this.fragment.requireContext().getString(R.string.turn_to_business_account_link);
                io.sentry.util.a.o(linkUrl, "getString(...)");
                Context requireContext3 = this.fragment.requireContext();
                io.sentry.util.a.o(requireContext3, "requireContext(...)");
                AppUtils.openUrl(requireContext3, linkUrl);
                return;
        }
    }
}
