/*
 * Registers the signed-in user with the Intercom client, keyed by the user id, with a display
 * name, plan attributes when a plan is given, and an Android source flag when requested.
 */
package com.symero.planyourgramScheduler.statistics;

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.User;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

public final class IntercomUserTracker {
    public static void identifyUser(User user, SubscriptionPlan plan, boolean fromAndroid) {
        // A null email is left out of the registration.
        Registration registration = Registration.create()
                .withUserId(String.valueOf(user.getId()));
        if (user.getEmail() != null) {
            registration = registration.withEmail(String.valueOf(user.getEmail()));
        }

        String lastName = user.getLastName();
        // A null last name becomes empty, so a user named Ann with no last name is sent as "Ann "
        // with a trailing space.
        UserAttributes.Builder attributesBuilder = new UserAttributes.Builder()
                .withName(user.getFirstName() + ' ' + (lastName == null ? "" : lastName));

        // With no plan, none of the three plan attributes are set.
        if (plan != null) {
            UserAttributes.Builder customAttribute = attributesBuilder.withCustomAttribute("Plan Name",
                    SubscriptionPlanKt.getPlanName(plan));
            String planTerm = plan.isMonthly() ? "Monthly" : "Annual";
            String trialEndsAt = plan.getTrialEndsAt();
            customAttribute
                    .withCustomAttribute("Plan Term", planTerm)
                    .withCustomAttribute("Free Trial Status", !(trialEndsAt == null ||
                            trialEndsAt.length() == 0));
        }

        if (fromAndroid) {
            attributesBuilder.withCustomAttribute("Subscription Source", "Android");
        }

        UserAttributes attributes = attributesBuilder.build();
        // The attributes travel on the registration rather than being sent by a separate call.
        Intercom.Companion.client().registerIdentifiedUser(registration.withUserAttributes(attributes));
    }
}
