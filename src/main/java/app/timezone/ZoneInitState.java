/*
 * Holds one static flag, initially false, shared across the process.
 */
package app.timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ZoneInitState {
  public static final AtomicBoolean initialized = new AtomicBoolean();
}
