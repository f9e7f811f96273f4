package app.evrinia;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import messages.MessageApprove;

import app.sensor.ApprovalMessagePayloads;
import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for approval messages: identity is the message id, and a change of name is
 * sent as a partial REBIND payload.
 */
public final class ApprovalMessageDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final ApprovalMessageDiffCallback INSTANCE = new ApprovalMessageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MessageApprove messageApprove = (MessageApprove) obj;
        MessageApprove messageApprove2 = (MessageApprove) obj2;
        Intrinsics.checkNotNullParameter(messageApprove, "oldItem");
        Intrinsics.checkNotNullParameter(messageApprove2, "newItem");
        // Content is the same only when the whole message is equal, so any changed field counts as
        // a change.
        return Intrinsics.areEqual(messageApprove, messageApprove2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MessageApprove messageApprove = (MessageApprove) obj;
        MessageApprove messageApprove2 = (MessageApprove) obj2;
        Intrinsics.checkNotNullParameter(messageApprove, "oldItem");
        Intrinsics.checkNotNullParameter(messageApprove2, "newItem");
        // Two entries are the same row when their ids match, even if other fields differ.
        return Intrinsics.areEqual(messageApprove.id, messageApprove2.id);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        MessageApprove messageApprove = (MessageApprove) obj;
        MessageApprove messageApprove2 = (MessageApprove) obj2;
        Intrinsics.checkNotNullParameter(messageApprove, "oldItem");
        Intrinsics.checkNotNullParameter(messageApprove2, "newItem");
        // Returns null when neither name part changed, which makes the adapter do a full rebind
        // instead of a partial one.
        ArrayList arrayList = null;
        if (!Intrinsics.areEqual(messageApprove.firstName, messageApprove2.firstName) || !Intrinsics.areEqual(messageApprove.lastName, messageApprove2.lastName)) {

            ArrayList arrayList2 = new ArrayList();

            arrayList = arrayList2;
            arrayList2.add(ApprovalMessagePayloads.REBIND);
        }
        return arrayList;
    }
}
