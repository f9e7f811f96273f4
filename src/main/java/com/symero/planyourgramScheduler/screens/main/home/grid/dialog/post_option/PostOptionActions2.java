/*
 * Empty supertype that PostOptionHost extends; it declares no methods itself.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

public interface PostOptionActions2 {
}
