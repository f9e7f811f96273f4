package app.industry;

public final class Tone {
  public final String id;

  public final String name;

  public Tone(String id, String name) {
    // Both fields must be non-null; hashCode relies on it.
    io.sentry.util.a.p(id, "id");
    io.sentry.util.a.p(name, "name");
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
    // id weighted by 31 plus name, matching the fields compared in equals.
    return this.name.hashCode() + (this.id.hashCode() * 31);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Tone)) {
      return false;
    }
    Tone tone = (Tone) obj;
    // Equal only when both id and name match.
    return io.sentry.util.a.j(this.id, tone.id) && io.sentry.util.a.j(this.name, tone.name);
  }
}
