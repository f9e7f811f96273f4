package retention;

import java.util.List;

/**
 * The SDK's data disposal policies in the order they apply: the user data's first, then each
 * feature plugin's own; kind 3 of the merged class it comes from, the group of them.
 */
public final class DisposalPolicyGroup {
    public final List policies;
    public final int kind;

    public DisposalPolicyGroup(List policies, int kind) {
        this.policies = policies;
        this.kind = kind;
    }
}
