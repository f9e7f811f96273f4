/*
 * Empty interface; CaptionViewHolder requires a non-null instance and keeps it.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption;

public interface CaptionCallback {
}
