/*
 * One click listener class shared by several lists: kind picks the action, target is the object
 * that owns it, and data is the item the click refers to, both cast to the types that kind
 * expects. Kind 0 toggles a searched product in the product-tag view model's selection within its
 * limit, then refreshes the list and recomputes whether the selection differs from its starting
 * state. Kinds 1, 3, 4 and 5 forward the item to a callback or dialog on their target, kind 6
 * drops an editor row from a replies adapter, and the default case forwards a user tag item to its
 * holder's listener.
 */
package app.diff;

import android.view.View;
import android.content.Context;
import com.symero.planyourgramScheduler.widgets.comment.CommentView;
import com.symero.planyourgramScheduler.widgets.comment.EditorViewHolder;
import com.symero.planyourgramScheduler.widgets.comment.RepliesAdapter;
import android.os.Bundle;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductState;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsViewModel;
import com.symero.planyourgramScheduler.screens.tagging.product.ShowLimitDialog;
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem;
import app.search.SearchProductTagItem;
import java.util.Iterator;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.evrinia.RegularMessageViewHolder;
import messages.MessageRegular;
/* held back with the cases that use them
import android.widget.TextView;
import com.symero.planyourgramScheduler.widgets.CustomTextViewViewMore;
import com.symero.planyourgramScheduler.widgets.hashtagView.HashtagView;
import cr.j_2;
import hashtags.HashtagItem;
*/
import app.usertag.adapter.UserTagViewHolder;
import messages.TagUserItem;


import com.symero.planyourgramScheduler.widgets.PlayVideoOverlayView;
import app.functions.MediaClickCallback;
import app.workspace.ScheduleMedia;
import app.choice.SingleChoiceItem;
import app.choice.SingleChoiceViewHolder;
import kotlin.jvm.internal.Intrinsics;






public final class ProductTagClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime type must match what the chosen kind casts it to, or
     * onClick throws ClassCastException.
     */
    public final Object target;
    public final Object data;
    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int kind;

    /**
     * The argument order is kind, target, data, which differs from the field order.
     */
    public ProductTagClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // variantId, x and y are filled only by kind 0.
        String variantId;
        Float x;
        Float y;
        switch (this.kind) {
            case 0:
                SelectedProductTagViewHolder selectedProductTagViewHolder = (SelectedProductTagViewHolder) this.target;
                Intrinsics.checkNotNullParameter(selectedProductTagViewHolder, "this$0");
                SearchProductTagItem searchProductTagItem = (SearchProductTagItem) this.data;
                Intrinsics.checkNotNullParameter(searchProductTagItem, "$item");
                // The holder's callback is cast to the search fragment, so kind 0 works only when
                // that fragment was given to the holder as its callback.
                SearchProductTagsFragment searchProductTagsFragment = (SearchProductTagsFragment) selectedProductTagViewHolder.callback;
                searchProductTagsFragment.getClass();
                ProductTagsViewModel viewModel = searchProductTagsFragment.getViewModel();
                // x is read from the fragment arguments only when the key exists; otherwise it
                // stays null, so a missing position stays distinct from 0.
                Bundle arguments = searchProductTagsFragment.getArguments();
                Bundle xReadArguments;
                if (arguments != null && arguments.containsKey("x")
                        && (xReadArguments = searchProductTagsFragment.getArguments()) != null) {
                    x = Float.valueOf(xReadArguments.getFloat("x"));
                } else {
                    x = null;
                }
                // y is read the same way as x but independently, so one can be present without the
                // other.
                Bundle yCheckArguments = searchProductTagsFragment.getArguments();
                Bundle yReadArguments;
                if (yCheckArguments != null && yCheckArguments.containsKey("y")
                        && (yReadArguments = searchProductTagsFragment.getArguments()) != null) {
                    y = Float.valueOf(yReadArguments.getFloat("y"));
                } else {
                    y = null;
                }
                ProductState productState = viewModel.getState();
                // Linear scan for the first selected tag whose item id equals the clicked item's
                // id; index ends as that position, or -1 when nothing matches.
                Iterator it = productState.searchSelectedProductTags.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ProductTagItem) it.next()).getItemId(), searchProductTagItem.id)) {
                        break;
                    } else {
                        index++;
                    }
                }
                String itemId = searchProductTagItem.id;
                // The item is already selected, so a second pass removes the first matching tag in
                // place; the list must be mutable.
                if (index != -1) {
                    Iterator selectedTagIterator = productState.searchSelectedProductTags.iterator();
                    while (selectedTagIterator.hasNext()) {
                        ProductTagItem selectedTag = (ProductTagItem) selectedTagIterator.next();
                        if (Intrinsics.areEqual(selectedTag.getItemId(), itemId)) {
                            selectedTagIterator.remove();
                            break;
                        }
                    }
                } else {
                    // Adding is refused once the selection size equals the limit: a
                    // ShowLimitDialog event is emitted and the method returns before the list, the
                    // product list or the submitting flag change.
                    if (productState.searchSelectedProductTags.size() == productState.limit) {
                        viewModel.getEventFlow().tryEmit(new ShowLimitDialog(productState.limit));
                        return;
                    }
                    // For a variant, the parent id becomes productId and the item's own id becomes
                    // variantId. For example, parentProductId p1 with id v2 gives productId p1 and
                    // variantId v2, while a null parent gives productId equal to id and a null
                    // variantId.
                    String parentProductId = searchProductTagItem.parentProductId;
                    String productId = parentProductId == null ? itemId : parentProductId;
                    String productName = searchProductTagItem.productName;
                    if (parentProductId != null) {
                        variantId = itemId;
                    } else {
                        variantId = null;
                    }
                    String productVariantName = searchProductTagItem.productVariantName;
                    String imageUrl = searchProductTagItem.imageUrl;
                    // The click position read above is stored with the new tag.
                    ProductTagItem productTagItem = new ProductTagItem(productId, productName, x, y, variantId, productVariantName, imageUrl);
                    productState.searchSelectedProductTags.add(productTagItem);
                }
                // Runs after the add or remove, so the view model works from the updated
                // selection.
                viewModel.updateProductList();
                MutableStateFlow submittingFlow = viewModel.getSubmitting();
                // Compare-and-set loop: it re-reads the flag and retries until the write lands.
                // The value written depends only on whether the selection now differs from the
                // initial selection, not on the old flag.
                while (true) {
                    Object value = submittingFlow.getValue();
                    ((Boolean) value).booleanValue();
                    if (submittingFlow.compareAndSet(value, !Intrinsics.areEqual(productState.searchSelectedProductTags, productState.initSearchSelectedProductTags))) {
                        // updateDirtyState is called only after the flag has been written.
                        viewModel.updateDirtyState();
                        return;
                    }
                }
            case 1:
                RegularMessageViewHolder regularMessageViewHolder = (RegularMessageViewHolder) this.target;
                MessageRegular messageRegular = (MessageRegular) this.data;
                int messageViewType = RegularMessageViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(regularMessageViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(messageRegular, "$item");
                // Passes the message id and its text to the holder's onMore callback.
                regularMessageViewHolder.onMore.invoke(messageRegular.id, messageRegular.message);
                return;
            /* held back until these screens, widgets and holders (other parts) are in the build
            case 2:
                CustomTextViewViewMore.toggleExpanded((CustomTextViewViewMore) this.target, (TextView.BufferType) this.data);
                return;
            */
            case 3:
                PlayVideoOverlayView mediaItemViewHolder = (PlayVideoOverlayView) this.target;
                ScheduleMedia scheduleMedia = (ScheduleMedia) this.data;
                int mediaViewType = PlayVideoOverlayView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mediaItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(scheduleMedia, "$media");
                // With no play listener set, the click does nothing.
                MediaClickCallback callback = mediaItemViewHolder.onPlayClickListener;
                if (callback != null) {
                    callback.invoke(scheduleMedia.url);
                    return;
                }
                return;
            case 4:
                SingleChoiceViewHolder singleChoiceViewHolder = (SingleChoiceViewHolder) this.target;
                SingleChoiceItem singleChoiceItem = (SingleChoiceItem) this.data;
                int choiceViewType = SingleChoiceViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(singleChoiceViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(singleChoiceItem, "$item");
                // Reports the chosen option by its title resource.
                singleChoiceViewHolder.callback.onOptionSelected(singleChoiceItem.titleRes);
                return;
            case 5:
                // Target and data are handed straight to the comment view's delete confirmation.
                CommentView.showDeleteConfirmDialog((CommentView) this.target, (Context) this.data);
                return;
            case 6:
                RepliesAdapter repliesAdapter = (RepliesAdapter) this.target;
                EditorViewHolder editorViewHolder = (EditorViewHolder) this.data;
                Intrinsics.checkNotNullParameter(repliesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(editorViewHolder, "this$1");
                // The editor row is removed from the backing list first, then the adapter is
                // notified. Both position reads happen before notifyItemRemoved runs, so they
                // return the same position.
                repliesAdapter.replies.remove(editorViewHolder.getAbsoluteAdapterPosition());
                repliesAdapter.notifyItemRemoved(editorViewHolder.getAbsoluteAdapterPosition());
                // Resets the pending focus flag and position together once the row is gone.
                repliesAdapter.hasPendingFocus = false;
                repliesAdapter.pendingPosition = -1;
                return;
            /* held back until these screens, widgets and holders (other parts) are in the build
            case 7:
                HashtagView hashtagView = (HashtagView) this.target;
                HashtagItem hashtagItem = (HashtagItem) this.data;
                // Clicks do nothing when selection is disabled.
                if (hashtagView.selectionEnabled) {
                    boolean wasSelected = hashtagItem.isSelected;
                    if (wasSelected) {
                        hashtagView.selectedCount--;
                    } else {
                        // -1 means no selection limit
                        int limit = hashtagView.selectionLimit;
                        // When the limit is reached, selecting another tag is refused without
                        // changing any state; deselecting is always allowed.
                        if (limit != -1 && hashtagView.selectedCount >= limit) {
                            return;
                        } else {
                            hashtagView.selectedCount++;
                        }
                    }
                    hashtagItem.isSelected = !wasSelected;
                    hashtagItem.updateAppearance(hashtagView.itemBackground, hashtagView.itemSelectedBackground, hashtagView.itemTextColor, hashtagView.itemSelectedTextColor);
                    return;
                }
                return;
            */
            // Every kind above 7 falls through to the user tag action.
            default:
                UserTagViewHolder userTagViewHolder = (UserTagViewHolder) this.target;
                TagUserItem tagUserItem = (TagUserItem) this.data;
                int userTagViewType = UserTagViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(userTagViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(tagUserItem, "$item");
                // Hands the tapped user tag item to the holder's listener.
                userTagViewHolder.listener.invoke(tagUserItem);
                return;
        }
    }
}
