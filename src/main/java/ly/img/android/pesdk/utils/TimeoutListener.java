/*
 * Callback given the timer's type once a TimeoutTimer deadline passes.
 */
package ly.img.android.pesdk.utils;

public interface TimeoutListener {
    void onTimeOut(Enum<?> timeOutType);
}
