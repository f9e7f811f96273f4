/*
 * Marker type shared by every event passed to the offer view model's handleEvent.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public interface BlackFridayEvent {
}
