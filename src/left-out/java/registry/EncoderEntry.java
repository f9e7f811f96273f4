package registry;

import codec.Encoder;

/*
 * Pairs a data class with its encoder.
 */
public final class EncoderEntry {

  public final Class dataClass;
  public final Encoder encoder;

  /**
   * Both fields are final, so an entry never changes once built.
   */
  public EncoderEntry(Class dataClass, Encoder encoder) {
    this.dataClass = dataClass;
    this.encoder = encoder;
  }
}
