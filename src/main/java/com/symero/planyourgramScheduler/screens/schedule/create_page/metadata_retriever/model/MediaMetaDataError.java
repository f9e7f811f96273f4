/*
 * Enumerates the reasons a medium's metadata can be rejected and pairs each with the string
 * resource of the message to show. Callers read the message through getErrResId and can walk all
 * constants, in declaration order, through getEntries.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model;

import com.symero.planyourgramScheduler.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Media metadata validation errors, each with the string resource of its message.
 */
public enum MediaMetaDataError {

    /**
     * Constants with suffixes such as _REEL, _TIKTOK or _YOUTUBE each carry their own resource,
     * separate from the unsuffixed constant of the same kind; UNKNOWN carries the general message.
     */
    UNKNOWN(R.string.auto_post_error_video_meta_data_general),
    FILE_SIZE(R.string.auto_post_error_video_meta_data_file_size),
    FILE_SIZE_REEL(R.string.auto_post_error_video_meta_data_file_size_reel),
    DURATION_LONG(R.string.auto_post_error_video_meta_data_duration_long),
    DURATION_LONG_REEL(R.string.auto_post_error_video_meta_data_duration_long_reel),
    DURATION_SHORT(R.string.auto_post_error_video_meta_data_duration_short),
    DIMENSION(R.string.auto_post_error_video_meta_data_dimension),
    DIMENSION_TALL(R.string.auto_post_error_video_meta_data_dimension_tall),
    DIMENSION_WIDE(R.string.auto_post_error_video_meta_data_dimension_wide),
    DIMENSION_TALL_REEL(R.string.auto_post_error_video_meta_data_dimension_tall_reel),
    DIMENSION_WIDE_REEL(R.string.auto_post_error_video_meta_data_dimension_wide_reel),
    DIMENSION_TALL_STORY(R.string.auto_post_error_video_meta_data_dimension_tall_story),
    DIMENSION_WIDE_STORY(R.string.auto_post_error_video_meta_data_dimension_wide_story),
    FRAME_RATE_HIGH(R.string.auto_post_error_video_meta_data_frame_rate_high),
    FRAME_RATE_LOW_TIKTOK(R.string.auto_post_error_video_meta_data_frame_rate_low_tiktok),
    FRAME_RATE_HIGH_TIKTOK(R.string.auto_post_error_video_meta_data_frame_rate_high_tiktok),
    FILE_SIZE_TIKTOK(R.string.auto_post_error_video_meta_data_file_size_tiktok),
    FILE_DURATION_TIKTOK(R.string.auto_post_error_video_meta_data_file_duration_tiktok),
    FILE_SIZE_FB(R.string.auto_post_error_video_meta_data_file_size_fb),
    FORMAT_IMAGE_TIKTOK(R.string.auto_post_error_image_meta_data_format_tiktok),
    FILE_SIZE_IMAGE_TIKTOK(R.string.auto_post_error_image_meta_data_size_tiktok),
    DIMENSION_IMAGE_TIKTOK(R.string.auto_post_error_image_meta_data_dimension_tiktok),
    FILE_DURATION_YOUTUBE(R.string.auto_post_error_video_meta_data_file_duration_youtube),
    FILE_SIZE_YOUTUBE(R.string.auto_post_error_video_meta_data_file_size_youtube),
    FILE_ORIENTATION_YOUTUBE(R.string.auto_post_error_video_meta_data_file_ratio_youtube),
    FILE_DURATION_LINKEDIN_SHORT(R.string.auto_post_error_video_meta_data_file_duration_linkedin_short),
    FILE_DURATION_LINKEDIN_LONG(R.string.auto_post_error_video_meta_data_file_duration_linkedin_long),
    FILE_SIZE_LINKEDIN_SMALL(R.string.auto_post_error_video_meta_data_file_size_linkedin_small),
    FILE_SIZE_LINKEDIN_LARGE(R.string.auto_post_error_video_meta_data_file_size_linkedin_large);

    /**
     * Built once from values() when the class loads, so getEntries returns the same list each time
     * instead of a fresh array copy like values(). Its order is declaration order, so inserting a
     * constant shifts the ordinal and the position of every constant after it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * An Android string resource id, to be resolved against a Context rather than shown as a
     * number.
     */
    private final int errResId;

    MediaMetaDataError(int errResId) {
        this.errResId = errResId;
    }

    public final int getErrResId() {
        return errResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
