package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

/**
 * Declares nothing of its own; it only extends PostOptionActions2 and inherits its members.
 */
public interface PostOptionHost extends PostOptionActions2 {
}
