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


/**
 * One diff callback shared by many list types; kind picks which item type is assumed. Both items
 * are cast to that type, so a mismatch throws ClassCastException.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int i) {
        this.kind = i;
    }

    /**
     * Contents are the same when the two items are equal under Intrinsics.areEqual. Every kind uses this
     * whole-object comparison.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) obj;
                RensaLixItem newItem = (RensaLixItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            case 1:
                BrandItemModel oldItem2 = (BrandItemModel) obj;
                BrandItemModel newItem2 = (BrandItemModel) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                return Intrinsics.areEqual(oldItem2, newItem2);
            case 2:
                TeamItemModel oldItem3 = (TeamItemModel) obj;
                TeamItemModel newItem3 = (TeamItemModel) obj2;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return Intrinsics.areEqual(oldItem3, newItem3);
            case 3:
                AIAssistantItem oldItem4 = (AIAssistantItem) obj;
                AIAssistantItem newItem4 = (AIAssistantItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                return Intrinsics.areEqual(oldItem4, newItem4);
            case 4:
                AIIdeaItem oldItem5 = (AIIdeaItem) obj;
                AIIdeaItem newItem5 = (AIIdeaItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                return Intrinsics.areEqual(oldItem5, newItem5);
            case 5:
                CaptionItem oldItem6 = (CaptionItem) obj;
                CaptionItem newItem6 = (CaptionItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                return Intrinsics.areEqual(oldItem6, newItem6);
            case 6:
                InstagramAccount oldItem7 = (InstagramAccount) obj;
                InstagramAccount newItem7 = (InstagramAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return Intrinsics.areEqual(oldItem7, newItem7);
            case 7:
                FacebookPageItem oldItem8 = (FacebookPageItem) obj;
                FacebookPageItem newItem8 = (FacebookPageItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return Intrinsics.areEqual(oldItem8, newItem8);
            case 8:
                ConnectAccount oldItem9 = (ConnectAccount) obj;
                ConnectAccount newItem9 = (ConnectAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return Intrinsics.areEqual(oldItem9, newItem9);
            case 9:
                IdentifiedItem oldItem10 = (IdentifiedItem) obj;
                IdentifiedItem newItem10 = (IdentifiedItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                return Intrinsics.areEqual(oldItem10, newItem10);
            case 10:
                NotificationListItem oldItem11 = (NotificationListItem) obj;
                NotificationListItem newItem11 = (NotificationListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                return Intrinsics.areEqual(oldItem11, newItem11);
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem12 = (SelectableListItem) obj;
                SelectableListItem newItem12 = (SelectableListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem12, "oldItem");
                Intrinsics.checkNotNullParameter(newItem12, "newItem");
                return Intrinsics.areEqual(oldItem12, newItem12);
            */
            case 12:
                YoutubePresentationItem oldItem13 = (YoutubePresentationItem) obj;
                YoutubePresentationItem newItem13 = (YoutubePresentationItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return Intrinsics.areEqual(oldItem13, newItem13);
            // Kinds outside 0 to 12 fall back to comparing the raw objects under Intrinsics.areEqual.
            default:
                Intrinsics.checkNotNullParameter(obj, "oldItem");
                Intrinsics.checkNotNullParameter(obj2, "newItem");
                return Intrinsics.areEqual(obj, obj2);
        }
    }

    /**
     * Items are the same when their key matches. Kinds 0, 1, 2, 3, 6, 7, 10 and 11 compare the key
     * with ==, so the key's type decides whether that means identity or value.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) obj;
                RensaLixItem newItem = (RensaLixItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getId() == newItem.getId();
            case 1:
                BrandItemModel oldItem2 = (BrandItemModel) obj;
                BrandItemModel newItem2 = (BrandItemModel) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                return oldItem2.brandId == newItem2.brandId;
            case 2:
                TeamItemModel oldItem3 = (TeamItemModel) obj;
                TeamItemModel newItem3 = (TeamItemModel) obj2;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return oldItem3.teamId == newItem3.teamId;
            case 3:
                AIAssistantItem oldItem4 = (AIAssistantItem) obj;
                AIAssistantItem newItem4 = (AIAssistantItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                // Items are matched by type, so two items of the same type count as the same item.
                return oldItem4.type == newItem4.type;
            case 4:
                AIIdeaItem oldItem5 = (AIIdeaItem) obj;
                AIIdeaItem newItem5 = (AIIdeaItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                return Intrinsics.areEqual(oldItem5.postIdeaCompletionId, newItem5.postIdeaCompletionId);
            case 5:
                CaptionItem oldItem6 = (CaptionItem) obj;
                CaptionItem newItem6 = (CaptionItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                return Intrinsics.areEqual(oldItem6.getId(), newItem6.getId());
            case 6:
                InstagramAccount oldItem7 = (InstagramAccount) obj;
                InstagramAccount newItem7 = (InstagramAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return oldItem7.facebookId == newItem7.facebookId;
            case 7:
                FacebookPageItem oldItem8 = (FacebookPageItem) obj;
                FacebookPageItem newItem8 = (FacebookPageItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return oldItem8.facebookId == newItem8.facebookId;
            case 8:
                ConnectAccount oldItem9 = (ConnectAccount) obj;
                ConnectAccount newItem9 = (ConnectAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return Intrinsics.areEqual(oldItem9.id, newItem9.id);
            case 9:
                IdentifiedItem oldItem10 = (IdentifiedItem) obj;
                IdentifiedItem newItem10 = (IdentifiedItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                return Intrinsics.areEqual(oldItem10.getId(), newItem10.getId());
            case 10:
                NotificationListItem oldItem11 = (NotificationListItem) obj;
                NotificationListItem newItem11 = (NotificationListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                return oldItem11.getId() == newItem11.getId();
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem12 = (SelectableListItem) obj;
                SelectableListItem newItem12 = (SelectableListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem12, "oldItem");
                Intrinsics.checkNotNullParameter(newItem12, "newItem");
                return oldItem12.id == newItem12.id;
            */
            case 12:
                YoutubePresentationItem oldItem13 = (YoutubePresentationItem) obj;
                YoutubePresentationItem newItem13 = (YoutubePresentationItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return Intrinsics.areEqual(oldItem13.getId(), newItem13.getId());
            // With no key to go by, identity falls back to comparing whole objects under Intrinsics.areEqual. This
            // makes "same item" and "same contents" the same test for unknown kinds.
            default:
                Intrinsics.checkNotNullParameter(obj, "oldItem");
                Intrinsics.checkNotNullParameter(obj2, "newItem");
                return Intrinsics.areEqual(obj, obj2);
        }
    }

    /**
     * Builds the change payload for items judged the same but with different contents. Null means
     * there is no partial payload to bind.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RensaLixItem oldItem = (RensaLixItem) obj;
                RensaLixItem newItem = (RensaLixItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if (oldItem.isSelected() != newItem.isSelected()) {
                    return Boolean.valueOf(newItem.isSelected());
                }
                return null;
            case 1:
                BrandItemModel brandItemModel = (BrandItemModel) obj;
                BrandItemModel brandItemModel2 = (BrandItemModel) obj2;
                Intrinsics.checkNotNullParameter(brandItemModel, "oldItem");
                Intrinsics.checkNotNullParameter(brandItemModel2, "newItem");
                // This list is returned even when empty, unlike kind 5, which returns null when
                // nothing changed.
                ArrayList arrayList = new ArrayList();
                if (brandItemModel.canEdit != brandItemModel2.canEdit) {
                    // Each changed field adds its marker to the list.
                    arrayList.add(BrandPayloads.CAN_EDIT);
                }
                if (!Intrinsics.areEqual(brandItemModel.brandName, brandItemModel2.brandName)) {
                    arrayList.add(BrandPayloads.NAME);
                }
                if (!Intrinsics.areEqual(brandItemModel.role, brandItemModel2.role)) {
                    arrayList.add(BrandPayloads.ROLE);
                }
                return arrayList;
            case 2:
                TeamItemModel oldItem2 = (TeamItemModel) obj;
                TeamItemModel newItem2 = (TeamItemModel) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Each changed field adds its own payload carrying the new value. Several can be
                // present in one update.
                ArrayList arrayList2 = new ArrayList();
                if (oldItem2.isCollapsed != newItem2.isCollapsed) {
                    arrayList2.add(new PayloadCollapsed(newItem2.isCollapsed));
                }
                if (!Intrinsics.areEqual(oldItem2.workspaceName, newItem2.workspaceName)) {
                    arrayList2.add(new PayloadWorkspaceName(newItem2.workspaceName));
                }
                if (oldItem2.teamCount != newItem2.teamCount) {
                    arrayList2.add(new PayloadMembersCount(newItem2.teamCount));
                }
                if (!Intrinsics.areEqual(oldItem2.members, newItem2.members)) {
                    arrayList2.add(new PayloadMembers(newItem2.members));
                }
                return arrayList2;
            case 3:
                AIAssistantItem oldItem3 = (AIAssistantItem) obj;
                AIAssistantItem newItem3 = (AIAssistantItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                if (oldItem3.isSelected != newItem3.isSelected) {
                    return Boolean.valueOf(newItem3.isSelected);
                }
                return null;
            case 4:
                AIIdeaItem oldItem4 = (AIIdeaItem) obj;
                AIIdeaItem newItem4 = (AIIdeaItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                if (oldItem4.isSelected != newItem4.isSelected) {
                    return Boolean.valueOf(newItem4.isSelected);
                }
                return null;
            case 5:
                CaptionItem captionItem = (CaptionItem) obj;
                CaptionItem captionItem2 = (CaptionItem) obj2;
                Intrinsics.checkNotNullParameter(captionItem, "oldItem");
                Intrinsics.checkNotNullParameter(captionItem2, "newItem");
                ArrayList arrayList3 = new ArrayList();
                if (captionItem.isSelected() != captionItem2.isSelected()) {
                    arrayList3.add(new CaptionSelectionPayload(captionItem2.isSelected()));
                }
                // Content is compared with !=, so it is a change whenever the two references
                // differ, even if the values are equal.
                if (captionItem.getContent() != captionItem2.getContent()) {
                    arrayList3.add(new CaptionContentPayload(captionItem2));
                }
                // An empty list becomes null, so nothing changed means no payload rather than an
                // empty one.
                if (arrayList3.isEmpty()) {
                    return null;
                }
                return arrayList3;
            case 6:
                InstagramAccount oldItem5 = (InstagramAccount) obj;
                InstagramAccount newItem5 = (InstagramAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                if (oldItem5.isConnectedToAnotherBrand != newItem5.isConnectedToAnotherBrand) {
                    return new connect.account.IsConnectedAccountPayload(newItem5.isConnectedToAnotherBrand);
                }
                return null;
            case 7:
                FacebookPageItem oldItem6 = (FacebookPageItem) obj;
                FacebookPageItem newItem6 = (FacebookPageItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                if (oldItem6.isConnectedToAnotherBrand != newItem6.isConnectedToAnotherBrand) {
                    return new ui.facebookpage.ConnectedPayload(newItem6.isConnectedToAnotherBrand);
                }
                return null;
            case 8:
                ConnectAccount oldItem7 = (ConnectAccount) obj;
                ConnectAccount newItem7 = (ConnectAccount) obj2;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                if (oldItem7.isConnected != newItem7.isConnected) {
                    return new IsConnectedAccountPayload(newItem7.isConnected);
                }
                return null;
            case 9:
                IdentifiedItem oldItem8 = (IdentifiedItem) obj;
                IdentifiedItem newItem8 = (IdentifiedItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                // Only a selection change between two MediaPreviewItems yields a payload. Any
                // other difference gets null.
                if ((oldItem8 instanceof MediaPreviewItem) && (newItem8 instanceof MediaPreviewItem) && ((MediaPreviewItem) oldItem8).isSelected() != ((MediaPreviewItem) newItem8).isSelected()) {
                    return new SelectedMediaPayload(((MediaPreviewItem) newItem8).isSelected());
                }
                return null;
            case 10:
                NotificationListItem oldItem9 = (NotificationListItem) obj;
                NotificationListItem newItem9 = (NotificationListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                // A read-status change is sent as a one-element list holding the shared marker.
                // Other notification item types get null.
                if ((oldItem9 instanceof NotificationItem) && (newItem9 instanceof NotificationItem) && ((NotificationItem) oldItem9).readStatus != ((NotificationItem) newItem9).readStatus) {
                    ArrayList arrayList4 = new ArrayList();
                    arrayList4.add(NotificationPayloads.UPDATE_NOTIFICATION);
                    return arrayList4;
                }
                return null;
            /* held back until the lists of these kinds (screens and items of other parts) are in the build
            case 11:
                SelectableListItem oldItem10 = (SelectableListItem) obj;
                SelectableListItem newItem10 = (SelectableListItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                if (oldItem10.selected != newItem10.selected) {
                    return Boolean.valueOf(newItem10.selected);
                }
                return null;
            */
            case 12:
                YoutubePresentationItem oldItem11 = (YoutubePresentationItem) obj;
                YoutubePresentationItem newItem11 = (YoutubePresentationItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                if (oldItem11.isSelected() != newItem11.isSelected()) {
                    return new app.ui.youtube.IsSelectedPayload(newItem11.isSelected());
                }
                return null;
            default:
                return null;
        }
    }
}
