/*
 * DiffUtil callback for MessageApprove lists. Items match by id and contents match by full
 * equality. A changed first or last name yields a REBIND payload, so only the status line is
 * redrawn. It holds no state and is shared through INSTANCE.
 */
package app.evrinia;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import messages.MessageApprove;

import app.sensor.ApprovalMessagePayloads;
import kotlin.jvm.internal.Intrinsics;

public final class ApprovalMessageDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final ApprovalMessageDiffCallback INSTANCE = new ApprovalMessageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        MessageApprove oldItem = (MessageApprove) oldEntry;
        MessageApprove newItem = (MessageApprove) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on MessageApprove's own equals. DiffUtil asks for a change payload only when this
        // returns false for items already matched by id.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        MessageApprove oldItem = (MessageApprove) oldEntry;
        MessageApprove newItem = (MessageApprove) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the id alone, so if an item's id changes between lists, DiffUtil sees a
        // removal and an insertion rather than a change.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public final Object getChangePayload(Object oldEntry, Object newEntry) {
        MessageApprove oldItem = (MessageApprove) oldEntry;
        MessageApprove newItem = (MessageApprove) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        ArrayList payloads = null;
        // Only firstName and lastName are compared. When neither changed, the result stays null,
        // so a difference in any other field carries no payload. Example: lastName going from
        // "Lee" to "Li" gives [REBIND].
        if (!Intrinsics.areEqual(oldItem.firstName, newItem.firstName) || !Intrinsics.areEqual(oldItem.lastName, newItem.lastName)) {

            ArrayList rebindPayloads = new ArrayList();

            payloads = rebindPayloads;
            rebindPayloads.add(ApprovalMessagePayloads.REBIND);
        }
        return payloads;
    }
}
