/*
 * Empty final class with no fields, constructors or methods.
 */
package ly.img.android.pesdk.ui.panels;

public final class v0_2 {}
