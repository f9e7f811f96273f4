/*
 * View holder for an approval row that writes the initials, the status icon and a styled line made
 * of the name followed by the status text, all from a MessageApprove. The delegate's bindItem
 * calls bindStatus after setting alpha and tint, and payload binds call bindStatus alone.
 * bindStatus therefore redraws everything that a name change touches.
 */
package app.evrinia;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.databinding.AccountItemBinding;

import kotlin.NoWhenBranchMatchedException;

import messages.MessageApprove;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ApprovalMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Chooses the post, story or reel wording in bindStatus; any other value makes bindStatus
     * throw.
     */
    public final ContainerType containerType;

    public final AccountItemBinding binding;

    public ApprovalMessageViewHolder(ContainerType containerType, AccountItemBinding accountItemBinding) {
        super(accountItemBinding.root);
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.containerType = containerType;
        this.binding = accountItemBinding;
    }

    public final void bindStatus(MessageApprove messageApprove) {
        boolean isApproved;
        int typeTextId;
        int messageId;
        int iconId;
        // Any status other than approved, including null, selects the unapproved message and icon.
        if (messageApprove.status == MessageApprovalStatus.approved) {
            isApproved = true;
        } else {
            isApproved = false;
        }

        switch (this.containerType) {
            case POST:
                typeTextId = R.string.post;
                break;
            case STORY:
                typeTextId = R.string.story;
                break;
            case REEL:
                typeTextId = R.string.reel;
                break;
            // Any enum value beyond the three listed ends the bind with
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (isApproved) {
            messageId = R.string.team_collab_approved_message;
        } else {
            messageId = R.string.team_collab_unapproved_message;
        }
        if (isApproved) {
            iconId = R.drawable.ic_team_collab_approved;
        } else {
            iconId = R.drawable.ic_team_collab_unapproved;
        }
        this.binding.avatarIcon.setImageResource(iconId);
        // The content-type word is passed as the format argument of the chosen status string.
        String statusText = FlowUtils.getViewContext(this).getString(messageId, FlowUtils.getViewContext(this).getString(typeTextId));
        Intrinsics.checkNotNullExpressionValue(statusText, "getString(...)");
        String fullName = FlowUtils.getFullName(messageApprove.firstName, messageApprove.lastName);
        String initials = FlowUtils.getInitials(messageApprove.firstName, messageApprove.lastName);
        this.binding.nameText.setText(initials);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullName + "  " + statusText);
        // Span start is right after the name and the two separating spaces.
        int start = fullName.length() + 2;
        // The styled range runs to the end of the text. Example: "Ann Lee" (7 characters) gives
        // start 9, and a 20-character status ends the range at 29, the full length.
        int length = statusText.length() + start;
        for (Object next : Arrays.asList(new ForegroundColorSpan(ContextCompat.getColor(FlowUtils.getViewContext(this), R.color.dark_gray)), new RelativeSizeSpan(0.9f))) {
            Object span = next;
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the status gets dark grey colour and
            // 0.9 relative size.
            spannableStringBuilder.setSpan(span, start, length, 33);
        }
        // The typeface span is added only on API 28 and above, and only when the font loads.
        // Otherwise the status keeps the view's font with just the colour and size spans.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = FontLoader.load(R.font.outfit_regular, FlowUtils.getViewContext(this));
            if (typeface != null) {
                spannableStringBuilder.setSpan(ApiCompat.createTypefaceSpan(typeface), start, length, 33);
            }
        }
        this.binding.connectText.setText(spannableStringBuilder);
    }
}
