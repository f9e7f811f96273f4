/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object for that layout. The static block fills layoutIds with a dense index from 1 to 24 for
 * each layout it knows. getDataBinder first translates the resource id to that index, then checks
 * the root view's tag against the one tag string that layout's case accepts, and then builds the
 * binding class tied to it. getLayoutId works the other way, from a tag string to a layout id.
 * collectDependencies hands the base adapters mapper to the data binding library so it can consult
 * it too.
 */
package com.symero.planyourgramScheduler;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionButtonsBinding2;
import app.databinding.BenefitItemBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.FaqItemBinding;
import app.databinding.FeedbackItemBindingImpl;
import app.databinding.HashtagsBinding;
import app.databinding.ImageViewBinding;
import app.databinding.LocationBinding;
import app.databinding.EllaRioBinding;
import app.databinding.PlanAdvantagesBinding;
import app.databinding.PlanAdvantagesBinding2;
import app.databinding.PlanLimitsBinding;
import app.databinding.PlansBenefitsBinding;
import app.databinding.PlansPricingBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ProgressBarLayoutBinding;
import app.databinding.SaveSetBinding;
import app.databinding.SetActionsBinding;
import app.databinding.SetActionsBinding2;
import app.databinding.SetItemBinding;
import app.databinding.PricingCardBindingImpl;
import app.databinding.TableRowBinding;
import app.databinding.TableRowBindingImpl;
import app.databinding.VisibilityRowBinding;

/**
 * The mapper only recognises the 24 layouts registered below; it has no fallback for any other
 * layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity matches the 24 entries put in the static block. Any key not put there
   * reads back as 0 from SparseIntArray.get, and the lookups below treat 0 as "not mine".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(24);

  static {
    // Each number is the case label in getDataBinder's switch, so a new layout needs both a new
    // entry here and a new case there.
    layoutIds.put(R.layout.dashboard_hashtag_bottomset, 1);
    layoutIds.put(R.layout.dialog_move_to_media_collection, 2);
    layoutIds.put(R.layout.fragment_schedule_hashtags, 3);
    layoutIds.put(R.layout.item_account, 4);
    layoutIds.put(R.layout.item_location, 5);
    layoutIds.put(R.layout.item_offer_free, 6);
    layoutIds.put(R.layout.item_offer_subscription, 7);
    layoutIds.put(R.layout.item_paging_append, 8);
    layoutIds.put(R.layout.item_plan_banner, 9);
    layoutIds.put(R.layout.item_plan_faq, 10);
    layoutIds.put(R.layout.item_plan_feedback, 11);
    layoutIds.put(R.layout.layout_plans_advantages_app, 12);
    layoutIds.put(R.layout.layout_plans_advantages_desktop, 13);
    layoutIds.put(R.layout.layout_plans_advantages_footer, 14);
    layoutIds.put(R.layout.layout_plans_advantages_header, 15);
    layoutIds.put(R.layout.layout_plans_advantages_item, 16);
    layoutIds.put(R.layout.layout_plans_benefits, 17);
    layoutIds.put(R.layout.layout_plans_benefits_item, 18);
    layoutIds.put(R.layout.layout_plans_control, 19);
    layoutIds.put(R.layout.list_item_hashtag_collapsing, 20);
    layoutIds.put(R.layout.schedule_saved_hashtags_buttonset, 21);
    layoutIds.put(R.layout.schedule_saved_non_post_buttonset, 22);
    layoutIds.put(R.layout.schedule_suggesstion_non_post_buttonset, 23);
    layoutIds.put(R.layout.schedule_suggestion_hashtags_buttonset, 24);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding the base adapters mapper lets the library fall back to it for layouts and ids this
    // mapper does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout id is not registered here, and throws when the id is registered
   * but the view's tag is missing or unexpected, so callers can tell "not mine" from "mine but
   * malformed".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId, SparseIntArray.get returns 0, which the next test rejects.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every registered layout relies on the root tag to confirm which layout was inflated, so a
      // view without one cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_location maps to 5. A tag of "layout/item_location_0" builds
      // LocationBinding, while any other tag falls through to that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw.
          if ("layout/dashboard_hashtag_bottomset_0".equals(tag)) {
            return new ButtonBarBinding(view);
          }
          // Each case either returns or throws, so no case falls through into the next one.
          throw new IllegalArgumentException("The tag for dashboard_hashtag_bottomset is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_move_to_media_collection_0".equals(tag)) {
            return new EllaRioBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_move_to_media_collection is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_schedule_hashtags_0".equals(tag)) {
            return new HashtagsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_hashtags is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_account_0".equals(tag)) {
            return new ProfileItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_location_0".equals(tag)) {
            return new LocationBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_offer_free_0".equals(tag)) {
            return new PricingCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_offer_free is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_offer_subscription_0".equals(tag)) {
            return new PlansPricingBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_offer_subscription is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_paging_append_0".equals(tag)) {
            return new ProgressBarLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_paging_append is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_plan_banner_0".equals(tag)) {
            return new ImageViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_plan_banner is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_plan_faq_0".equals(tag)) {
            return new FaqItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_plan_faq is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_plan_feedback_0".equals(tag)) {
            return new FeedbackItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_plan_feedback is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_plans_advantages_app_0".equals(tag)) {
            return new PlanAdvantagesBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_advantages_app is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_plans_advantages_desktop_0".equals(tag)) {
            return new PlanAdvantagesBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_advantages_desktop is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/layout_plans_advantages_footer_0".equals(tag)) {
            return new TableRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_advantages_footer is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_plans_advantages_header_0".equals(tag)) {
            return new VisibilityRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_advantages_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_plans_advantages_item_0".equals(tag)) {
            return new TableRowBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_advantages_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_plans_benefits_0".equals(tag)) {
            return new PlansBenefitsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_benefits is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_plans_benefits_item_0".equals(tag)) {
            return new BenefitItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_benefits_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_plans_control_0".equals(tag)) {
            return new PlanLimitsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_control is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/list_item_hashtag_collapsing_0".equals(tag)) {
            return new SetItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for list_item_hashtag_collapsing is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/schedule_saved_hashtags_buttonset_0".equals(tag)) {
            return new SetActionsBinding(view);
          }
          throw new IllegalArgumentException("The tag for schedule_saved_hashtags_buttonset is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/schedule_saved_non_post_buttonset_0".equals(tag)) {
            return new SetActionsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for schedule_saved_non_post_buttonset is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/schedule_suggesstion_non_post_buttonset_0".equals(tag)) {
            return new SaveSetBinding(view);
          }
          throw new IllegalArgumentException("The tag for schedule_suggesstion_non_post_buttonset is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/schedule_suggestion_hashtags_buttonset_0".equals(tag)) {
            return new ActionButtonsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for schedule_suggestion_hashtags_buttonset is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unregistered (index 0), because every registered index from 1 to
    // 24 has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views, and only views[0] is inspected.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the layout lookup, so even a registered id gives null
    // here.
    if(views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 again meaning unregistered.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered id, a missing tag on the first view throws; otherwise nothing is built,
      // and the method falls through to the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whatever the layout or tag.
    return null;
  }

  /**
   * Inverse lookup used with tags such as "layout/item_location_0", and 0 is the "unknown" result,
   * matching how getDataBinder treats index 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    // The cast assumes BindingIdMap.layoutKeys stores Integer values, so a value of any other type
    // would raise ClassCastException.
    Integer tmpVal = (Integer) BindingIdMap.layoutKeys.get(tag);
    // A tag missing from the map yields 0 rather than null, which keeps the primitive int return
    // from failing on auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The tree has no BR of its own; its variables' names come from the base adapters (collectDependencies). */
  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every localId, so names must be resolved through the dependency mappers.
    return null;
  }
}
