/*
 * Click listener for the two tabs of ReplyFragment: on each click it passes the clicked view to
 * the fragment's updateTabColors and then hands a page index to the binding's pager, with the
 * constructor's int choosing the index.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import android.view.View;

import app.databinding.FragmentReplyBinding;

import kotlin.reflect.KProperty;

public final class TabSelectClickListener implements View.OnClickListener {

    public final int type;
    public final ReplyFragment fragment;
    public final FragmentReplyBinding binding;

    public TabSelectClickListener(ReplyFragment replyFragment, FragmentReplyBinding fragmentReplyBinding, int i) {
        this.type = i;
        this.fragment = replyFragment;
        this.binding = fragmentReplyBinding;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends page index 0; every other value, not only 1, falls to the default branch
        // and sends index 1, so a third tab would need its own case.
        switch (this.type) {
            case 0:
                KProperty[] kPropertyArr = ReplyFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                io.sentry.util.a.p(this.binding, "$this_with");
                io.sentry.util.a.m(view);
                this.fragment.updateTabColors(view);
                this.binding.pager.w(0, true);
                return;
            default:
                KProperty[] kPropertyArr2 = ReplyFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                io.sentry.util.a.p(this.binding, "$this_with");
                io.sentry.util.a.m(view);
                this.fragment.updateTabColors(view);
                this.binding.pager.w(1, true);
                return;
        }
    }
}
