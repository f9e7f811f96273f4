/*
 * Immutable id and name pair for a tone, equal only when both strings match.
 */
package app.industry;

import kotlin.jvm.internal.Intrinsics;

public final class Tone {
  public final String id;

  public final String name;

  public Tone(String id, String name) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
  }

  public String toString() {
    return "Tone(id="
        + new StringBuilder()
            .append(id)
            .append(", name=")
            .append(name)
            .append(')');
  }

  public int hashCode() {
    // Same id*31 + name scheme as Industry, so a Tone and an Industry with equal fields hash alike
    // but never compare equal.
    return this.name.hashCode() + (this.id.hashCode() * 31);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Tone)) {
      return false;
    }
    Tone tone = (Tone) other;
    return Intrinsics.areEqual(this.id, tone.id) && Intrinsics.areEqual(this.name, tone.name);
  }
}
