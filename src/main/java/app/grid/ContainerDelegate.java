/*
 * Renders HorizontalDraftItemModel entries as draft cards in a delegate-driven RecyclerView
 * adapter. createViewHolder inflates item_horizontal_container and looks up each required child
 * view. It packs those views into a StoryDetailBinding and wraps that in a ContainerViewHolder,
 * which keeps a reference back to this delegate. bindViewHolder does a full bind: it attaches
 * click and long-click listeners, then calls every bind method of the holder.
 * bindViewHolderWithPayloads instead maps each marker object from ContainerItemDiffCallback to the
 * one holder method that refreshes the affected views. It falls back to the superclass when it
 * recognises nothing.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

import app.databinding.StoryDetailBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import java.util.Iterator;
import java.util.List;

public final class ContainerDelegate extends ItemDelegate {
    /**
     * Callbacks supplied by the owner. Nothing in this class calls them; the listeners built in
     * bindViewHolder get this delegate through ContainerViewHolder.adapter, not the functions
     * themselves.
     */
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemAction;

    public ContainerDelegate(Function1 onItemClick, Function1 onItemLongClick, Function1 onItemAction) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemAction = onItemAction;
    }

    /**
     * The layout resource ID doubles as the view type, which keeps it distinct from delegates that
     * inflate other layouts.
     */
    @Override
    public final int getViewType() {
        return R.layout.item_horizontal_container;
    }

    /**
     * Claims only HorizontalDraftItemModel items; the unchecked casts in both bind methods depend
     * on the adapter routing nothing else here.
     */
    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        return delegateItem instanceof HorizontalDraftItemModel;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layoutInflater argument is not used; inflation goes through the result of the call
        // on viewGroup, with attachToRoot false because RecyclerView attaches item views itself.
        View root = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.item_horizontal_container, viewGroup, false);
        // i is set to each ID just before its lookup, so when a lookup returns null the nested
        // checks fall through with i naming that view. For example, if tvCaption is absent, i ends
        // as R.id.tvCaption and the exception reports that resource name.
        int i = R.id.donutProgress;
        DonutProgress donutProgress = (DonutProgress) ViewBindings.findChildViewById(root, R.id.donutProgress);
        if (donutProgress != null) {
            i = R.id.groupSelected;
            Group groupSelected = (Group) ViewBindings.findChildViewById(root, R.id.groupSelected);
            if (groupSelected != null) {
                i = R.id.groupStrategy;
                Group groupStrategy = (Group) ViewBindings.findChildViewById(root, R.id.groupStrategy);
                if (groupStrategy != null) {
                    i = R.id.ivCarousel;
                    AppCompatImageView ivCarousel = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivCarousel);
                    if (ivCarousel != null) {
                        i = R.id.iv_container_approved;
                        AppCompatImageView ivContainerApproved = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_container_approved);
                        if (ivContainerApproved != null) {
                            i = R.id.ivFacebookScheduled;
                            AppCompatImageView ivFacebookScheduled = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivFacebookScheduled);
                            if (ivFacebookScheduled != null) {
                                i = R.id.ivInstagramShared;
                                AppCompatImageView ivInstagramShared = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivInstagramShared);
                                if (ivInstagramShared != null) {
                                    i = R.id.iv_messages_unread;
                                    AppCompatImageView ivMessagesUnread = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_messages_unread);
                                    if (ivMessagesUnread != null) {
                                        i = R.id.ivMore;
                                        AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivMore);
                                        if (ivMore != null) {
                                            i = R.id.ivPhoto;
                                            AppCompatImageView ivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivPhoto);
                                            if (ivPhoto != null) {
                                                i = R.id.ivSelected;
                                                // ivSelected must exist, but its reference is
                                                // discarded; it is not among the arguments given to
                                                // StoryDetailBinding.
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivSelected) != null) {
                                                    i = R.id.ivStrategy;
                                                    AppCompatImageView ivStrategy = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivStrategy);
                                                    if (ivStrategy != null) {
                                                        i = R.id.iv_team_collab;
                                                        AppCompatImageView ivTeamCollab = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_team_collab);
                                                        if (ivTeamCollab != null) {
                                                            i = R.id.ivTimeSelector;
                                                            AppCompatImageView ivTimeSelector = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivTimeSelector);
                                                            if (ivTimeSelector != null) {
                                                                i = R.id.ivVideo;
                                                                AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivVideo);
                                                                if (ivVideo != null) {
                                                                    // The inflated root is itself the ConstraintLayout,
                                                                    // and it is passed to StoryDetailBinding in two
                                                                    // argument positions.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                                                    i = R.id.selectedView;
                                                                    View selectedView = ViewBindings.findChildViewById(root, R.id.selectedView);
                                                                    if (selectedView != null) {
                                                                        i = R.id.textBarrier;
                                                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, R.id.textBarrier);
                                                                        if (barrier != null) {
                                                                            i = R.id.tvCaption;
                                                                            TextView tvCaption = (TextView) ViewBindings.findChildViewById(root, R.id.tvCaption);
                                                                            if (tvCaption != null) {
                                                                                i = R.id.tv_messages_count;
                                                                                TextView tvMessagesCount = (TextView) ViewBindings.findChildViewById(root, R.id.tv_messages_count);
                                                                                if (tvMessagesCount != null) {
                                                                                    i = R.id.tvScheduleDate;
                                                                                    TextView tvScheduleDate = (TextView) ViewBindings.findChildViewById(root, R.id.tvScheduleDate);
                                                                                    if (tvScheduleDate != null) {
                                                                                        i = R.id.tvScheduleTime;
                                                                                        TextView tvScheduleTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvScheduleTime);
                                                                                        if (tvScheduleTime != null) {
                                                                                            i = R.id.tvStrategy;
                                                                                            TextView tvStrategy = (TextView) ViewBindings.findChildViewById(root, R.id.tvStrategy);
                                                                                            if (tvStrategy != null) {
                                                                                                // Argument order must match the StoryDetailBinding
                                                                                                // constructor. ContainerViewHolder casts each
                                                                                                // binding field to a fixed widget type, so a swapped
                                                                                                // pair surfaces only at bind time, as a
                                                                                                // ClassCastException or a wrong view.
                                                                                                StoryDetailBinding storyDetailBinding = new StoryDetailBinding(constraintLayout, donutProgress, groupSelected, groupStrategy, ivCarousel, ivContainerApproved, ivFacebookScheduled, ivInstagramShared, ivMessagesUnread, ivMore, ivPhoto, ivStrategy, ivTeamCollab, ivTimeSelector, ivVideo, constraintLayout, selectedView, barrier, tvCaption, tvMessagesCount, tvScheduleDate, tvScheduleTime, tvStrategy);
                                                                                                // The holder gets this delegate so that listeners
                                                                                                // created during binding can reach it through
                                                                                                // holder.adapter.
                                                                                                return new ContainerViewHolder(this, storyDetailBinding);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null; getResourceName turns the
        // numeric ID in i into its package:type/entry name, and the throw aborts holder creation.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        // These casts rely on isForItem and on this delegate having created the holder; a holder
        // from another delegate would fail here with ClassCastException.
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) delegateItem;
        View view = containerViewHolder.itemView;
        // Listeners are recreated on every full bind so they capture the current model. Holders
        // are recycled across positions, and a listener from an earlier bind would still reference
        // the previous item.
        view.setOnClickListener(new ItemClickListener(containerViewHolder.adapter, horizontalDraftItemModel, 0));
        view.setOnLongClickListener(new LongClickHandler(1, containerViewHolder.adapter, horizontalDraftItemModel));
        StoryDetailBinding viewBinding = containerViewHolder.binding;
        ((AppCompatImageView) viewBinding.storyImage).setOnClickListener(new ItemClickListener(containerViewHolder.adapter, horizontalDraftItemModel, 1));
        // The view in the binding's viewHider field is shown only when isSharedFromInstagram is
        // set. No payload updates it, so a change there is reflected only by a full bind.
        AppCompatImageView ivInstagramShared = (AppCompatImageView) viewBinding.viewHider;
        ivInstagramShared.setVisibility(horizontalDraftItemModel.isSharedFromInstagram ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) viewBinding.reachCountText).setClipToOutline(true);
        // A full bind runs every holder method, so no view keeps state left over from the item
        // this recycled holder showed before.
        containerViewHolder.bindMedia(horizontalDraftItemModel.photo);
        containerViewHolder.bindSchedule(horizontalDraftItemModel);
        containerViewHolder.bindCaption(horizontalDraftItemModel.caption);
        containerViewHolder.bindStrategy(horizontalDraftItemModel.strategy);
        // The storyContainer group is visible only while the model is selected; the
        // SelectionStatePayload branch below repeats this logic.
        Group groupSelected = (Group) viewBinding.storyContainer;
        groupSelected.setVisibility(horizontalDraftItemModel.isSelected ? View.VISIBLE : View.GONE);
        // bindMessageState needs readMessageState to be non-null, because it calls getHasUnread on
        // it.
        containerViewHolder.bindProgress(horizontalDraftItemModel.currentUploadProgress);
        containerViewHolder.bindMessageState(horizontalDraftItemModel.readMessageState);
    }

    /**
     * Partial rebind path: each payload marker triggers only the holder method for the field that
     * changed, instead of rebinding the whole card.
     */
    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List list) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        HorizontalDraftItemModel horizontalDraftItemModel = (HorizontalDraftItemModel) delegateItem;
        // An empty payload list is what RecyclerView passes for a change without payloads, so it
        // goes straight to the superclass.
        if (!list.isEmpty()) {
            // The payload list is first passed through FlowUtils.toList, and the loop runs over
            // the elements that call returns.
            Iterator it = FlowUtils.toList(list).iterator();
            // Set once any element matches a known marker; a duplicate marker just runs the same
            // bind again.
            boolean hasPayload = false;
            while (it.hasNext()) {
                Object next = it.next();
                // ContainerItemDiffCallback emits SelectionPayload when the timezone changes, and
                // the shown date and time depend on it, so it gets the same bindSchedule call as
                // DatePayload.
                if (next instanceof SelectionPayload) {
                    containerViewHolder.bindSchedule(horizontalDraftItemModel);
                } else if (next instanceof SelectionStatePayload) {
                    // SelectionStatePayload follows a change in isSelected and toggles the
                    // storyContainer group exactly as bindViewHolder does.
                    Group groupSelected = (Group) containerViewHolder.binding.storyContainer;
                    groupSelected.setVisibility(horizontalDraftItemModel.isSelected ? View.VISIBLE : View.GONE);
                } else if (next instanceof PreviewPayload) {
                    containerViewHolder.bindMedia(horizontalDraftItemModel.photo);
                } else if (next instanceof NoneHolder) {
                    // NoneHolder is the marker the diff callback adds when strategy differs.
                    containerViewHolder.bindStrategy(horizontalDraftItemModel.strategy);
                } else if (next instanceof DatePayload) {
                    containerViewHolder.bindSchedule(horizontalDraftItemModel);
                } else if (next instanceof CaptionPayload) {
                    containerViewHolder.bindCaption(horizontalDraftItemModel.caption);
                } else if (next instanceof DraftHolder) {
                    // DraftHolder marks an upload progress change; bindProgress also starts or
                    // clears the spinning animation.
                    containerViewHolder.bindProgress(horizontalDraftItemModel.currentUploadProgress);
                } else if (next instanceof CollabPayload) {
                    // CollabPayload follows a readMessageState change.
                    containerViewHolder.bindMessageState(horizontalDraftItemModel.readMessageState);
                } else {
                    // Unrecognised elements are skipped without setting hasPayload, so a list made
                    // only of them ends in the full-bind fallback.
                    continue;
                }
                // Reached only after one of the recognised branches ran.
                hasPayload = true;
            }
            // A recognised payload was handled partially; skip the full rebind
            if (hasPayload) {
                return;
            }
        }
        // Taken for an empty list or when no element was recognised; passes the same arguments to
        // the superclass implementation.
        super.bindViewHolderWithPayloads(containerViewHolder, horizontalDraftItemModel, list);
    }
}
