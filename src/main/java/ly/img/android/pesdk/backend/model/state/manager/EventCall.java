/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface EventCall
{
}
