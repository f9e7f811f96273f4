/*
 * Builds an ActivityPlansBinding for the plans screen from a ComponentActivity. The invoke
 * function takes the activity's root view, searches it recursively by ID for each required child,
 * and passes the found views by position to the binding's constructor. Plain widgets are cast to
 * their exact widget class, while included sections are turned into their own nested binding
 * objects. Nothing is stored between calls, so every invocation repeats all lookups. Because the
 * class is a function type, it can be passed anywhere a (ComponentActivity) -> ViewBinding is
 * expected.
 */
package com.symero.planyourgramScheduler.screens.plans

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.databinding.ActivityPlansBinding
import databinding.LayoutPlansAdvantagesAppBinding
import databinding.LayoutPlansAdvantagesDesktopBinding
import databinding.LayoutPlansBenefitsBinding
import databinding.LayoutPlansControlBinding
import databinding.LayoutProgressBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.internal.BindingInternals

import util.ViewUtils
import viewbinding.ViewBinding

/*
Binds the plans screen:
    1. retrieving the root view
    2. extracting all desired views on which operations to be performed
    3. throwing when a required element in the XML is missing
 */
class PlansActivityViewBinder : (ComponentActivity) -> ViewBinding {
    /**
     * Nothing is cached, so each call runs every lookup again. The first required view that cannot
     * be found aborts the whole bind, so a half-filled binding is never returned.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // Every lookup below searches beneath this view. The same view is later cast to
        // FrameLayout, so it has to be a FrameLayout or the bind fails at that cast.
        val rootView: View = BindingInternals.getRootView(activity)
        /**
         * If the view is not found, instead of throwing an exception, the lookup returns null,
         * so every required view is checked below and a missing one throws.
         */

        val imageButtonBack = ViewUtils.findViewByIdRecursive(R.id.button_back, rootView) as AppCompatImageButton? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.button_back)
        )

        // The elvis only handles the absent case. A view found under this ID but of a different
        // class fails the nullable cast with a ClassCastException, not the NullPointerException in
        // the message.
        val buttonRestore = ViewUtils.findViewByIdRecursive(R.id.button_restore, rootView) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.button_restore)
        )

        // The full resource name is looked up only inside the throw expression, so getResourceName
        // runs only on failure, never on the success path.
        val cardCta = ViewUtils.findViewByIdRecursive(R.id.card_cta, rootView) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.card_cta)
        )

        // Included sections are first found as plain Views with no cast, so any view class passes
        // this step. The typed handling happens on the next line.
        val view = ViewUtils.findViewByIdRecursive(R.id.layout_advantages_app, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_advantages_app)
        )
        // Unlike the ID lookups, a null result here is not rejected. The nullable cast lets it
        // through, and the binding receives null for this section.
        val layoutAdvantagesApp = q_2.a(view, R.layout.layout_plans_advantages_app) as LayoutPlansAdvantagesAppBinding?

        val view1 = ViewUtils.findViewByIdRecursive(R.id.layout_advantages_desktop, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_advantages_desktop)
        )
        val layoutAdvantagesDesktop = q_2.a(view1, R.layout.layout_plans_advantages_desktop) as LayoutPlansAdvantagesDesktopBinding?

        val view2 = ViewUtils.findViewByIdRecursive(R.id.layout_benefits, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_benefits)
        )
        val layoutBenefits = q_2.a(view2, R.layout.layout_plans_benefits) as LayoutPlansBenefitsBinding?

        val view3 = ViewUtils.findViewByIdRecursive(R.id.layout_controls_1, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_controls_1)
        )
        // Both control rows are bound against the same layout resource, giving two separate
        // binding objects of one type. Only the searched ID decides which row is which.
        val includedLayout1 = q_2.a(view3, R.layout.layout_plans_control) as LayoutPlansControlBinding?

        val view4 = ViewUtils.findViewByIdRecursive(R.id.layout_controls_2, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_controls_2)
        )
        val includedLayout2 = q_2.a(view4, R.layout.layout_plans_control) as LayoutPlansControlBinding?


        ViewUtils.findViewByIdRecursive(R.id.layout_faq, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_faq)
        )

        val linearLayoutFeaturedOn = ViewUtils.findViewByIdRecursive(R.id.layout_featured_on, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_featured_on)
        )

        // The result is not kept. The lookup still stops the bind with a NullPointerException when
        // the layout lacks this ID.
        ViewUtils.findViewByIdRecursive(R.id.layout_feedbacks, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_feedbacks)
        )

        val linearLayoutPlanProfit = ViewUtils.findViewByIdRecursive(R.id.layout_plan_profit, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_plan_profit)
        )

        val view5 = ViewUtils.findViewByIdRecursive(R.id.layout_progress, rootView) ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_progress)
        )
        // The progress section uses its own binding class's bind on the found view instead of
        // q_2.a. The value is therefore not declared nullable like the other included sections.
        val layoutProgress = LayoutProgressBinding.bind(view5)

        val linearLayoutReviews = ViewUtils.findViewByIdRecursive(R.id.layout_reviews, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_reviews)
        )

        // As with the feedbacks layout, this lookup serves only to require that the ID exists;
        // nothing from it reaches the binding.
        ViewUtils.findViewByIdRecursive(R.id.layout_title, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_title)
        )

        val linearLayoutTrust = ViewUtils.findViewByIdRecursive(R.id.layout_trust, rootView) as LinearLayoutCompat? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.layout_trust)
        )

        val recyclerViewFaq = ViewUtils.findViewByIdRecursive(R.id.recycler_view_faq, rootView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.recycler_view_faq)
        )

        // This is an unchecked cast. A root that is not a FrameLayout throws ClassCastException
        // here, and only after all the earlier lookups have already succeeded.
        val rootLayout = rootView as FrameLayout

        val tabLayoutPlans = ViewUtils.findViewByIdRecursive(R.id.tab_layout_plans, rootView) as TabLayout? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.tab_layout_plans)
        )

        val textViewAlreadyPurchased = ViewUtils.findViewByIdRecursive(R.id.text_view_already_purchased, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_already_purchased)
        )

        // Sub1 and sub2 share a class, so only their IDs keep them apart. Confusing the two IDs
        // would compile and run but bind each text to the other's position.
        val materTextViewCtaSub1 = ViewUtils.findViewByIdRecursive(R.id.text_view_cta_sub1, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_cta_sub1)
        )

        val materialTextViewCtaSub2 = ViewUtils.findViewByIdRecursive(R.id.text_view_cta_sub2, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_cta_sub2)
        )

        val materialTextViewPlanProfit = ViewUtils.findViewByIdRecursive(R.id.text_view_plan_profit, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_plan_profit)
        )

        val textViewPlanTarget = ViewUtils.findViewByIdRecursive(R.id.text_view_plan_target, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_plan_target)
        )

        val textViewPlus = ViewUtils.findViewByIdRecursive(R.id.text_view_plus, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_plus)
        )

        val textViewTerms = ViewUtils.findViewByIdRecursive(R.id.text_view_terms, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_terms)
        )

        val textViewTitle = ViewUtils.findViewByIdRecursive(R.id.text_view_title, rootView) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.text_view_title)
        )

        // The four ViewPager2 lookups differ only by ID. A wrong ID among them passes the cast
        // silently and attaches the pager to the wrong slot.
        val viewPagerFeedbacks = ViewUtils.findViewByIdRecursive(R.id.view_pager_feedbacks, rootView) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.view_pager_feedbacks)
        )

        val viewPagerOffers1 = ViewUtils.findViewByIdRecursive(R.id.view_pager_offers_1, rootView) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.view_pager_offers_1)
        )

        val viewPagerOffers2 = ViewUtils.findViewByIdRecursive(R.id.view_pager_offers_2, rootView) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.view_pager_offers_2)
        )

        val viewPagerPlans = ViewUtils.findViewByIdRecursive(R.id.view_pager_plans, rootView) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: "
            + rootView.resources.getResourceName(R.id.view_pager_plans)
        )


        // The arguments are positional and several share a type: two control bindings, several
        // MaterialTextViews and four ViewPager2s. Reordering these compiles without error, so this
        // order must follow the constructor's parameter order exactly. The root FrameLayout comes
        // first.
        return ActivityPlansBinding(
            rootLayout,
            imageButtonBack,
            buttonRestore,
            cardCta,
            layoutAdvantagesApp,
            includedLayout1,
            includedLayout2,
            linearLayoutPlanProfit,
            layoutProgress,
            recyclerViewFaq,
            tabLayoutPlans,
            textViewAlreadyPurchased,
            materTextViewCtaSub1,
            materialTextViewCtaSub2,
            materialTextViewPlanProfit,
            textViewPlanTarget,
            textViewPlus,
            textViewTerms,
            textViewTitle,
            viewPagerFeedbacks,
            viewPagerOffers1,
            viewPagerOffers2,
            viewPagerPlans
        )
    }
}
