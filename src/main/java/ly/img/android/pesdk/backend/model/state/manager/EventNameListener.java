/*
 * Callback that receives an event's name through its single method.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface EventNameListener
{
    void onEvent(String event);
}
