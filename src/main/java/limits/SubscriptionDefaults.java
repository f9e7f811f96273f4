package limits;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

/**
 * The users and brands limits a plan has when the feature list holds no value for it: the free
 * plans allow one of each (as res/raw/subscriptionfeaturelist does), the others 100, the figure
 * the plans screen uses for a value without a limit.
 */
public final class SubscriptionDefaults {
    private SubscriptionDefaults() {
    }

    public static int getDefaultUsersLimit(SubscriptionType subscriptionType) {
        return subscriptionType.isFreeSubscription() ? 1 : 100;
    }

    public static int getDefaultBrandsLimit(SubscriptionType subscriptionType) {
        return subscriptionType.isFreeSubscription() ? 1 : 100;
    }
}
