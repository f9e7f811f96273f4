/*
 * Holds the views of the auto-post block. The constructor stores each reference it is given in a
 * final field. Nothing here looks views up or checks them for null, so the caller must supply
 * views that have already been found. The cross-post part is held as its own
 * FacebookCrossPostBinding rather than as separate views.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.symero.planyourgramScheduler.widgets.TextViewWithDashedBorder;

/**
 * Holds the Instagram business auto-post block of the schedule screen, each view taken from one root view.
 */
public final class BusinessInstagramBinding implements j5.a {
  public final FacebookCrossPostBinding crossPostBinding;

  public final Group groupInstagramAutopost;

  public final SwitchCompat postAutomatically;

  public final ConstraintLayout root;

  public final TextView tvActivateAutopost;

  public final TextView tvAutoPostDetailsInstagramBusiness;

  public final TextViewWithDashedBorder tvAutopostStoryInfoIsNotSupportedFbLoginTitle;

  public final TextView tvAutopostStoryInfoTitle;

  public final TextView tvInstagramError;

  /**
   * The argument order differs from the field order: the Group comes second and the cross-post
   * binding third. Callers must pass them in this order, not in the order the fields are declared.
   */
  public BusinessInstagramBinding(ConstraintLayout root, Group groupInstagramAutopost, FacebookCrossPostBinding crossPostBinding, SwitchCompat postAutomatically, TextView tvActivateAutopost, TextView tvAutoPostDetailsInstagramBusiness, TextViewWithDashedBorder tvAutopostStoryInfoIsNotSupportedFbLoginTitle, TextView tvAutopostStoryInfoTitle, TextView tvInstagramError) {
    this.root = root;
    this.groupInstagramAutopost = groupInstagramAutopost;
    this.crossPostBinding = crossPostBinding;
    this.postAutomatically = postAutomatically;
    this.tvActivateAutopost = tvActivateAutopost;
    this.tvAutoPostDetailsInstagramBusiness = tvAutoPostDetailsInstagramBusiness;
    this.tvAutopostStoryInfoIsNotSupportedFbLoginTitle = tvAutopostStoryInfoIsNotSupportedFbLoginTitle;
    this.tvAutopostStoryInfoTitle = tvAutopostStoryInfoTitle;
    this.tvInstagramError = tvInstagramError;
  }
}
