/*
 * Routes a view click to one of many handlers chosen by the integer kind, treating first as the
 * owner of the click (a holder, adapter, dialog or plain lambda) and second as the payload. Each
 * branch casts both values to the exact types it expects, so the pair set up for a view must match
 * its kind, or the cast throws when the view is tapped. Some branches only forward the payload to
 * a callback. Others change view-model state or adapter data directly, such as toggling flags,
 * removing items or rebuilding lists, and then publish the result through LiveData, a flow or
 * adapter notifications.
 */
package app.grid

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.screens.models.Photo
import app.ui.tags.TagViewHolder
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.TagsViewData
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagTagsAdapter
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagViewHolder
import app.news.NewsItem
import com.symero.planyourgramScheduler.screens.notifications.news.NewsViewHolder
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog
import youtubeplaylist.YoutubePlaylistHolder
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.symero.planyourgramScheduler.R
import app.databinding.CollectionItemBinding
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionViewHolder as CollectionsItemViewHolder
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import com.symero.planyourgramScheduler.screens.tagging.location.LocationViewHolder
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter.CollectionViewHolder
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.copy
import ellario.MoveToMediaCollection
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountViewHolder
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.RecreateOnGridDialog
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.AddMediaViewHolder
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.MediaCollectionViewHolder
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.PhotoViewHolder
import ui.collection.CollectionHeaderItem
import ui.collection.ContainerDeleteModel
import ui.collection.ContainerMoveModel
import app.diff.ProductTagViewHolder
import app.search.SearchProductTagCategoryItem
import app.tagging.ProductTagHolder
import com.symero.planyourgramScheduler.screens.tagging.product.copy
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment
import app.preview.tags.PreviewProductTagItem
import app.onboarding2.RoleViewHolder
import app.onboarding.model.NotificationItem
import app.workspace.ScheduleMedia
import app.workspace.WorkspaceUser
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeAdapter
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareAccountAdapter
import java.util.Date
import app.createpage.adapter.MediaViewHolder
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.TikTokPrivacyLevel
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewItem
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog
import whocanview.WhoCanViewHolder
import categories.YoutubeCategoryHolder
/* held back with the branches that use them
import android.widget.LinearLayout
import app.tagging.accounts.AccountTagHolder
import animation.FadeOutListener
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment
import app.databinding.ItemBinding
import immutablelists.immutableCopyOf
import items.PreviewAccountTagItem
import listutils.mutableCopyOf
import mediaCollectionModels.CollectionItemModel
*/

// Unified click dispatcher for large adapter trees
class ClickDispatcher(
    val kind: Int, val first: Any?, val second: Any?,
) : View.OnClickListener {

    /**
     * Any kind without its own branch falls to the else branch, so an unlisted kind with other
     * payload types fails there on the cast rather than being ignored.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // item click listener
                val item = second as SocialNetworkItemModel
                // The delegate and item are only cast and forwarded; the branch adds no behaviour
                // beyond calling onItemClick.
                val s = first as SocialNetworkDelegate
                s.onItemClick(item)
            }
            1 -> {
                // item click listener
                val item = second as StrategyContainerItem
                val s = first as StrategyContainerDelegate
                s.onItemClick(item)
            }
            2 -> {
                val item = second as PostHistoryMedia
                // The lambda is cast as nullable and invoked with a safe call, so an owner with no
                // handler makes the click a no-op instead of throwing.
                @Suppress("UNCHECKED_CAST")
                val n = first as ((PostHistoryMedia) -> Unit)?
                n?.invoke(item)
            }
            21 -> {
                val item = second as YoutubePresentationItem
                val h = first as YoutubePlaylistHolder
                // The holder's callback must be the playlists dialog, because the branch reaches
                // into that dialog's view model to change its playlist list.
                val d = h.callback as YoutubePlaylistsDialog
                val playlistId = item.id
                val playlistsFlow = d.viewModel.playlists
                val updatedList = playlistsFlow.value.toMutableList()
                // Updating the check status in the backing arrayList
                val itemPosition = updatedList.indexOfFirst { it.id == playlistId }
                val selectedItem = updatedList[itemPosition]
                updatedList[itemPosition] = selectedItem.copy(isSelected = !selectedItem.isSelected)
                // A fresh list holding a copied item is assigned, rather than mutating the old
                // list in place, so the flow holds a different value that observers can pick up.
                // For example, a playlist shown as unselected becomes selected on the first tap
                // and unselected again on the second.
                playlistsFlow.value = updatedList.toList()
            }
            /* held back until these screens, dialogs and adapters (other parts) are in the build
            3 -> {
                val fragmentBinding = second as ItemBinding
                val s = first as StrategiesFragment
                s.viewModel.getStrategy()
                val llStrategies = fragmentBinding.llSocialNetworkContainer as LinearLayout
                // The strategy request starts before the fade, and the container fades to alpha 0
                // over 300 ms; FadeOutListener receives the clicked view and binding to act when
                // the animation ends.
                llStrategies.animate().alpha(0f).setDuration(300).setListener(FadeOutListener(view, fragmentBinding))
            }
            */
            4 -> {
                val industry = second as Industry
                // Unlike kinds 2 and 5, this cast is non-nullable, so a null first value throws
                // instead of being skipped.
                @Suppress("UNCHECKED_CAST")
                val n = first as (Industry) -> Unit
                n.invoke(industry)
            }
            5 -> {
                val photo = second as Photo
                @Suppress("UNCHECKED_CAST")
                val n = first as ((Photo) -> Unit)?
                n?.invoke(photo)
            }
            22 -> {
                val item = second as String
                val h = first as TagViewHolder
                val d = h.callback as YoutubeTagsDialog
                val vm = d.viewModel
                val viewData = vm.viewData
                // minus drops the clicked tag from the current tags and leaves initTags as they
                // are. With tags [a, b, c] and a click on b, the new view data holds [a, c].
                val tags = viewData.tags - item
                vm.updateViewData(TagsViewData(viewData.initTags, tags))
                // vm.viewData is read again after updateViewData instead of reusing the local
                // tags, and postValue delivers it to observers asynchronously, so this also works
                // off the main thread.
                vm.mutableSelected.postValue(vm.viewData.tags)
            }
            17 -> {
                val viewHolder = second as HashtagViewHolder
                val h = first as HashtagTagsAdapter
                // 1) remove item
                val current = h
                    .items
                    .toMutableList()

                // The position is read at click time rather than captured at bind time, so it
                // stays correct after earlier rows were removed; a NO_POSITION value of -1 during
                // a pending layout means the row is already gone, so the click is ignored.
                val pos = viewHolder.bindingAdapterPosition
                if (pos < 0) return
                // The adapter's items are copied before removal, and the shortened copy is handed
                // back through setItems instead of editing the adapter's list directly.
                current.removeAt(pos)
                h.setItems(current)
                //  2) notify about removal
                h.onDeleteRequested?.invoke()
            }
            12 -> {
                val item = second as NewsItem
                val h = first as NewsViewHolder
                // Only the news item's link is passed on, not the item itself.
                h.onItemClick.itemClickCallBack(item.link)
            }
            6 -> {
                val containerType = second as ContainerType
                val d = first as RecreateOnGridDialog
                d.onRecreateContainerOnGrid(containerType)
                // The grid callback runs before the dismiss. dismissAllowingStateLoss lets the
                // dialog close even after its host's state has been saved, where a plain dismiss
                // would throw.
                d.dismissAllowingStateLoss()
            }
            7 -> {
                val item = second as MoveToMediaCollection
                val h = first as CollectionViewHolder
                val dialog = h.callback as MoveToMediaCollectionDialog
                val collectionId = item.id
                val viewModel = dialog.viewModel
                // Tapping the collection that is already selected changes nothing and posts
                // nothing.
                if (collectionId != viewModel.state.selectedId) {
                    viewModel.state = viewModel.state.copy(selectedId = collectionId)
                    // Rebuild the items so that only the selected collection is marked
                    val updated = viewModel.state.collections.map {
                        (it as MoveToMediaCollection).let { MoveToMediaCollection(it.totalMedia, it.id, it.title, it.containers, viewModel.state.selectedId == it.id) }
                    }
                    // Every item is rebuilt so that its selected flag equals whether its id
                    // matches selectedId. With collections 1, 2 and 3 and a click on 2, only item
                    // 2 ends up selected and 1 and 3 are cleared, then the rebuilt list is posted
                    // to the LiveData.
                    viewModel.state = viewModel.state.copy(collections = updated)
                    viewModel.collectionsLive.postValue(updated)
                }
            }
            8 -> {
                val fragmentBinding = second as CollectionItemBinding
                val h = first as CollectionsItemViewHolder
                // The tooltip closes on touches both inside and outside it, and consume(false)
                // lets those touches pass on to the views underneath.
                val closePolicy = ClosePolicy.Builder().consume(false).inside(true).outside(true).build()
                val builder = Tooltip.Builder(h.itemView.context)
                builder.text(h.itemView.context.getString(R.string.published_collection_tooltip_text))
                builder.arrow(true)
                val anchor: AppCompatImageView = fragmentBinding.buttonTooltip
                builder.anchor(anchor, 0, 0, true)
                builder.styleId(R.style.placeholderToolTipStyle)
                // The width is capped at 0.7 times the x of the value n returns, truncated to Int.
                // An x of 1080 gives a cap of 756.
                builder.maxWidth((com.bumptech.glide.b_2.n(h.itemView.context).x * 0.7).toInt())
                builder.overlay(false)
                builder.closePolicy(closePolicy)
                builder.fadeDuration(300L)
                val root: ConstraintLayout = h.binding.root
                // The tooltip is laid out inside the item's root layout and shown above the info
                // button it is anchored to, fading over 300 ms.
                builder.create().show(root, Tooltip.Gravity.TOP, false)
            }
            9 -> {
                // lambda callback
                val item = second as CollectionHeaderItem
                val h = first as AddMediaViewHolder
                // Only the header's collection id reaches the callback.
                h.callback.onCollectionExpanded(item.collectionId)
            }
            10 -> {
                val item = second as ContainerDeleteModel
                val h = first as PhotoViewHolder
                // Both container branches pass the whole model on unchanged. The delete model goes
                // through the photo holder's clickListener, and the move model goes through the
                // collection holder's callback.
                h.clickListener.onContainerClick(item)
            }
            11 -> {
                val item = second as ContainerMoveModel
                val h = first as MediaCollectionViewHolder
                h.callback.onContainerClick(item)
            }
            13 -> {
                val item = second as NotificationItem
                val h = first as RoleViewHolder
                // The row marks itself selected before the callback fires, so its own state is
                // updated even if the callback does nothing with it.
                h.updateSelection(true)
                h.callback.onRoleSelected(item.id)
            }
            14 -> {
                val item = second as PostWithComments
                @Suppress("UNCHECKED_CAST")
                val n = first as ((PostWithComments) -> Unit)?
                n?.invoke(item)
            }
            15 -> {
                // click -> callback.onClick(date)
                val date = second as Date
                @Suppress("UNCHECKED_CAST")
                val n = first as (Date) -> Unit
                // This cast is non-nullable like kind 4, so a missing handler throws.
                n.invoke(date)
            }
            18 -> {
                val item = second as ScheduleMedia
                val h = first as RearrangeAdapter
                // Both the previous and the new selection are redrawn: the old row so it shows as
                // unselected, the new row so it shows as selected. Tapping the row that is already
                // selected simply notifies the same index twice.
                val old = h.selectedId
                h.selectedId = item.id
                h.notifyItemChanged(h.indexOfItemId(old))
                h.notifyItemChanged(h.indexOfItemId(item.id))
            }
            23 -> {
                val item = second as WorkspaceUser
                val h = first as ShareAccountAdapter
                // itemClick gets only the Instagram id, with null replaced by a default, while
                // onSelectionChanged, if set, receives the whole user.
                h.itemClick(item.instagramId ?: "")
                h.onSelectionChanged?.invoke(item)
            }
            16 -> {
                // The error payload may be null, and null is reported to the activity as UNKNOWN.
                // The holder's listener must be CreatePageActivity or the cast fails.
                val errorType = second as MediaMetaDataError?
                val h = first as MediaViewHolder
                (h.listener as CreatePageActivity).onMediaError(errorType ?: MediaMetaDataError.UNKNOWN) // callback to activity
            }
            19 -> {
                val item = second as WhoCanViewItem
                val h = first as WhoCanViewHolder
                val d = h.dialog as WhoCanViewDialog
                val selectedType = item.privacyLevel
                // Enabled levels are stored by enum name and close the dialog. A disabled
                // SELF_ONLY option opens an explanatory bottom dialog and leaves the picker open.
                // Any other disabled option does nothing.
                if (item.isEnabled) {
                    d.viewModel.setTikTokPrivacyLevel(selectedType.name)
                    d.dismiss()
                } else if (selectedType == TikTokPrivacyLevel.SELF_ONLY) {
                    // The warning is shown through the picker's child fragment manager, so it
                    // belongs to the picker dialog.
                    RegularBottomOneButtonDialog.newInstance(
                        title = d.getString(R.string.oops_warn),
                        icon = R.drawable.ic_dialog_bottom_warning_red,
                        subtitle = d.getString(R.string.disclose_tiktok_restrict_for_self_only),
                        cancellable = true, grayButtonText = R.string.got_it).show(d.childFragmentManager, "")
                }
            }
            20 -> {
                val item = second as YoutubePresentationItem
                val h = first as YoutubeCategoryHolder
                val listener = h.dialog as YoutubeCategoriesDialog
                // The category callback receives the id before the dialog is dismissed.
                listener.onCategoryCallback(item.id)
                listener.dismiss()
            }
            /* held back until a tag row sets it: its holder with the fragment (AccountTagHolder) and the view model's
               openInstagramProfile are in no file
            25 -> {
                val item = second as PreviewAccountTagItem
                val h = first as AccountTagHolder
                val f = h.fragment as AccountsTagsPreviewFragment
                val accountName = item.accountName
                f.viewModel.openInstagramProfile(accountName)
            }
            */
            24 -> {
                val path = second as String
                @Suppress("UNCHECKED_CAST")
                val n = first as ((String) -> Unit)?
                n?.invoke(path)
            }
            26 -> {
                val item = second as InstaAccountResponse
                val h = first as AccountViewHolder
                // Both search branches, for accounts and for locations, pass the response object
                // to the holder's optional clickListener, so a holder without a listener ignores
                // the click.
                h.clickListener?.invoke(item)
            }
            27 -> {
                val item = second as LocationResponse
                val h = first as LocationViewHolder
                h.clickListener?.invoke(item)
            }
            28 -> {
                val item = second as PreviewProductTagItem
                val h = first as ProductTagHolder
                val f = h.callback as ProductTagsPreviewFragment
                // Only the tag id reaches removeTag, and the preview fragment's view model handles
                // the list update.
                f.viewModel.removeTag(item.id)
            }
            else -> {
                val item = second as SearchProductTagCategoryItem
                val h = first as ProductTagViewHolder
                val f = h.callback as SearchProductTagsFragment
                // Toggle whether the product id is in the state's list and update UI
                val vm = f.viewModel
                val openedCategories = vm.state.openedSearchProductCategories
                val productId = item.id
                // Membership decides the toggle. With opened categories [5], clicking 5 removes it
                // and leaves an empty collection, while clicking 7 adds it to give [5, 7].
                val isVisible = productId in openedCategories
                vm.state = vm.state.copy(
                    openedSearchProductCategories = if (!isVisible) {
                        openedCategories + productId
                    } else {
                        openedCategories - productId
                    }
                )
                // updateProductList runs after the new state is assigned, so it sees the toggled
                // set of opened categories.
                vm.updateProductList()
            }

        }
    }
}
