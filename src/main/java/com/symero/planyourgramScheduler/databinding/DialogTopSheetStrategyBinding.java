/*
 * Binds the strategy top sheet's layout through one private constructor. It fills each field with
 * a required lookup in field order and stops with a NullPointerException at the first id not
 * found. The nested holders Content and Progress use the same lookup, but they search only inside
 * the sub-view they are handed. Their ids are therefore resolved within the content and
 * progress_layout views, not the whole root. bind only forwards to that constructor.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.RecyclerViewEmptySupport;

/**
 * Holds the views of dialog_top_sheet_strategy, the strategies' top sheet: the sheet in its
 * coordinator with the dimmed area outside it, the account row, the post/story/reel choice, the
 * list content, the offline label and the progress overlay.
 */
public final class DialogTopSheetStrategyBinding implements ViewBinding {
  /** The sheet's list: the free-trial label, the strategies with their empty view, help, add and reset. */
  public static final class Content {
    public final TextView textViewFreeTrial;
    public final RecyclerViewEmptySupport recyclerViewStrategies;
    public final View strategyEmptyView;
    public final TextView textViewHelpStrategySheet;
    public final TextView textViewAdd;
    public final TextView textViewReset;

    /**
     * Every id here is searched within the content view passed in, so a view with the same id
     * elsewhere in the sheet does not satisfy it.
     */
    Content(View root) {
      textViewFreeTrial = required(root, R.id.text_view_free_trial);
      recyclerViewStrategies = required(root, R.id.recycler_view_strategies);
      strategyEmptyView = required(root, R.id.strategy_empty_view);
      textViewHelpStrategySheet = required(root, R.id.text_view_help_strategy_sheet);
      textViewAdd = required(root, R.id.text_view_add);
      textViewReset = required(root, R.id.text_view_reset);
    }
  }

  /** The progress overlay. */
  public static final class Progress {
    public final View progressView;

    /**
     * Like Content, this looks up progress_view only inside the progress_layout view it receives.
     */
    Progress(View root) {
      progressView = required(root, R.id.progress_view);
    }
  }

  public final ConstraintLayout root;
  public final View topSheetTouchOutside;
  public final CoordinatorLayout coordinatorLayout;
  public final FrameLayout containerTopSheet;
  public final ConstraintLayout userHolder;
  public final AppCompatImageView dialogImageViewUser;
  public final TextView userNameView;
  public final ImageView platformIconView;
  public final RadioGroup radioGroup;
  public final RadioButton radioPosts;
  public final RadioButton radioStories;
  public final RadioButton radioReels;
  public final Content content;
  public final TextView textViewOffline;
  public final Progress progressLayout;

  private DialogTopSheetStrategyBinding(View root) {
    // The cast comes first, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any child lookup runs.
    this.root = (ConstraintLayout) root;
    topSheetTouchOutside = required(root, R.id.top_sheet_touch_outside);
    coordinatorLayout = required(root, R.id.coordinator_layout);
    containerTopSheet = required(root, R.id.container_top_sheet);
    userHolder = required(root, R.id.user_holder);
    dialogImageViewUser = required(root, R.id.dialog_image_view_user);
    userNameView = required(root, R.id.user_name_view);
    platformIconView = required(root, R.id.platform_icon_view);
    radioGroup = required(root, R.id.radio_group);
    radioPosts = required(root, R.id.radio_posts);
    radioStories = required(root, R.id.radio_stories);
    radioReels = required(root, R.id.radio_reels);
    // The content view is looked up in the root first and then given to Content. Content fails on
    // its own missing children in the same way.
    content = new Content(required(root, R.id.content));
    textViewOffline = required(root, R.id.text_view_offline);
    // progress_layout is resolved here after text_view_offline, so a missing offline label is
    // reported before a missing progress layer.
    progressLayout = new Progress(required(root, R.id.progress_layout));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogTopSheetStrategyBinding bind(View root) {
    return new DialogTopSheetStrategyBinding(root);
  }

  /**
   * T is inferred from the field being assigned, so the lookup itself cannot check the type. A
   * view of the wrong class fails with a ClassCastException at the assignment, while a missing one
   * throws a NullPointerException with the id's resource name.
   */
  private static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
