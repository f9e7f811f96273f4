/*
 * Lists the two plans the offer screen can select, each holding the plan name string that
 * getPlanName returns; annual_with_bf is the view model's starting selection.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public enum BlackFridayOfferUIState$Plan {
    monthly("com.planyourgramscheduler.power.p1m.v2"),
    annual_with_bf("com.planyourgramscheduler.power.p1y.v2");

    private final String planName;

    BlackFridayOfferUIState$Plan(String planName) {
        this.planName = planName;
    }

    public final String getPlanName() {
        return this.planName;
    }
}
