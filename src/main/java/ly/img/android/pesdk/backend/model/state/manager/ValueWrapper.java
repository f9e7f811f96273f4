/*
 * Wraps one value, possibly null, as a StateValue; equality and hash delegate to the wrapped
 * value.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import kotlin.jvm.internal.Intrinsics;
public final class ValueWrapper implements StateValue {
  public final Object value;

  public ValueWrapper(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ValueWrapper)) return false;

    ValueWrapper value = (ValueWrapper)other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
    return Intrinsics.areEqual(this.value, value.value);
  }

  @Override
  public final int hashCode() {
    Object value = this.value;
    return value == null ? 0 : value.hashCode();
  }

  @Override
  public final String toString() {
    return "Value(value=" + (value) + ")";
  }
}
