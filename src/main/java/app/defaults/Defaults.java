/*
 * Exposes a zero default id as a shared compile-time constant.
 */
package app.defaults;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Defaults {

  public static final int defaultId = 0;

  static {
    new AtomicInteger(defaultId + 1);
  }
}
