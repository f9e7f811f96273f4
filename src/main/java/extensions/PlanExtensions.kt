package extensions

import app.subscription2.BuildPlan
import app.subscription2.FreePlan
import app.subscription2.GrowPlan
import app.subscription2.Plan
import app.subscription2.PowerPlan
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan

/** Whether this plan of the plans screen is the workspace's current plan. */
fun Plan.isSelected(subscriptionPlan: SubscriptionPlan): Boolean = when (this) {
    is FreePlan -> subscriptionPlan.isFreePlan()
    is PowerPlan -> subscriptionPlan.isPowerUser()
    is BuildPlan -> subscriptionPlan.isBuild()
    is GrowPlan -> subscriptionPlan.isGrow()
    else -> false
}
