/*
 * Declares an empty final class with no fields or methods.
 */
package ly.img.android.pesdk.ui.activity;

public final class EmptyHolder {}
