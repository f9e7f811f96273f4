package com.symero.planyourgramScheduler.statistics;

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.User;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

public final class IntercomUserTracker {
    /**
     * Registers the user with Intercom. The plan may be null, in which case no plan attributes are
     * sent.
     */
    public static void identifyUser(User user, SubscriptionPlan plan, boolean fromAndroid) {
        // A null email is left out of the registration.
        Registration withUserId = Registration.create()
                .withUserId(String.valueOf(user.getId()));
        if (user.getEmail() != null) {
            withUserId = withUserId.withEmail(String.valueOf(user.getEmail()));
        }

        String lastName = user.getLastName();
        UserAttributes.Builder withName = new UserAttributes.Builder()
                .withName(user.getFirstName() + ' ' + (lastName == null ? "" : lastName));

        if (plan != null) {
            UserAttributes.Builder customAttribute = withName.withCustomAttribute("Plan Name",
                    SubscriptionPlanKt.getPlanName(plan));
            // Any plan that is not monthly is reported as Annual.
            String str = plan.isMonthly() ? "Monthly" : "Annual";
            String trialEndsAt = plan.getTrialEndsAt();
            customAttribute
                    .withCustomAttribute("Plan Term", str)
                    .withCustomAttribute("Free Trial Status", !(trialEndsAt == null ||
                            trialEndsAt.length() == 0));
        }

        if (fromAndroid) {
            withName.withCustomAttribute("Subscription Source", "Android");
        }

        UserAttributes build = withName.build();
        Intercom.Companion.client().registerIdentifiedUser(withUserId.withUserAttributes(build));
    }
}
