package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

/**
 * The host of the TikTok post options (TikTokPostOptionDialog): the actions it forwards, with the
 * post's id.
 */
public interface PostOptionActions {
    void onPostPreview(String postId);

    void onPostPin(String postId);

    void onPostUnpin(String postId);
}
