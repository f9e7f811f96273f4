package rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.media.preview.PhotoMediaPreviewItem;
import app.ui.youtube.IsSelectedPayload;
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.SelectedMediaPayload;
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;

import org.junit.Test;

/** The shared list callback's rules for the upload preview (kind 9) and the YouTube playlists (kind 12). */
public class ListDiffRulesTest {

    @Test
    public void aSelectionChangeRebindsOnlyTheMarkAndOtherChangesRebindTheRow() {
        DiffCallback playlists = new DiffCallback(12);
        YoutubePresentationItem shown = new YoutubePresentationItem("pl1", "Travel", false);
        assertTrue(playlists.b(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        assertFalse(playlists.a(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        assertNull(playlists.c(shown, new YoutubePresentationItem("pl1", "Trips", false)));
        assertEquals(new IsSelectedPayload(true), playlists.c(shown, new YoutubePresentationItem("pl1", "Travel", true)));

        DiffCallback preview = new DiffCallback(9);
        PhotoMediaPreviewItem photo = new PhotoMediaPreviewItem(10L, "m1", "/sdcard/a.jpg", false);
        assertTrue(preview.b(photo, new PhotoMediaPreviewItem(20L, "m1", "/sdcard/b.jpg", false)));
        assertNull(preview.c(photo, new PhotoMediaPreviewItem(20L, "m1", "/sdcard/b.jpg", false)));
        assertEquals(new SelectedMediaPayload(true), preview.c(photo, new PhotoMediaPreviewItem(10L, "m1", "/sdcard/a.jpg", true)));
    }
}
