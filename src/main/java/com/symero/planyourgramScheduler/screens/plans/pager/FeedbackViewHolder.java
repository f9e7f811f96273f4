/*
 * Fills one testimonial card from a Feedback item: it resolves the avatar drawable from its name,
 * then sets the quote, the display name and a formatted account line.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.FeedbackItemBinding;
import app.view.binding.BindingViewHolder;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.plans.model.Feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewHolder extends BindingViewHolder {
    protected FeedbackViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object o) {
        Feedback item = (Feedback) o;
        // A non-Feedback item fails on the cast above and a null one fails here, both before any
        // view is touched.
        Intrinsics.checkNotNullParameter(item, "item");
        FeedbackItemBinding binding = (FeedbackItemBinding) getBinding();
        AppCompatImageView avatar = binding.avatar;
        String imageResName = item.getImageResName();
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(imageResName, "name");
        // The avatar is a drawable looked up by its resource name
        avatar.setImageResource(context.getResources().getIdentifier(imageResName, "drawable", context.getPackageName()));
        binding.feedback.setText(item.getFeedback());
        // The view called username shows the display name; the handle goes into the account line
        // below.
        binding.username.setText(item.getName());
        TextView textView = binding.userAccount;
        // The format string gets the handle as its first argument and the follower text as its
        // second.
        textView.setText(context.getString(R.string.plan_feedback_text_formatted_account, item.getUsername(), item.getFollowers()));
    }
}
