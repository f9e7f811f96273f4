package registry;

import codec.Transcoder;

/**
 * Pairs a resource class with its transcoder.
 */
public final class TranscoderEntry {
  public final Class resourceClass;
  public final Transcoder transcoder;

  /**
   * Both fields are final, so an entry never changes once built.
   */
  public TranscoderEntry(Class resourceClass,  Transcoder transcoder) {
    this.resourceClass = resourceClass;
    this.transcoder = transcoder;
  }
}
