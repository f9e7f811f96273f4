/*
 * Gathers the views of a list screen into final fields: a FrameLayout root over a content layout,
 * a refresh wrapper and list, three constraint groups, five icons, six text labels, two dividers
 * and a nested binding. The constructor is the only writer and sets every field exactly once. The
 * object just holds the references the caller assembled, with no lookup or state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PostListBinding implements j5.a {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBarMediaBinding headerBinding;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * emptyGroup, errorGroup and loadingGroup are ConstraintLayout Group helpers, so a visibility
   * change on one applies to every view it references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final Group loadingGroup;

  /**
   * Held separately from postList. The constructor takes the two as independent arguments and does
   * not check that one contains the other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * Twenty-one parameters, many sharing a type (five AppCompatImageViews, three Groups, six
   * TextViews, two Views). Arguments are matched only by position, so a swapped pair compiles and
   * binds the wrong view.
   */
  public PostListBinding(@NonNull final FrameLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Group emptyGroup,
      @NonNull final Group errorGroup, @NonNull final Group loadingGroup,
      @NonNull final AppCompatImageView iconOne, @NonNull final AppCompatImageView iconTwo,
      @NonNull final AppCompatImageView iconThree, @NonNull final AppCompatImageView iconFour,
      @NonNull final AppCompatImageView iconFive, @NonNull final ProgressBarMediaBinding headerBinding,
      @NonNull final RecyclerView postList, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final TextView actionText, @NonNull final TextView counterText,
      @NonNull final TextView footerText, @NonNull final TextView messageText,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText,
      @NonNull final View topDivider, @NonNull final View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyGroup = emptyGroup;
    this.errorGroup = errorGroup;
    this.loadingGroup = loadingGroup;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.headerBinding = headerBinding;
    this.postList = postList;
    this.refreshLayout = refreshLayout;
    this.actionText = actionText;
    this.counterText = counterText;
    this.footerText = footerText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
