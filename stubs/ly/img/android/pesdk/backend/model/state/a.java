/*
 * Stand-in for the photo editor SDK's delayed state call (R8's backend.model.state.a, in no file): the call an
 * object's call table keeps to be run a short time after the events that schedule it
 * (StateEventManager.scheduleDispatch), once for a burst of them.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.f_2;

public interface a extends f_2 {
}
