/*
 * DiffUtil callback for MessageRegular lists. Rows are matched by id and compared by full
 * equality. A change is described by up to two payloads: FOOTER_CHANGED when the edited flag
 * flips, and CONTENT_CHANGED when the creation time or either name differs. RegularMessageDelegate
 * maps these to bindMessage and bindAuthor respectively. It holds no state and is shared through
 * INSTANCE.
 */
package app.evrinia;

import activity.ActivityCompanion;

import androidx.recyclerview.widget.DiffUtil;

import fontprovider.FontProviderResolver;

import java.util.ArrayList;

import messages.MessageRegular;
import kotlin.jvm.internal.Intrinsics;

public final class RegularMessageDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final RegularMessageDiffCallback INSTANCE = new RegularMessageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        MessageRegular oldItem = (MessageRegular) oldEntry;
        MessageRegular newItem = (MessageRegular) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on MessageRegular's own equals; DiffUtil consults getChangePayload only when this
        // returns false.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        MessageRegular oldItem = (MessageRegular) oldEntry;
        MessageRegular newItem = (MessageRegular) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the id alone, so an id that changes between lists reads as a removal plus an
        // insertion.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public final Object getChangePayload(Object oldEntry, Object newEntry) {
        MessageRegular oldItem = (MessageRegular) oldEntry;
        MessageRegular newItem = (MessageRegular) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // hasChanges decides whether bindMessage appends the edited title, so a flip needs the
        // message body redrawn.
        boolean footerChanged = oldItem.hasChanges != newItem.hasChanges;
        boolean addFooter = true;
        // True when createdAt, firstName or lastName differs; these are exactly the three item
        // fields bindAuthor reads.
        boolean contentChanged = (Intrinsics.areEqual(oldItem.createdAt, newItem.createdAt) && Intrinsics.areEqual(oldItem.firstName, newItem.firstName) && Intrinsics.areEqual(oldItem.lastName, newItem.lastName)) ? false : true;
        ArrayList payloads = null;
        if (!footerChanged) {
            addFooter = false;
        }
        // FOOTER_CHANGED always comes first when both apply. Example: a flag flip plus a lastName
        // change gives [FOOTER_CHANGED, CONTENT_CHANGED]. If only the message text changes, the
        // result is null and carries no payload.
        if (addFooter) {
            payloads = new ArrayList();

            payloads.add(ActivityCompanion.FOOTER_CHANGED);
        }
        if (contentChanged) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(FontProviderResolver.CONTENT_CHANGED);
        }
        return payloads;
    }
}
