/*
 * Checks that Gson, built with four project type adapters, turns one server JSON container into a
 * MediaContainer with its nested parts. The single test parses a literal JSON string and reads
 * each value back through the model's getters.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import org.junit.Test;

public class MediaContainerTypeAdapterTest {

    /**
     * Each adapter is registered under the Type that its companion object reports, so Gson uses it
     * wherever that Type turns up while reading a MediaContainer.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(MediaContainerTypeAdapter.Companion.getTYPE(), new MediaContainerTypeAdapter())
            .registerTypeAdapter(MediaListTypeAdapter.Companion.getTYPE(), new MediaListTypeAdapter())
            .registerTypeAdapter(MessageDataTypeAdapter.Companion.getTYPE(), new MessageDataTypeAdapter())
            .registerTypeAdapter(ContainerDataTypeAdapter.Companion.getTYPE(), new ContainerDataTypeAdapter())
            .create();

    @Test
    public void readsAServerContainerWithItsMediaMessagesAndOptions() {
        // The container mixes several kinds of input in one payload. can_auto_post comes as the
        // number 1, mobile_url is present but empty, and no key is sent for the post-grid flag.
        MediaContainer c = gson.fromJson("{\"id\":7,\"is_video\":true,\"is_carousel\":true,\"is_uploading\":false,"
                + "\"can_auto_post\":1,\"mobile_url\":\"\",\"pinterest_pin_data\":{\"title\":\"T\",\"link\":\"L\"},"
                + "\"container_data\":{\"privacy_level\":\"SELF_ONLY\",\"disable_duet\":true},"
                + "\"messages\":[{\"id\":\"m1\",\"post_container_id\":7,\"user_id\":2,\"created_at\":\"c\",\"updated_at\":\"u\","
                + "\"message\":\"approved\",\"user\":{\"id\":2,\"first_name\":\"Ann\"}}],"
                + "\"post_media\":[{\"id\":3,\"is_video\":true}]}", MediaContainer.class);

        assertEquals(7, c.getId());
        assertTrue(c.getHasVideo());
        assertTrue(c.isCarousel());
        assertFalse(c.isUploading());
        // The number 1 from can_auto_post must read as true.
        assertTrue(c.getCanAutoPost());
        // The empty mobile_url is expected to come back as null rather than as text.
        assertNull(c.getMobileUrl());
        // Nothing in the JSON sets this flag, so it must default to false.
        assertFalse(c.isHiddenFromPostGrid());
        assertEquals("T", c.getPinterestPinData().getTitle());
        // privacy_level inside container_data is read through the TikTok-named getter.
        assertEquals("SELF_ONLY", c.getContainerData().getTiktokPrivacyLevel());
        assertTrue(c.getContainerData().getTiktokDisableDuet());
        // The first message's nested user object is parsed all the way down to its first name.
        assertEquals("Ann", c.getMessages().get(0).getUser().getFirstName());
        // is_video of the first post_media item must map to isVideo.
        assertTrue(c.getPostMedias().get(0).isVideo());
    }
}
