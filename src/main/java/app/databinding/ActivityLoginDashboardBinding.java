/*
 * Looks up the login dashboard's five child views once and keeps them as fields, so the screen
 * reaches its pager, indicator and buttons without searching. bind throws if the layout lacks any
 * of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of activity_login_dashboard: the pager of dashboard pages, its indicator and the
 * log-in and sign-up buttons.
 */
public final class ActivityLoginDashboardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout linearButtonsContainer;

  public final PageIndicatorView pageIndicatorDashboard;

  public final TextView textViewDashboardLogin;

  public final TextView textViewDashboardSignup;

  public final ViewPager viewPagerDashboard;

  public ActivityLoginDashboardBinding(ConstraintLayout root, LinearLayout linearButtonsContainer,
      PageIndicatorView pageIndicatorDashboard, TextView textViewDashboardLogin,
      TextView textViewDashboardSignup, ViewPager viewPagerDashboard) {
    this.root = root;
    this.linearButtonsContainer = linearButtonsContainer;
    this.pageIndicatorDashboard = pageIndicatorDashboard;
    this.textViewDashboardLogin = textViewDashboardLogin;
    this.textViewDashboardSignup = textViewDashboardSignup;
    this.viewPagerDashboard = viewPagerDashboard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup runs only if the one before it succeeded, and id is overwritten just before each
   * lookup, so it always holds the view last tried. If text_view_dashboard_login is missing, the
   * chain falls through with id set to it and the message names that view; the signup button and
   * pager are never searched.
   */
  public static ActivityLoginDashboardBinding bind(View root) {
    int id = R.id.linear_buttons_container;
    LinearLayout linearButtonsContainer = ViewBindings.findChildViewById(root, id);
    if (linearButtonsContainer != null) {
      id = R.id.page_indicator_dashboard;
      PageIndicatorView pageIndicatorDashboard = ViewBindings.findChildViewById(root, id);
      if (pageIndicatorDashboard != null) {
        id = R.id.text_view_dashboard_login;
        TextView textViewDashboardLogin = ViewBindings.findChildViewById(root, id);
        if (textViewDashboardLogin != null) {
          id = R.id.text_view_dashboard_signup;
          TextView textViewDashboardSignup = ViewBindings.findChildViewById(root, id);
          if (textViewDashboardSignup != null) {
            id = R.id.view_pager_dashboard;
            ViewPager viewPagerDashboard = ViewBindings.findChildViewById(root, id);
            if (viewPagerDashboard != null) {
              // The root is cast to ConstraintLayout, so any other root type throws
              // ClassCastException here.
              return new ActivityLoginDashboardBinding((ConstraintLayout) root, linearButtonsContainer,
                  pageIndicatorDashboard, textViewDashboardLogin, textViewDashboardSignup, viewPagerDashboard);
            }
          }
        }
      }
    }
    // getResourceName turns the id into its full resource name for the message. The exception is
    // an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
