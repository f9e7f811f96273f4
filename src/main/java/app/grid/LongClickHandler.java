/*
 * One long-press listener class serves several screens, and the type code picks which owner and
 * payload the press is routed to. Types 0 to 2 pass the bound item to the owning delegate's
 * onItemLongClick. Types 3 and 4 hand a view holder to an adapter callback. Type 5 and every other
 * value let a CommentView mark a comment for deletion. The owner and payload must match the types
 * each case casts to, or onLongClick throws ClassCastException.
 */
package app.grid;

import android.view.View;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagSetViewHolder;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagSetsAdapter;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.widget.TextView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.comment.CommentView;
import androidx.core.content.ContextCompat;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeAdapter;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeViewHolder;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import kotlin.jvm.internal.Intrinsics;
/* held back with the cases that use them
import com.symero.planyourgramScheduler.widgets.comment.CommentView;
import androidx.core.content.ContextCompat;
import functions.Function1;
*/

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick; fixed at construction.
     */
    public final int type;
    /**
     * The object the press is reported to: a delegate, an adapter or a CommentView, depending on
     * type.
     */
    public final Object owner;

    /**
     * Extra value the branch needs: an item model, a view holder, a Context or a TextView,
     * depending on type.
     */
    public final Object payload;

    public LongClickHandler(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Returns true, consuming the press, in every case except the two CommentView branches, which
     * return false when deletion is not allowed.
     */
    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        boolean handled = false;
        Object payload = this.payload;
        switch (type) {
            case 0:
                PhotoContainerDelegate photoContainerDelegate = (PhotoContainerDelegate) this.owner;
                PhotoContainerItemModel photoContainerItemModel = (PhotoContainerItemModel) payload;
                // The null checks run before the callback, so a null owner or payload fails here
                // instead of reaching onItemLongClick.
                Intrinsics.checkNotNullParameter(photoContainerDelegate, "this$0");
                Intrinsics.checkNotNullParameter(photoContainerItemModel, "$itemModel");
                photoContainerDelegate.onItemLongClick.invoke(photoContainerItemModel);
                return true;
            case 1:
                ContainerDelegate containerDelegate = (ContainerDelegate) this.owner;
                HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) payload;
                Intrinsics.checkNotNullParameter(containerDelegate, "this$0");
                Intrinsics.checkNotNullParameter(horizontalDraftItemModel, "$item");
                containerDelegate.onItemLongClick.invoke(horizontalDraftItemModel);
                return true;
            case 2:
                StrategyContainerDelegate strategyContainerDelegate = (StrategyContainerDelegate) this.owner;
                StrategyContainerItem strategyContainerItem = (StrategyContainerItem) payload;
                Intrinsics.checkNotNullParameter(strategyContainerDelegate, "this$0");
                Intrinsics.checkNotNullParameter(strategyContainerItem, "$itemModel");
                strategyContainerDelegate.onItemLongClick.invoke(strategyContainerItem);
                return true;
            case 3:
                HashtagSetsAdapter hashtagSetsAdapter = (HashtagSetsAdapter) this.owner;
                HashtagSetViewHolder hashtagSetViewHolder = (HashtagSetViewHolder) payload;
                int viewType = HashtagSetViewHolder.viewType;
                Intrinsics.checkNotNullParameter(hashtagSetsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(hashtagSetViewHolder, "this$1");
                Function1 rearrangeCallback = hashtagSetsAdapter.rearrangeCallback;
                // With no rearrange callback set the press does nothing, but it is still reported
                // as handled.
                if (rearrangeCallback != null) {
                    rearrangeCallback.invoke(hashtagSetViewHolder);
                }
                return true;
            case 4:
                RearrangeAdapter rearrangeAdapter = (RearrangeAdapter) this.owner;
                RearrangeViewHolder rearrangeViewHolder = (RearrangeViewHolder) payload;
                Intrinsics.checkNotNullParameter(rearrangeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(rearrangeViewHolder, "this$1");
                Context context = rearrangeAdapter.context;
                // Offline, the press shows the no-connection toast instead of starting a rearrange
                // (the order is saved on the server).
                if (!FlowUtils.isReorderAllowed(context)) {
                    FlowUtils.onReorderDenied(context);
                } else {
                    // When reordering is allowed but no long-click callback is set, nothing
                    // happens and the press still counts as handled.
                    Function1 longClickCallback = rearrangeAdapter.onItemLongClick;
                    if (longClickCallback != null) {
                        longClickCallback.invoke(rearrangeViewHolder);
                    }
                }
                return true;
            case 5:
                CommentView commentView = (CommentView) this.owner;
                Context commentContext = (Context) payload;
                Intrinsics.checkNotNullParameter(commentView, "this$0");
                Intrinsics.checkNotNullParameter(commentContext, "$context");
                // Only a comment that allows deletion is highlighted and shows its delete icon;
                // the pressed view itself gets the highlight colour.
                if (commentView.isAbleToDelete) {
                    view.setBackgroundColor(ContextCompat.getColor(commentContext, R.color.selected_item_back));
                    commentView.imageViewDelete.setVisibility(View.VISIBLE);
                    handled = true;
                }
                return handled;
            // Every type other than 0 to 5 lands here, negative values included. Unlike case 5, it
            // colours the comment's constraintParent and takes the colour from the TextView's
            // context.
            default:
                CommentView textCommentView = (CommentView) this.owner;
                TextView textView = (TextView) payload;
                Intrinsics.checkNotNullParameter(textCommentView, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                if (textCommentView.isAbleToDelete) {
                    textCommentView.constraintParent.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.selected_item_back));
                    textCommentView.imageViewDelete.setVisibility(View.VISIBLE);
                    handled = true;
                }
                return handled;
        }
    }
}
