/*
 * Fills a static HashMap once, when the class is first initialised, with 24 layout resource ids
 * and their "layout/<name>_0" strings. The static block passes the map to
 * ComposeHelpersKt.putAllEntries together with four id and string pairs per call. Readers use
 * layoutKeys directly.
 */
package com.symero.planyourgramScheduler;

import java.util.HashMap;
import unnamed.ComposeHelpersKt;

public abstract class BindingIdMap {
  /**
   * Filled by the static block below during class initialisation, before any other code can read
   * it.
   */
  public static final HashMap layoutKeys;

  static {
    // Capacity 24 matches six calls of four pairs; HashMap rounds it up to a 32-slot table with a
    // resize threshold of 24, so 24 distinct entries fit without rehashing.
    layoutKeys = new HashMap<>(24);
    // Argument order: first id, then the map, then that id's string, followed by three more id and
    // string pairs; a new layout goes into a call of the same shape.
    ComposeHelpersKt.putAllEntries(R.layout.dashboard_hashtag_bottomset, layoutKeys, "layout/dashboard_hashtag_bottomset_0", R.layout.dialog_move_to_media_collection, "layout/dialog_move_to_media_collection_0", R.layout.fragment_schedule_hashtags, "layout/fragment_schedule_hashtags_0", R.layout.item_account, "layout/item_account_0");
    // Each string is "layout/" plus the resource name plus "_0", e.g. R.layout.item_location goes
    // with "layout/item_location_0".
    ComposeHelpersKt.putAllEntries(R.layout.item_location, layoutKeys, "layout/item_location_0", R.layout.item_offer_free, "layout/item_offer_free_0", R.layout.item_offer_subscription, "layout/item_offer_subscription_0", R.layout.item_paging_append, "layout/item_paging_append_0");
    ComposeHelpersKt.putAllEntries(R.layout.item_plan_banner, layoutKeys, "layout/item_plan_banner_0", R.layout.item_plan_faq, "layout/item_plan_faq_0", R.layout.item_plan_feedback, "layout/item_plan_feedback_0", R.layout.layout_plans_advantages_app, "layout/layout_plans_advantages_app_0");
    ComposeHelpersKt.putAllEntries(R.layout.layout_plans_advantages_desktop, layoutKeys, "layout/layout_plans_advantages_desktop_0", R.layout.layout_plans_advantages_footer, "layout/layout_plans_advantages_footer_0", R.layout.layout_plans_advantages_header, "layout/layout_plans_advantages_header_0", R.layout.layout_plans_advantages_item, "layout/layout_plans_advantages_item_0");
    ComposeHelpersKt.putAllEntries(R.layout.layout_plans_benefits, layoutKeys, "layout/layout_plans_benefits_0", R.layout.layout_plans_benefits_item, "layout/layout_plans_benefits_item_0", R.layout.layout_plans_control, "layout/layout_plans_control_0", R.layout.list_item_hashtag_collapsing, "layout/list_item_hashtag_collapsing_0");
    ComposeHelpersKt.putAllEntries(R.layout.schedule_saved_hashtags_buttonset, layoutKeys, "layout/schedule_saved_hashtags_buttonset_0", R.layout.schedule_saved_non_post_buttonset, "layout/schedule_saved_non_post_buttonset_0", R.layout.schedule_suggesstion_non_post_buttonset, "layout/schedule_suggesstion_non_post_buttonset_0", R.layout.schedule_suggestion_hashtags_buttonset, "layout/schedule_suggestion_hashtags_buttonset_0");
  }
}
