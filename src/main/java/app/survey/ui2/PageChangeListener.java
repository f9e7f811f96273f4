/*
 * Dispatches ViewPager callbacks for four screens from one class, choosing the behaviour by the
 * integer type fixed at construction. Type 0 drives survey pages, type 1 the weeks calendar's
 * previous button, type 2 the login dashboard's page indicator and button strip, and any other
 * value the reply screen's tab colours. Each branch casts target and owner to the classes it
 * expects, so a mismatched pairing throws ClassCastException on the first callback. Only type 2
 * reacts to scrolling.
 */
package app.survey.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.WeeksPagerAdapter;
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity;
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment;
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardTabMarker;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;

import app.databinding.ActivityLoginDashboardBinding;
// held back until the plan page's binding has its card and footer (DashboardPlanPlusBinding's planCard, planFooter: the
// page's binding in the build, FragmentDashboardPlanPlusBinding, and its layout have neither; the fragment keeps it private)
// import app.databinding.DashboardPlanPlusBinding;
import app.databinding.FragmentReplyBinding;
import java.util.Calendar;
import java.util.List;
import com.instabug.survey.models.Survey;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * In onPageSelected, 0, 1 and 2 have their own cases and every other value falls to the
     * reply-tab default.
     */
    public final int type;
    /**
     * Left untyped so one class serves every screen; in the default branch it holds the
     * ReplyFragment, not a binding.
     */
    public final Object target;
    public final Object owner;

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (type) {
            // Forwarding keeps the indicator's own scroll state in step with the pager; other
            // types ignore the call.
            case 2:
                ((ActivityLoginDashboardBinding) target).pageIndicatorDashboard.onPageScrollStateChanged(state);
                break;
        }
    }

    @Override
    public final void onPageScrolled(int pos, float offset, int offsetPixels) {
        switch (type) {
            case 2:
                ActivityLoginDashboardBinding binding = (ActivityLoginDashboardBinding) target;
                binding.pageIndicatorDashboard.onPageScrolled(pos, offset, offsetPixels);

                // Despite the local names, viewPager holds the page indicator and indicator holds
                // the buttons container.
                View viewPager = binding.pageIndicatorDashboard;
                View indicator = binding.linearButtonsContainer;

                // From page 4 on, while mid-swipe, both views follow the offset: with a root 1080
                // pixels wide and offset 0.5, the button container's X becomes -540 and the
                // indicator shifts by half of c_2.j(-220).
                if (pos >= 4 && offset != 0f) {
                    viewPager.setTranslationY(c_2.j(-220) * offset);
                    indicator.setX(-(offset * binding.root.getWidth()));

                    List<Fragment> fragments = ((LoginDashboardActivity) owner).getSupportFragmentManager().getFragments();

                    for (Fragment fragment : fragments) {
                        if (fragment instanceof DashboardTabMarker) {
                            // held back until the plan page's binding has planCard and planFooter (see the import above)
                            /*
                            DashboardPlanPlusBinding dashboardPlanPlusBinding = ((DashboardPlanPlusFragment) fragment).getBinding();
                            dashboardPlanPlusBinding.planCard.setTranslationY(-c_2.j(120) * offset);
                            // The footer moves the other way: full 200 offset at 0, none at 1.
                            dashboardPlanPlusBinding.planFooter.setTranslationY((1 - offset) * c_2.j(200));
                            */
                        }
                    }
                } else if (pos < 4) {
                    // Below page 4 both views snap back; on page 4 or later with offset exactly 0
                    // neither branch runs, so the last offset-based positions stay.
                    indicator.setX(0);
                    viewPager.setTranslationY(0);
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int index) {
        switch (type) {
            case 0:
                SurveyFragment surveyFragment = (SurveyFragment) owner;
                // Storing the index lets PagerRunnable look up the current question through
                // pageIndex.
                surveyFragment.pageIndex = index;
                Survey survey = (Survey) target;
                if (surveyFragment.getActivity() != null && surveyFragment.getActivity() instanceof SurveyListener) {
                    ((SurveyListener) surveyFragment.getActivity()).getClass();
                }
                surveyFragment.updateSurveyPage(index, survey);
                surveyFragment.updatePageIndicator(index);
                // When h_2.X() returns true, the new page's item view gets accessibility focus
                // (action 64) and a view-selected event (type 4); the lookup expects items to hold
                // an entry for every page index.
                if (com.instabug.library.util.h_2.X() && surveyFragment.pagerAdapter != null) {
                    View viewById = ((CollectionCallback) ((List) surveyFragment.pagerAdapter.items).get(index)).itemView;
                    if (viewById != null) {
                        viewById.performAccessibilityAction(64, new Bundle());
                        viewById.sendAccessibilityEvent(4);
                    }
                }
                break;
            case 1:
                // The previous-week button set below is visible and enabled only past index 0; at
                // index 0 it turns INVISIBLE, still taking layout space, and is disabled.
                Calendar calendar = ((WeeksPagerAdapter) target).calendarForWeek(index);
                // held back until displayDateRange is open to it (private: the weeks calendar sets its own listener)
                // ((ContainerWeeksCalendarFragment) owner).displayDateRange(calendar);

                ((ContainerWeeksCalendarFragment) owner).getBinding().imageButtonPrevious.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
                ((ContainerWeeksCalendarFragment) owner).getBinding().imageButtonPrevious.setEnabled(index > 0);
                break;
            case 2:
                ((ActivityLoginDashboardBinding) target).pageIndicatorDashboard.onPageSelected(index);
                break;
            // Index 0 highlights the comments tab label, every other index the mentions label.
            default:
                if (index == 0) {
                    ((ReplyFragment) target).updateTabColors(((FragmentReplyBinding) owner).textViewComments);
                } else {
                    ((ReplyFragment) target).updateTabColors(((FragmentReplyBinding) owner).textViewMentions);
                }
                break;
        }
    }

    /**
     * The caller must pair listenerType with a target and owner of the classes that branch casts
     * to.
     */
    public PageChangeListener(int listenerType, Object listenerTarget, Object listenerOwner) {
        type = listenerType;
        target = listenerTarget;
        owner = listenerOwner;
    }

    public PageChangeListener(SurveyFragment surveyFragment, Survey survey) {
        type = 0;
        owner = surveyFragment;
        target = survey;
    }
}
