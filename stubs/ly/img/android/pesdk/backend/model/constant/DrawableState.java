/*
 * Stand-in for the photo editor SDK's drawable state (not served, not in the tree): the state set
 * (android.R.attr.state_*) that a state-list drawable is drawn in.
 */
package ly.img.android.pesdk.backend.model.constant;

public final class DrawableState {
    private final int[] states;

    public DrawableState(int... states) {
        this.states = states.clone();
    }

    public int[] getStates() {
        return states.clone();
    }
}
