/*
 * Marker type shared by the one-off effects sent through the offer view model's effects flow.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public interface BlackFridayEffect {
}
