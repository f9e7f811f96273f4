package app.norlavo;

import java.util.List;

/**
 * Represents a bucket of events.
 */
public final class EventBatch {
  /**
   * The caller's list is stored as given, so later changes to it show through here.
   */
  public final List items;

  /**
   * Represents a bucket of events.
   *
   * @param sessionId Not stored.
   * @param channelId Not stored.
   * @param items     All the events in this batch.
   */
  public EventBatch(String sessionId, Long channelId, List items) {
    this.items = items;
  }
}
