/*
 * Immutable value pairing an industry id with its name, compared and hashed by both fields.
 */
package app.industry;

import kotlin.jvm.internal.Intrinsics;

public final class Industry {
    public final String id;
    public final String name;

    public Industry(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return "Industry(id="
                + new StringBuilder()
                .append(id)
                .append(", name=")
                .append(name)
                .append(')');
    }

    public int hashCode() {
        // For id "a" (hash 97) and name "b" (hash 98) this gives 97*31 + 98 = 3105; large hashes
        // wrap on int overflow.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Industry)) {
            return false;
        }
        Industry industry = (Industry) other;
        // The constructor rejects null for both fields, so this comparison is always between
        // string contents.
        return Intrinsics.areEqual(this.id, industry.id) && Intrinsics.areEqual(this.name, industry.name);
    }
}
