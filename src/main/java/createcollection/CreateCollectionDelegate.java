/*
 * Adapter delegate that claims MoveToMediaCollectionEvent items and inflates the
 * create-new-collection layout into a CreateCollectionViewHolder. It wires a click on the holder's
 * titleText to the callback's onCreateClick. createViewHolder hands the callback to the holder,
 * and bindViewHolder only attaches the listener, so the click reaches the callback through the
 * holder.
 */
package createcollection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.ui.view.ViewFinder;

import app.databinding.StatusRowBinding;

import mediaCollectionModels.MoveToMediaCollectionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCollectionDelegate extends ItemDelegate {
    public final CreateCollectionCallback callback;

    public CreateCollectionDelegate(CreateCollectionCallback createCollectionCallback) {
        super();
        Intrinsics.checkNotNullParameter(createCollectionCallback, "callback");
        this.callback = createCollectionCallback;
    }

    /**
     * The view type is the hash code of the event singleton, so it is the same for every item this
     * delegate handles.
     */
    @Override
    public final int getViewType() {
        return MoveToMediaCollectionEvent.INSTANCE.hashCode();
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Any MoveToMediaCollectionEvent matches; the item's contents are not inspected.
        return delegateItem instanceof MoveToMediaCollectionEvent;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        CreateCollectionViewHolder createCollectionViewHolder = (CreateCollectionViewHolder) viewHolder;
        MoveToMediaCollectionEvent moveToMediaCollectionEvent = (MoveToMediaCollectionEvent) delegateItem;
        Intrinsics.checkNotNullParameter(createCollectionViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(moveToMediaCollectionEvent, "item");
        // Each bind replaces the previous listener, so a recycled holder keeps a single one.
        createCollectionViewHolder.binding.titleText.setOnClickListener(view -> createCollectionViewHolder.callback.onCreateClick());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // i tracks the id of the view whose lookup failed, for the error message; it starts at the
        // first required view.
        int i = R.id.tv_create_new_collection;
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View viewInflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.layout_on_create_new_collection, viewGroup, false);
        // Views are looked up in the order create-new, description, title; the first missing one
        // stops the search.
        TextView createNewCollectionView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_create_new_collection, viewInflate);
        if (createNewCollectionView != null) {
            TextView descriptionView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_description, viewInflate);
            if (descriptionView != null) {
                TextView titleView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_title, viewInflate);
                if (titleView != null) {
                    return new CreateCollectionViewHolder(new StatusRowBinding((ConstraintLayout) viewInflate, createNewCollectionView, descriptionView, titleView, 0), this.callback);
                }
                i = R.id.tv_title;
            } else {
                i = R.id.tv_description;
            }
        }
        // Reached only when a lookup returned null. For example, a missing tv_description sets i
        // to that id, and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
