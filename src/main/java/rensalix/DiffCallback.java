/*
 * Compares list items for RecyclerView's DiffUtil, with one class serving many item types and the
 * constructor's kind picking which type and which rules apply. DiffUtil first calls
 * areItemsTheSame to pair an old item with a new one by a key, then areContentsTheSame on each
 * pair, and calls getChangePayload only for pairs that match as items but differ in contents; its
 * result reaches the adapter's partial bind. Every numbered branch casts both arguments to the
 * kind's type, so an instance must only see lists of that type. Kinds with no branch of their own,
 * 11 included, take the default branches.
 */
package rensalix;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.SelectedMediaPayload;
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;

import app.media.preview.IdentifiedItem;
import app.media.preview.MediaPreviewItem;
import app.ui.connect.IsConnectedAccountPayload;
import items.ConnectAccount;
import app.notification.centre.NotificationItem;
import app.notification.centre.NotificationListItem;
import payloads.NotificationPayloads;
import java.util.ArrayList;
import app.aiassistant.AIAssistantItem;
import app.social.payload.CaptionContentPayload;
import app.social.payload.CaptionSelectionPayload;
import model.CaptionItem;
import ai.idea.AIIdeaItem;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.InstagramAccount;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookPageItem;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import app.brand.model.BrandItemModel;
import payload.PayloadCollapsed;
import payload.PayloadMembers;
import payload.PayloadMembersCount;
import payload.PayloadWorkspaceName;
import teamsettings.BrandPayloads;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem;
import kotlin.jvm.internal.Intrinsics;
/* held back with the kinds that use them
import businessaccount.ConnectedToAnotherBrandPayload;
import connectaccount.ConnectAccount;
import facebookpage.FacebookPageSelectionPayload;
import selection.SelectableListItem;
import youtubepayload.YoutubeSelectionPayload;
*/


public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Chooses the item type and the comparison rules in all three callbacks, and is set once in
     * the constructor. Values 0 to 10 and 12 have their own branches; any other value, 11
     * included, lands in the default branches.
     */
    public final int kind;

    /**
     * Passing 2, for example, makes every callback treat its arguments as TeamItemModel.
     */
    public DiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Contents are the same when the two items are equal under Intrinsics.areEqual. Every kind uses this
     * whole-object comparison.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Each branch casts both objects before the null checks, so an item of the wrong type
        // throws ClassCastException at the cast, while a null passes the cast and is then rejected
        // by checkNotNullParameter.
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) oldObject;
                RensaLixItem newItem = (RensaLixItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // The result depends on the item type's equals; for a type that does not override
                // it, only the very same instance counts as unchanged.
                return Intrinsics.areEqual(oldItem, newItem);
            case 1:
                BrandItemModel oldItem2 = (BrandItemModel) oldObject;
                BrandItemModel newItem2 = (BrandItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                return Intrinsics.areEqual(oldItem2, newItem2);
            case 2:
                TeamItemModel oldItem3 = (TeamItemModel) oldObject;
                TeamItemModel newItem3 = (TeamItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return Intrinsics.areEqual(oldItem3, newItem3);
            case 3:
                AIAssistantItem oldItem4 = (AIAssistantItem) oldObject;
                AIAssistantItem newItem4 = (AIAssistantItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                return Intrinsics.areEqual(oldItem4, newItem4);
            case 4:
                AIIdeaItem oldItem5 = (AIIdeaItem) oldObject;
                AIIdeaItem newItem5 = (AIIdeaItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                return Intrinsics.areEqual(oldItem5, newItem5);
            case 5:
                CaptionItem oldItem6 = (CaptionItem) oldObject;
                CaptionItem newItem6 = (CaptionItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                return Intrinsics.areEqual(oldItem6, newItem6);
            case 6:
                InstagramAccount oldItem7 = (InstagramAccount) oldObject;
                InstagramAccount newItem7 = (InstagramAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return Intrinsics.areEqual(oldItem7, newItem7);
            case 7:
                FacebookPageItem oldItem8 = (FacebookPageItem) oldObject;
                FacebookPageItem newItem8 = (FacebookPageItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return Intrinsics.areEqual(oldItem8, newItem8);
            case 8:
                ConnectAccount oldItem9 = (ConnectAccount) oldObject;
                ConnectAccount newItem9 = (ConnectAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return Intrinsics.areEqual(oldItem9, newItem9);
            case 9:
                IdentifiedItem oldItem10 = (IdentifiedItem) oldObject;
                IdentifiedItem newItem10 = (IdentifiedItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                return Intrinsics.areEqual(oldItem10, newItem10);
            case 10:
                NotificationListItem oldItem11 = (NotificationListItem) oldObject;
                NotificationListItem newItem11 = (NotificationListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                return Intrinsics.areEqual(oldItem11, newItem11);
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem12 = (SelectableListItem) oldObject;
                SelectableListItem newItem12 = (SelectableListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem12, "oldItem");
                Intrinsics.checkNotNullParameter(newItem12, "newItem");
                return Intrinsics.areEqual(oldItem12, newItem12);
            */
            case 12:
                YoutubePresentationItem oldItem13 = (YoutubePresentationItem) oldObject;
                YoutubePresentationItem newItem13 = (YoutubePresentationItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return Intrinsics.areEqual(oldItem13, newItem13);
            // Kinds outside 0 to 12 fall back to comparing the raw objects under Intrinsics.areEqual.
            default:
                Intrinsics.checkNotNullParameter(oldObject, "oldItem");
                Intrinsics.checkNotNullParameter(newObject, "newItem");
                return Intrinsics.areEqual(oldObject, newObject);
        }
    }

    /**
     * Decides whether an old and a new object are the same entry, so DiffUtil can report a move or
     * change instead of a removal plus an insertion. Each kind tests a single key, so two items
     * with equal keys but different other fields still match here and are then passed to
     * areContentsTheSame.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        // Kinds 0 and 10 compare getId() results with ==, and kinds 1, 2, 6 and 7 compare a key
        // field with ==. Kinds 4, 5, 8, 9 and 12 use Intrinsics.areEqual, which calls equals and
        // treats two nulls as equal.
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) oldObject;
                RensaLixItem newItem = (RensaLixItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getId() == newItem.getId();
            case 1:
                BrandItemModel oldItem2 = (BrandItemModel) oldObject;
                BrandItemModel newItem2 = (BrandItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Because brands are keyed by brandId alone, a renamed brand still pairs with its
                // old row, and the rename then reaches getChangePayload as a NAME marker.
                return oldItem2.brandId == newItem2.brandId;
            case 2:
                TeamItemModel oldItem3 = (TeamItemModel) oldObject;
                TeamItemModel newItem3 = (TeamItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return oldItem3.teamId == newItem3.teamId;
            case 3:
                AIAssistantItem oldItem4 = (AIAssistantItem) oldObject;
                AIAssistantItem newItem4 = (AIAssistantItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                // Kind 3 keys on the type field rather than an id, so two assistant entries with
                // the same type count as one item, and replacing one with the other shows up as a
                // change, not an insertion.
                return oldItem4.type == newItem4.type;
            case 4:
                AIIdeaItem oldItem5 = (AIIdeaItem) oldObject;
                AIIdeaItem newItem5 = (AIIdeaItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                // Keyed through areEqual, so if both ideas have a null postIdeaCompletionId they
                // are still treated as the same item.
                return Intrinsics.areEqual(oldItem5.postIdeaCompletionId, newItem5.postIdeaCompletionId);
            case 5:
                CaptionItem oldItem6 = (CaptionItem) oldObject;
                CaptionItem newItem6 = (CaptionItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                // If a caption's id changes, the two versions no longer match here, and DiffUtil
                // reports a removal and an insertion instead of a content change.
                return Intrinsics.areEqual(oldItem6.getId(), newItem6.getId());
            case 6:
                InstagramAccount oldItem7 = (InstagramAccount) oldObject;
                InstagramAccount newItem7 = (InstagramAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return oldItem7.facebookId == newItem7.facebookId;
            case 7:
                FacebookPageItem oldItem8 = (FacebookPageItem) oldObject;
                FacebookPageItem newItem8 = (FacebookPageItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return oldItem8.facebookId == newItem8.facebookId;
            case 8:
                ConnectAccount oldItem9 = (ConnectAccount) oldObject;
                ConnectAccount newItem9 = (ConnectAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return Intrinsics.areEqual(oldItem9.id, newItem9.id);
            case 9:
                IdentifiedItem oldItem10 = (IdentifiedItem) oldObject;
                IdentifiedItem newItem10 = (IdentifiedItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                return Intrinsics.areEqual(oldItem10.getId(), newItem10.getId());
            case 10:
                NotificationListItem oldItem11 = (NotificationListItem) oldObject;
                NotificationListItem newItem11 = (NotificationListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                // Any two NotificationListItem rows with equal getId() results match, even when
                // they are different subtypes.
                return oldItem11.getId() == newItem11.getId();
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem12 = (SelectableListItem) oldObject;
                SelectableListItem newItem12 = (SelectableListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem12, "oldItem");
                Intrinsics.checkNotNullParameter(newItem12, "newItem");
                return oldItem12.id == newItem12.id;
            */
            case 12:
                YoutubePresentationItem oldItem13 = (YoutubePresentationItem) oldObject;
                YoutubePresentationItem newItem13 = (YoutubePresentationItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return Intrinsics.areEqual(oldItem13.getId(), newItem13.getId());
            // With no key to go by, identity falls back to comparing whole objects under Intrinsics.areEqual. This
            // makes "same item" and "same contents" the same test for unknown kinds.
            default:
                Intrinsics.checkNotNullParameter(oldObject, "oldItem");
                Intrinsics.checkNotNullParameter(newObject, "newItem");
                return Intrinsics.areEqual(oldObject, newObject);
        }
    }

    /**
     * Describes what changed so the adapter can update part of a row. A null result makes
     * RecyclerView rebind the whole row; any other object arrives in the payload list of the
     * adapter's bind call. The shape depends on the kind: a Boolean, a single payload object, or a
     * list.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(Object oldObject, Object newObject) {
        // Only a few fields per kind are inspected, such as selection, connection, name or role;
        // when the change lies elsewhere, the single-value kinds answer null and the row is
        // rebound in full.
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) oldObject;
                RensaLixItem newItem = (RensaLixItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Example: an entry going from unselected to selected returns Boolean.TRUE, which
                // is the new state and not a toggle flag.
                if (oldItem.isSelected() != newItem.isSelected()) {
                    return Boolean.valueOf(newItem.isSelected());
                }
                // An unchanged selection means some other field differs, so null asks for a full
                // rebind.
                return null;
            case 1:
                BrandItemModel oldBrand = (BrandItemModel) oldObject;
                BrandItemModel newBrand = (BrandItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldBrand, "oldItem");
                Intrinsics.checkNotNullParameter(newBrand, "newItem");
                // This list is returned even when no tracked field changed, so unlike case 5 this
                // kind never answers null.
                ArrayList brandPayloads = new ArrayList();
                if (oldBrand.canEdit != newBrand.canEdit) {
                    // Each changed field adds its marker to the list.
                    brandPayloads.add(BrandPayloads.CAN_EDIT);
                }
                if (!Intrinsics.areEqual(oldBrand.brandName, newBrand.brandName)) {
                    brandPayloads.add(BrandPayloads.NAME);
                }
                if (!Intrinsics.areEqual(oldBrand.role, newBrand.role)) {
                    brandPayloads.add(BrandPayloads.ROLE);
                }
                // Example: a brand whose name and role change while canEdit stays the same yields
                // [NAME, ROLE], in the order the checks run.
                return brandPayloads;
            case 2:
                TeamItemModel oldItem2 = (TeamItemModel) oldObject;
                TeamItemModel newItem2 = (TeamItemModel) newObject;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Unlike the brand markers, each team payload carries the new value, so the bind
                // code gets it without reading the item.
                ArrayList teamPayloads = new ArrayList();
                if (oldItem2.isCollapsed != newItem2.isCollapsed) {
                    teamPayloads.add(new PayloadCollapsed(newItem2.isCollapsed));
                }
                if (!Intrinsics.areEqual(oldItem2.workspaceName, newItem2.workspaceName)) {
                    teamPayloads.add(new PayloadWorkspaceName(newItem2.workspaceName));
                }
                if (oldItem2.teamCount != newItem2.teamCount) {
                    teamPayloads.add(new PayloadMembersCount(newItem2.teamCount));
                }
                // Compared with equals through areEqual, so a new members object that equals the
                // old one adds no payload.
                if (!Intrinsics.areEqual(oldItem2.members, newItem2.members)) {
                    teamPayloads.add(new PayloadMembers(newItem2.members));
                }
                // Like case 1, this returns the list even when it is empty.
                return teamPayloads;
            case 3:
                AIAssistantItem oldItem3 = (AIAssistantItem) oldObject;
                AIAssistantItem newItem3 = (AIAssistantItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                // Kinds 3 and 4 follow the rule of kind 0: the new selection state as a Boolean,
                // or null for a full rebind.
                if (oldItem3.isSelected != newItem3.isSelected) {
                    return Boolean.valueOf(newItem3.isSelected);
                }
                return null;
            case 4:
                AIIdeaItem oldItem4 = (AIIdeaItem) oldObject;
                AIIdeaItem newItem4 = (AIIdeaItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                if (oldItem4.isSelected != newItem4.isSelected) {
                    return Boolean.valueOf(newItem4.isSelected);
                }
                return null;
            case 5:
                CaptionItem oldCaption = (CaptionItem) oldObject;
                CaptionItem newCaption = (CaptionItem) newObject;
                Intrinsics.checkNotNullParameter(oldCaption, "oldItem");
                Intrinsics.checkNotNullParameter(newCaption, "newItem");
                // Collects up to two payloads: the new selection state, and the whole new caption
                // when its content differs.
                ArrayList captionPayloads = new ArrayList();
                if (oldCaption.isSelected() != newCaption.isSelected()) {
                    captionPayloads.add(new CaptionSelectionPayload(newCaption.isSelected()));
                }
                if (oldCaption.getContent() != newCaption.getContent()) {
                    captionPayloads.add(new CaptionContentPayload(newCaption));
                }
                // An empty list becomes null, so a change to any other field still rebinds the
                // whole caption row. Example: only isSelected flipping to true yields a
                // one-element list holding a CaptionSelectionPayload with true.
                if (captionPayloads.isEmpty()) {
                    return null;
                }
                return captionPayloads;
            case 6:
                InstagramAccount oldItem5 = (InstagramAccount) oldObject;
                InstagramAccount newItem5 = (InstagramAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                // Only isConnectedToAnotherBrand is tracked. The payload here is
                // connect.account.IsConnectedAccountPayload, a different class from the
                // IsConnectedAccountPayload imported and returned for kind 8.
                if (oldItem5.isConnectedToAnotherBrand != newItem5.isConnectedToAnotherBrand) {
                    return new connect.account.IsConnectedAccountPayload(newItem5.isConnectedToAnotherBrand);
                }
                return null;
            case 7:
                FacebookPageItem oldItem6 = (FacebookPageItem) oldObject;
                FacebookPageItem newItem6 = (FacebookPageItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                // Facebook pages watch the same field as kind 6 but report it with
                // ConnectedPayload.
                if (oldItem6.isConnectedToAnotherBrand != newItem6.isConnectedToAnotherBrand) {
                    return new ui.facebookpage.ConnectedPayload(newItem6.isConnectedToAnotherBrand);
                }
                return null;
            case 8:
                ConnectAccount oldItem7 = (ConnectAccount) oldObject;
                ConnectAccount newItem7 = (ConnectAccount) newObject;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                // Kind 8 watches isConnected and reports the new value with the imported
                // IsConnectedAccountPayload.
                if (oldItem7.isConnected != newItem7.isConnected) {
                    return new IsConnectedAccountPayload(newItem7.isConnected);
                }
                return null;
            case 9:
                IdentifiedItem oldItem8 = (IdentifiedItem) oldObject;
                IdentifiedItem newItem8 = (IdentifiedItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                // A selection payload comes only when both items are MediaPreviewItem. Any other
                // IdentifiedItem pair, including a pair that mixes types, gets null and a full
                // rebind.
                if ((oldItem8 instanceof MediaPreviewItem) && (newItem8 instanceof MediaPreviewItem) && ((MediaPreviewItem) oldItem8).isSelected() != ((MediaPreviewItem) newItem8).isSelected()) {
                    return new SelectedMediaPayload(((MediaPreviewItem) newItem8).isSelected());
                }
                return null;
            case 10:
                NotificationListItem oldItem9 = (NotificationListItem) oldObject;
                NotificationListItem newItem9 = (NotificationListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                // Only a readStatus change between two NotificationItem rows produces a payload;
                // other subtypes and other changes return null.
                if ((oldItem9 instanceof NotificationItem) && (newItem9 instanceof NotificationItem) && ((NotificationItem) oldItem9).readStatus != ((NotificationItem) newItem9).readStatus) {
                    ArrayList notificationPayloads = new ArrayList();
                    // The marker carries no value, so the bind code must read the new read status
                    // from the item itself.
                    notificationPayloads.add(NotificationPayloads.UPDATE_NOTIFICATION);
                    return notificationPayloads;
                }
                return null;
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem10 = (SelectableListItem) oldObject;
                SelectableListItem newItem10 = (SelectableListItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                if (oldItem10.selected != newItem10.selected) {
                    return Boolean.valueOf(newItem10.selected);
                }
                return null;
            */
            case 12:
                YoutubePresentationItem oldItem11 = (YoutubePresentationItem) oldObject;
                YoutubePresentationItem newItem11 = (YoutubePresentationItem) newObject;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                // YouTube items report only a selection change, as an IsSelectedPayload holding
                // the new state.
                if (oldItem11.isSelected() != newItem11.isSelected()) {
                    return new app.ui.youtube.IsSelectedPayload(newItem11.isSelected());
                }
                return null;
            // Kind 11 and any unlisted kind return null, so every content change for them means a
            // full rebind.
            default:
                return null;
        }
    }
}
