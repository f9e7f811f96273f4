/*
 * Checks that InstaParserTypeAdapter, registered on a lenient Gson, turns a post-page JSON
 * document into InstaParsedData. The result should carry the display URL, the child media with
 * their video flags and URLs, and the caption edge's text. A document without a post page gives
 * null. A post whose caption edges are empty keeps its display URL and gets a null caption.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.symero.planyourgramScheduler.data.instaParser.model.InstaParsedData;
import org.junit.Test;

public class InstaParserTypeAdapterTest {

    /**
     * setLenient lets the test JSON use unquoted keys and single-quoted strings; Gson only uses
     * the adapter when the type from the companion's TYPE matches the InstaParsedData.class passed
     * to fromJson.
     */
    private final Gson gson = new GsonBuilder().setLenient()
            .registerTypeAdapter(InstaParserTypeAdapter.Companion.getTYPE(), new InstaParserTypeAdapter()).create();

    @Test
    public void readsThePostPageMediaChildrenAndCaption() {
        InstaParsedData data = gson.fromJson("{entry_data:{PostPage:[{graphql:{shortcode_media:{"
                + "display_url:'d',is_video:false,edge_sidecar_to_children:{edges:[{node:{is_video:true,video_url:'v'}}]},"
                + "edge_media_to_caption:{edges:[{node:{text:'hello'}}]}}}}]}}", InstaParsedData.class);

        assertEquals("d", data.getDisplayUrl());
        // Only the one sidecar child becomes a media entry, while display_url and is_video at the
        // top stay on the post itself; the child keeps its own is_video true and video_url.
        assertEquals(1, data.getMedias().size());
        assertTrue(data.getMedias().get(0).isVideo());
        assertEquals("v", data.getMedias().get(0).getVideoUrl());
        assertEquals("hello", data.getCaption());

        // An entry_data with no PostPage yields null rather than an empty object.
        assertNull(gson.fromJson("{entry_data:{}}", InstaParsedData.class));
    }

    @Test
    public void aPostWithoutACaptionKeepsItsMedia() {
        InstaParsedData data = gson.fromJson("{entry_data:{PostPage:[{graphql:{shortcode_media:{"
                + "display_url:'d',is_video:false,edge_media_to_caption:{edges:[]}}}}]}}", InstaParsedData.class);

        assertEquals("d", data.getDisplayUrl());
        // Empty caption edges give a null caption, not an empty string.
        assertNull(data.getCaption());
    }
}
