/*
 * Plan named power with fixed resource ids, colour, drawable and two identifier strings; POWER is
 * the shared instance.
 */
package app.subscription2;

import com.symero.planyourgramScheduler.R;

public final class PowerPlan extends Plan {

    public static final PowerPlan POWER = new PowerPlan();

    public PowerPlan() {
        super(
                "power",
                1,
                false,
                R.string.plan_text_name_power,
                R.string.plan_text_target_power,
                R.string.plan_text_profit_power,
                R.color.colorOfferPlanPower,
                R.drawable.plans_plan_power,
                "com.planyourgramscheduler.power.p1m.v2",
                "com.planyourgramscheduler.power.p1y.v2"
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Equality checks the type only, never the fields passed to Plan, so all PowerPlan
        // instances are equal and share the constant hash.
        return object instanceof PowerPlan;
    }

    @Override
    public final int hashCode() {
        return -1661040186;
    }

    @Override
    public final String toString() {
        // Only the name is printed.
        return "Power";
    }

}
