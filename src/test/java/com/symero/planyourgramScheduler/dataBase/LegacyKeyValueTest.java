package com.symero.planyourgramScheduler.dataBase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old generation's key-value store (its splash screen's saved grid; reached by no route): both
 * databases are seeded on first open with the keys moved from the old preferences; a value is only updated, never
 * added, and the old database keeps its own values.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyKeyValueTest {
    @Test
    public void seededKeysAreUpdatedInTheCurrentDatabaseOnly() {
        KeyValueHelper store = new KeyValueHelper(RuntimeEnvironment.getApplication());
        assertEquals("", store.getValueByKey("dataholderImages"));
        assertEquals("0", store.getValueByKey("isAlbumCreated"));
        assertEquals("0", store.getOldValueByKey("isAlbumCreated"));

        assertEquals(1, store.setValueByKey("FeedTitle", "Spring"));
        assertEquals("Spring", store.getValueByKey("FeedTitle"));
        assertEquals("", store.getOldValueByKey("FeedTitle"));
        assertEquals(1, store.setOLdValueByKey("hashtags", "#a"));
        assertEquals("#a", store.getOldValueByKey("hashtags"));
        assertEquals("", store.getValueByKey("hashtags"));

        assertEquals(0, store.setValueByKey("unknown", "x"));
        assertEquals("", store.getValueByKey("unknown"));
        assertEquals(1, store.deleteValueByKey("FeedTitle"));
        assertEquals(0, store.setValueByKey("FeedTitle", "Summer"));
        assertEquals("", store.getValueByKey("FeedTitle"));
    }
}
