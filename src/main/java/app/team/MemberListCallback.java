package app.team;

/**
 * The team page's member rows report a tap on a member here, with the member's id and the id of
 * the workspace the row stands in.
 */
public interface MemberListCallback {
    void onMember(int memberId, int businessId);
}
