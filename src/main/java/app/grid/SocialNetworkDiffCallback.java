package app.grid;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for SocialNetworkItemModel; it compares items by id and contents, and a change
 * in pin state alone produces a partial update.
 */
public final class SocialNetworkDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final SocialNetworkDiffCallback INSTANCE = new SocialNetworkDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) obj;
        SocialNetworkItemModel socialNetworkItemModel2 = (SocialNetworkItemModel) obj2;
        Intrinsics.checkNotNullParameter(socialNetworkItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(socialNetworkItemModel2, "newItem");
        // Contents are the same only when every field is equal, following
        // SocialNetworkItemModel.equals.
        return Intrinsics.areEqual(socialNetworkItemModel, socialNetworkItemModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) obj;
        SocialNetworkItemModel socialNetworkItemModel2 = (SocialNetworkItemModel) obj2;
        Intrinsics.checkNotNullParameter(socialNetworkItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(socialNetworkItemModel2, "newItem");
        // Identity uses the id alone, so an item keeps its position and view holder when other
        // fields change.
        return Intrinsics.areEqual(socialNetworkItemModel.id, socialNetworkItemModel2.id);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) obj;
        SocialNetworkItemModel socialNetworkItemModel2 = (SocialNetworkItemModel) obj2;
        Intrinsics.checkNotNullParameter(socialNetworkItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(socialNetworkItemModel2, "newItem");
        // A payload is returned only when isPinned changed. When other fields changed too, the
        // pinned-only bind leaves them out of date.
        if (Intrinsics.areEqual(socialNetworkItemModel.id, socialNetworkItemModel2.id) && socialNetworkItemModel.isPinned != socialNetworkItemModel2.isPinned) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(PinnedPayload.INSTANCE);
            return arrayList;
        }
        // Returning null asks the adapter for a full rebind.
        return null;
    }
}
