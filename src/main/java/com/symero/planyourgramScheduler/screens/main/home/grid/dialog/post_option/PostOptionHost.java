package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

/**
 * The host of the Instagram post options (InstagramPostOptionDialog): the actions it forwards,
 * with the post's id.
 */
public interface PostOptionHost extends PostOptionActions2 {
    void publishItemEvent(String postId);

    void pinSocialMedia(String postId);

    void unpinSocialMedia(String postId);

    void addPlaceholderDialog(String postId);

    void recreateContainerForTikTok(int tiktokAccountId, String postId);

    void hideFromGrid(String postId);
}
