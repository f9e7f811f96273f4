package ly.img.android.pesdk.backend.operator.operations;

/**
 * Counts the callers that force a low priority in {@link RoxSaveOperation}, between increment and
 * decrement.
 */
public final class LowPriorityCounter {

  /**
   * @see LowPriorityCounter
   */
  public static void incrementLowPriority() {
    // Shared across all save operations; every increment needs a matching decrement or low
    // priority stays forced.
    RoxSaveOperation.acquireLowPriorityBackgroundEncoding();
  }

  /**
   * @see LowPriorityCounter
   */
  public static void decrementLowPriority() {
    RoxSaveOperation.releaseLowPriorityBackgroundEncoding();
  }
}
