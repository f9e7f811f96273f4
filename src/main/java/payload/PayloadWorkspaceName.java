/*
 * Immutable wrapper around a workspace name, with equality and hashCode delegating to the String.
 */
package payload;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadWorkspaceName {
    public final String workspaceName;

    public PayloadWorkspaceName(final String workspaceName) {
        // Rejecting null here is what lets hashCode call workspaceName.hashCode() and lets equals
        // compare without null handling.
        Intrinsics.checkNotNullParameter(workspaceName, "workspaceName");
        this.workspaceName = workspaceName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final PayloadWorkspaceName that)) {
            return false;
        }
        return Intrinsics.areEqual(workspaceName, that.workspaceName);
    }

    @Override
    public int hashCode() {
        return workspaceName.hashCode();
    }

    @Override
    public String toString() {
        return "PayloadWorkspaceName(workspaceName=" + workspaceName + ')';
    }
}
