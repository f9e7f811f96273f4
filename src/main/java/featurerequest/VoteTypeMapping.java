/*
 * Maps the nested enum's ordinals to switch case numbers: USER_VOTED_UP to 1, USER_UN_VOTED to 2,
 * and any other constant to 0.
 */
package featurerequest;

public abstract class VoteTypeMapping {
    // Switch positions of the vote states
    public static final int[] VOTE_STATE_SWITCH_MAP = new int[com.instabug.featuresrequest.models.b_2.b_3.values().length];

    static {
        // A NoSuchFieldError from a missing constant is swallowed, so class initialisation still
        // succeeds and that slot stays 0.
        try {
            VOTE_STATE_SWITCH_MAP[com.instabug.featuresrequest.models.b_2.b_3.USER_VOTED_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VOTE_STATE_SWITCH_MAP[com.instabug.featuresrequest.models.b_2.b_3.USER_UN_VOTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
