/*
 * Empty abstract base for Runnable types; subclasses supply run themselves.
 */
package ly.img.android.pesdk.utils;

public abstract class BaseRunnable implements Runnable {
}
