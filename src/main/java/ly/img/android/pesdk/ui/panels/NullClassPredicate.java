/*
 * Tests whether a Class reference is null, returning true only for null.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Objects;
import java.util.function.Predicate;

public final class NullClassPredicate implements Predicate<Class> {

  public NullClassPredicate() { }

  @Override
  public boolean test(Class c) {
    return Objects.isNull(c);
  }
}
