/*
 * TimerBase subclass; TimeoutTimer iterates it to call its timeout listeners.
 */
package ly.img.android.pesdk.utils;

public final class Watchdog extends TimerBase {
}
