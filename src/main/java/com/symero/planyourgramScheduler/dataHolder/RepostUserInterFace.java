/*
 * Interface used only as a holder of string constants. Each constant's value equals its own field
 * name, so callers refer to these keys through the fields instead of repeating literals.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface RepostUserInterFace {
    String media_preview = "media_preview";
    String caption = "caption";
    String comments = "comments";
    String count = "count";
    String likes = "likes";
    String display_src = "display_src";
    String is_video = "is_video";
    String id = "id";
    String end_cursor = "end_cursor";
    String has_next_page = "has_next_page";
    String thumbnail_src = "thumbnail_src";
    String logging_page_id = "logging_page_id";
}
