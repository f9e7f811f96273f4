package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

/**
 * Implemented by the history fragment to receive copy and select actions from rows.
 */
public interface CaptionHistoryCallback {
    /** A row's tap: the caption [id] becomes the selected one (or none, if it was). */
    void selectCaption(String id);
}
