/*
 * Wraps the week calendar's inflated layout in typed fields. bind looks up five child ids under
 * the root and stops with an exception naming the first one missing. It then casts the root to
 * LinearLayout and each found view to its field type; a view of another type there fails with
 * ClassCastException instead.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_calendar_week: the header with the week's dates between the previous
 * and next buttons, and the pager of the weeks.
 */
public final class FragmentCalendarWeekBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout containerHeader;

  public final ImageButton imageButtonPrevious;

  public final TextView textViewTitle;

  public final ImageButton imageButtonNext;

  public final ViewPager viewPagerWeeks;

  public FragmentCalendarWeekBinding(LinearLayout root, LinearLayout containerHeader,
      ImageButton imageButtonPrevious, TextView textViewTitle, ImageButton imageButtonNext,
      ViewPager viewPagerWeeks) {
    this.root = root;
    this.containerHeader = containerHeader;
    this.imageButtonPrevious = imageButtonPrevious;
    this.textViewTitle = textViewTitle;
    this.imageButtonNext = imageButtonNext;
    this.viewPagerWeeks = viewPagerWeeks;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentCalendarWeekBinding bind(View root) {
    // The array order fixes both which missing id is reported first and the indices used below.
    // views[1] must stay image_button_previous and views[3] image_button_next; since both are
    // ImageButton, swapping them would swap the buttons without any error.
    int[] ids = {R.id.container_header, R.id.image_button_previous, R.id.text_view_title,
        R.id.image_button_next, R.id.view_pager_weeks};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentCalendarWeekBinding((LinearLayout) root, (LinearLayout) views[0],
        (ImageButton) views[1], (TextView) views[2], (ImageButton) views[3], (ViewPager) views[4]);
  }
}
