/*
 * Plan named build with its fixed resource ids, colour, drawable and two identifier strings,
 * exposed through the shared BUILD instance.
 */
package app.subscription2;

import com.symero.planyourgramScheduler.R;

public final class BuildPlan extends Plan {
    public static final BuildPlan BUILD = new BuildPlan();

    public BuildPlan() {
        super(
                "build",
                2,
                false,
                R.string.plan_text_name_build,
                R.string.plan_text_target_build,
                R.string.plan_text_profit_build,
                R.color.colorOfferPlanBuild,
                R.drawable.plans_plan_build,
                "com.planyourgramscheduler.build.p1m.v2",
                "com.planyourgramscheduler.build.p1y.v2"
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Equality is by type alone, so any two BuildPlan instances are equal, which matches the
        // constant hash below.
        return object instanceof BuildPlan;
    }

    @Override
    public final int hashCode() {
        return -1673803985;
    }

    @Override
    public final String toString() {
        // Prints only the plan name, not its fields.
        return "Build";
    }
}
