/*
 * Contract for objects that can snapshot their state and restore it.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface Revertible {
  void revertState(Object savedState);

  Object createSaveState();
}
