/*
 * A list adapter for users that can be tagged. onCreateViewHolder inflates list_item_user_tag,
 * looks up the avatar and name text views, and wraps them in a binding and a holder that carry the
 * adapter's click function. If either view is missing, it throws, naming the first missing id.
 * onBindViewHolder fills the avatar with initials on a tint built from the user id, fills the name
 * line with fullName, and makes the whole row clickable.
 */
package app.usertag.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.R;

import app.databinding.SetSummaryBinding;

import adapters.AdapterDefaults;

import messages.TagUserItem;

import app.diff.ProductTagClickListener;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import ui.results.TipListAdapter;

import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class UserTagAdapter extends TipListAdapter {
    /**
     * Handed unchanged to every holder this adapter creates.
     */
    public final Function1 listener;

    public UserTagAdapter(Function1 listener) {
        super(AdapterDefaults.createDefaultHolder());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserTagViewHolder userTagViewHolder = (UserTagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(userTagViewHolder, "holder");
        Object b = getItem(position);
        Intrinsics.checkNotNullExpressionValue(b, "getItem(...)");
        TagUserItem item = (TagUserItem) b;
        SetSummaryBinding setSummaryBinding = userTagViewHolder.binding;
        // The listener is rebuilt on each bind so that it captures the item now at this position,
        // not one from a recycled row.
        setSummaryBinding.topContainer.setOnClickListener(new ProductTagClickListener(8, userTagViewHolder, item));
        String lastName = item.lastName;
        // getInitials receives first and last name separately; the result is the avatar text, not
        // a full name.
        String displayName = FlowUtils.getInitials(item.firstName, lastName);
        TextView textView = setSummaryBinding.titleText;
        textView.setText(displayName);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise, so f_2.o must yield six or eight hex digits for every userId.
        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(androidx.camera.core.impl.utils.executor.f_2.o(item.userId)))));
        setSummaryBinding.subtitleText.setText(item.fullName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = c_2.l(viewGroup).inflate(R.layout.list_item_user_tag, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int missingId = R.id.tv_avatar;
        // The views are checked one at a time, so missingId always holds the id of the first one missing
        // when the exception is thrown.
        TextView avatarView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_avatar, inflate);
        if (avatarView != null) {
            missingId = R.id.tv_name;
            TextView nameView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_name, inflate);
            if (nameView != null) {
                // The root ConstraintLayout is passed twice, once as the root and once as
                // topContainer, which the holder uses as its item view.
                SetSummaryBinding binding = new SetSummaryBinding(constraintLayout, constraintLayout, avatarView, nameView);
                Function1 listener = this.listener;
                return new UserTagViewHolder(binding, listener);
            }
        }
        // The message carries the resource name of missingId, for example the name of tv_name when
        // only the avatar was found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
