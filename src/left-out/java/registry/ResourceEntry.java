package registry;

import codec.Decoder;

/*
 * Pairs a data class and a resource class with their decoder.
 */
public final class ResourceEntry {
  public final Class dataClass;
  public final Class resourceClass;
  public final Decoder decoder;

  /**
   * All three fields are final and set only here; this class does no null checks.
   */
  public ResourceEntry(Class dataClass, Class resourceClass, Decoder decoder) {
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.decoder = decoder;
  }
}
