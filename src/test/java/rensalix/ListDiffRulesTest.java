/*
 * Checks the shared DiffCallback, built from a kind number, and the brand adapter's static
 * callback. Each check has three parts. Identity is compared by one id field. A change confined to
 * a selection, connection or read flag yields a small payload so only that part rebinds. Any other
 * field change yields a null payload, so the whole row rebinds.
 */
package rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.media.preview.PhotoMediaPreviewItem;
import app.notification.centre.NotificationItem;
import app.ui.connect.IsConnectedAccountPayload;
import items.ConnectAccount;
import payloads.NotificationPayloads;
import app.ui.youtube.IsSelectedPayload;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem;
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.SelectedMediaPayload;
import com.symero.planyourgramScheduler.screens.notifications.centre.model.ContainerApprovalStatus;
import com.symero.planyourgramScheduler.screens.notifications.centre.model.NotificationType;
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;

import java.util.Collections;

import org.junit.Test;

/**
 * The shared list callback's rules for the upload preview (kind 9), the YouTube playlists (kind 12),
 * a member's brand access (kind 0), the LinkedIn pages (kind 8) and the notification centre (kind 10).
 */
public class ListDiffRulesTest {

    @Test
    public void aSelectionChangeRebindsOnlyTheMarkAndOtherChangesRebindTheRow() {
        DiffCallback playlists = new DiffCallback(12);
        YoutubePresentationItem shown = new YoutubePresentationItem("pl1", "Travel", false);
        // Same id "pl1" with a new title counts as the same item but different contents.
        assertTrue(playlists.areItemsTheSame(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        assertFalse(playlists.areContentsTheSame(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        // A title change returns null, so the row gets a full rebind rather than a partial one.
        assertNull(playlists.getChangePayload(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        // Flipping only the last flag from false to true yields a payload carrying the new value,
        // true.
        assertEquals(new IsSelectedPayload(true), playlists.getChangePayload(shown, new YoutubePresentationItem("pl1", "Travel", true)));

        DiffCallback preview = new DiffCallback(9);
        PhotoMediaPreviewItem photo = new PhotoMediaPreviewItem(10L, "m1", "/sdcard/a.jpg", false);
        // Identity follows the "m1" key. The differing long (10 vs 20) and path do not split the
        // items.
        assertTrue(preview.areItemsTheSame(photo, new PhotoMediaPreviewItem(20L, "m1", "/sdcard/b.jpg", false)));
        // Those differing fields give a null payload, so the whole preview cell rebinds.
        assertNull(preview.getChangePayload(photo, new PhotoMediaPreviewItem(20L, "m1", "/sdcard/b.jpg", false)));
        assertEquals(new SelectedMediaPayload(true), preview.getChangePayload(photo, new PhotoMediaPreviewItem(10L, "m1", "/sdcard/a.jpg", true)));

        DiffCallback brands = RensaLixAdapter.DIFF_CALLBACK;
        RensaLixItem brand = new RensaLixItem(4, "Cafe", false, true);
        // Id 4 on both sides makes them the same brand even though the third flag differs.
        assertTrue(brands.areItemsTheSame(brand, new RensaLixItem(4, "Cafe", true, true)));
        // The brand payload is a bare Boolean holding the new third-flag value, not a wrapper
        // type.
        assertEquals(Boolean.TRUE, brands.getChangePayload(brand, new RensaLixItem(4, "Cafe", true, true)));
        // A name change alone returns null, forcing a full rebind.
        assertNull(brands.getChangePayload(brand, new RensaLixItem(4, "Cafe Bar", false, true)));
        assertFalse(brands.areItemsTheSame(brand, new RensaLixItem(5, "Cafe", false, true)));
    }

    @Test
    public void aPageOrNotificationIsKeptByIdAndItsStateChangeRebindsOnlyThatPart() {
        DiffCallback pages = new DiffCallback(8);
        ConnectAccount page = new ConnectAccount("7", "Plann", "", false);
        // Pages match on the string id "7", whatever their display name.
        assertTrue(pages.areItemsTheSame(page, new ConnectAccount("7", "Plann Ltd", "", false)));
        assertFalse(pages.areItemsTheSame(page, new ConnectAccount("8", "Plann", "", false)));
        assertEquals(new IsConnectedAccountPayload(true), pages.getChangePayload(page, new ConnectAccount("7", "Plann", "", true)));

        DiffCallback notifications = new DiffCallback(10);
        // Toggling read yields a one-element list holding the update marker, not a single payload
        // object.
        assertEquals(Collections.singletonList(NotificationPayloads.UPDATE_NOTIFICATION),
                notifications.getChangePayload(notification(false), notification(true)));
        assertTrue(notifications.areItemsTheSame(notification(false), notification(true)));
    }

    /**
     * Builds one fixed notification whose only variable field is the read flag, so any diff
     * between two results comes from that flag.
     */
    private static NotificationItem notification(boolean read) {
        return new NotificationItem(3, "Post approved", null, NotificationType.approve, read, 12, false, false, false,
                ContainerApprovalStatus.approved, ContainerType.POST, true, null, null, 5, "INSTAGRAM", "#FF8800", "Ana", "Lee");
    }
}
