/*
 * Wraps a Java Class as a g_2 whose a() returns it; equality and hashing depend only on the
 * wrapped class, and toString appends a note that Kotlin reflection is unavailable.
 */
package kotlin.jvm.internal;

public final class m_2 implements g_2 {
    public final Class b;

    public m_2(Class jClass) {
        io.sentry.util.a.p(jClass, "jClass");
        this.b = jClass;
    }

    @Override // kotlin.jvm.internal.g_2
    public final Class a() {
        return this.b;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof m_2) && io.sentry.util.a.j(this.b, ((m_2) obj).b)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.b.hashCode();
    }

    public final String toString() {
        return this.b.toString() + " (Kotlin reflection is not available)";
    }
}
