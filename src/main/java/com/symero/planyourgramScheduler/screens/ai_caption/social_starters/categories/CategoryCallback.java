/*
 * Empty interface; the adapter holds one instance and hands it to every row holder.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories;

public interface CategoryCallback {
}
