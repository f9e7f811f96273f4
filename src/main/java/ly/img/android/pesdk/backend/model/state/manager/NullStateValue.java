/*
 * Shared singleton StateValue that carries no value of its own.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public final class NullStateValue implements StateValue {
  public static final NullStateValue INSTANCE = new NullStateValue();
}
