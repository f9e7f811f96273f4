/*
 * Abstract base for a set row that stores nine view references as final fields and passes the root
 * up to the superclass. SetItemBinding, its subclass, fetches the views from a slot array and
 * handles the pending-rebind state; this class only keeps the references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSetItemBinding extends androidx.databinding.q_2 {
  public static final int defaultIndex = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView setNameText;

  @NonNull
  public final LinearLayoutCompat buttonSetContainer;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final LinearLayoutCompat collapsingContainer;

  @NonNull
  public final TextView setSizeText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final AppCompatImageView gridIcon;

  /**
   * Parameter order differs from field declaration order. Arguments are matched only by position,
   * and several share a type (two ConstraintLayouts, two LinearLayoutCompats, two TextViews), so a
   * swapped pair compiles and binds the wrong view.
   */
  public BaseSetItemBinding(final Object _bindingComponent,
      @NonNull final View _root, @NonNull final ConstraintLayout rootLayout,
      @NonNull final LinearLayoutCompat buttonSetContainer,
      @NonNull final LinearLayoutCompat collapsingContainer,
      @NonNull final ConstraintLayout headerContainer, @NonNull final ImageView dropdownIcon,
      @NonNull final AppCompatImageView gridIcon, @NonNull final RecyclerView tagsList,
      @NonNull final TextView setNameText, @NonNull final TextView setSizeText) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.buttonSetContainer = buttonSetContainer;
    this.collapsingContainer = collapsingContainer;
    this.headerContainer = headerContainer;
    this.dropdownIcon = dropdownIcon;
    this.gridIcon = gridIcon;
    this.tagsList = tagsList;
    this.setNameText = setNameText;
    this.setSizeText = setSizeText;
  }
}
