/*
 * Plan named grow with its fixed resource ids, colour, drawable and two identifier strings,
 * exposed as the shared GROW instance.
 */
package app.subscription2;

import com.symero.planyourgramScheduler.R;

public final class GrowPlan extends Plan {

    public static final GrowPlan GROW = new GrowPlan();

    public GrowPlan() {
        super(
                "grow",
                3,
                false,
                R.string.plan_text_name_grow,
                R.string.plan_text_target_grow,
                R.string.plan_text_profit_grow,
                R.color.colorOfferPlanGrow,
                R.drawable.plans_plan_grow,
                "com.planyourgramscheduler.grow.p1m.v2",
                "com.planyourgramscheduler.growannual"
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Any GrowPlan equals any other, so a second instance built with the public constructor
        // still matches GROW.
        return object instanceof GrowPlan;
    }

    @Override
    public final int hashCode() {
        return 1193078578;
    }

    @Override
    public final String toString() {
        // Returns the plan name only.
        return "Grow";
    }
}
