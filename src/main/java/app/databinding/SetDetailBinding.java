/*
 * Collects twenty-nine views of a set detail layout into final public fields: a ConstraintLayout
 * root, five inner ConstraintLayout sections, four dividers and a separator, three constraint
 * groups, three icons, three rows, a switch and eight text labels. Everything is assigned once in
 * the constructor, and nothing is looked up, checked or updated afterwards. The caller that builds
 * the binding therefore decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class SetDetailBinding implements j5.a {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final View dividerEnd;

  /**
   * groupA, groupB and groupC are ConstraintLayout Group helpers, so setting visibility on one
   * applies to every view it references.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final Group groupC;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView setNameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View dividerBottom;

  /**
   * The parameter list groups views by type (containers, dividers, groups, icons, rows, switch,
   * texts), while fields are declared in a different order. With eight TextView parameters in a
   * row, a swapped pair compiles silently.
   */
  public SetDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout headerContainer, @NonNull final ConstraintLayout detailsContainer,
      @NonNull final ConstraintLayout statusContainer, @NonNull final ConstraintLayout actionContainer,
      @NonNull final ConstraintLayout footerContainer, @NonNull final View dividerTop,
      @NonNull final View dividerMiddle, @NonNull final View dividerBottom,
      @NonNull final View dividerEnd, @NonNull final Group groupA, @NonNull final Group groupB,
      @NonNull final Group groupC, @NonNull final View separator, @NonNull final AppCompatImageView iconOne,
      @NonNull final AppCompatImageView iconTwo, @NonNull final AppCompatImageView iconThree,
      @NonNull final LinearLayout rowOne, @NonNull final LinearLayout rowTwo,
      @NonNull final LinearLayout rowThree, @NonNull final SwitchCompat enabledSwitch,
      @NonNull final TextView setNameText, @NonNull final TextView subtitleText,
      @NonNull final TextView detailText, @NonNull final TextView dateText, @NonNull final TextView timeText,
      @NonNull final TextView countText, @NonNull final TextView statusText,
      @NonNull final TextView labelText) {
    // Assignments follow field declaration order rather than parameter order. Each of the
    // twenty-nine final fields is set exactly once, as Java requires.
    this.rootView = rootView;
    this.enabledSwitch = enabledSwitch;
    this.dateText = dateText;
    this.footerContainer = footerContainer;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.detailText = detailText;
    this.iconTwo = iconTwo;
    this.detailsContainer = detailsContainer;
    this.dividerEnd = dividerEnd;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.statusContainer = statusContainer;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.separator = separator;
    this.setNameText = setNameText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.timeText = timeText;
    this.actionContainer = actionContainer;
    this.countText = countText;
    this.headerContainer = headerContainer;
    this.dividerBottom = dividerBottom;
  }
}
