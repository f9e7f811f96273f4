/*
 * Empty final class that declares no fields, methods or constructors.
 */
package ly.img.android.pesdk.ui.model.state;

public final class ModelUtils
{
}
