/*
 * Plan named free with its resource ids, colour and drawable, passing 0, true and null for both
 * identifier strings where the paid plans pass two strings; FREE is the shared instance.
 */
package app.subscription2;

import com.symero.planyourgramScheduler.R;

public final class FreePlan extends Plan {
    public static final FreePlan FREE = new FreePlan();

    public FreePlan() {
        super(
                "free",
                0,
                true,
                R.string.plan_text_name_free,
                R.string.plan_text_target_free,
                R.string.plan_text_profit_free,
                R.color.colorOfferPlanFree,
                R.drawable.plans_plan_free,
                null,
                null
        );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Type-only equality; the constant hash keeps all FreePlan instances hashing alike.
        return object instanceof FreePlan;
    }

    @Override
    public final int hashCode() {
        return 1193048459;
    }

    @Override
    public final String toString() {
        return "Free";
    }
}
