/*
 * Single-method hook the progress row uses to request another page.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

public interface LoadMoreCallback {
    void loadNextPage();
}
