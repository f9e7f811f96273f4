/*
 * Holds one snapshot of a user's identity, role, plan, brand and upload counters in final fields,
 * with equality by value. A snapshot comes from the full constructor, from the no-argument
 * starting state, or from copy$default, which builds a new one from an old one field by field
 * under a bitmask. Four fields must be non-null: businessName, userRole, platform and userName.
 * Every construction path checks them, and hashCode relies on that. equals, hashCode and toString
 * all cover the same 24 fields in constructor order.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.utils.Role;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewState {
    public final String accountUuid;
    public final String avatarUrl;
    public final String brandTimezone;
    /**
     * These ids are boxed Integers, so null stays distinct from every numeric id, including 0.
     */
    public final Integer brandId;
    public final Integer activeAccountId;
    public final Integer businessId;
    public final String businessName;
    /**
     * All flags are false in the starting state, and each one hashes as 1 or 0.
     */
    public final boolean isBusinessAccount;
    public final boolean isEditor;
    public final boolean isNude;
    public final boolean isOwner;
    /**
     * The counters are primitive ints that start at 0. The limits below are nullable Integers, so
     * an absent limit is null rather than 0.
     */
    public final int mediaCountUploaded;
    public final Integer mediaPostedLimit;
    public final Integer mediaUploadsLimit;
    public final int postedContainersCount;
    public final String platform;
    public final Integer platformRes;
    public final SubscriptionPlan subscriptionPlan;
    /**
     * user and subscriptionPlan are object references whose own equals and hashCode decide
     * equality and hashing here.
     */
    public final User user;
    public final Integer userId;
    public final String userName;
    /**
     * Required non-null; equals compares it by reference.
     */
    public final Role userRole;
    public final int uploadedVideosCountMonth;
    public final Integer videoUploadsLimit;

    /**
     * Parameters follow the bit order of copy$default's mask. checkNotNullParameter throws
     * NullPointerException for a null businessName, userRole, platform or userName before any
     * field is assigned. Every other reference may be null.
     */
    public UserViewState(Integer userId, User user, Integer activeAccountId, String accountUuid, boolean isEditor, boolean isBusinessAccount, boolean isOwner, int mediaCountUploaded, int postedContainersCount, int uploadedVideosCountMonth, Integer businessId, String businessName, String avatarUrl, Integer platformRes, Role userRole, SubscriptionPlan subscriptionPlan, String platform, String userName, Integer brandId, String brandTimezone, boolean isNude, Integer videoUploadsLimit, Integer mediaPostedLimit, Integer mediaUploadsLimit) {
        Intrinsics.checkNotNullParameter(businessName, "businessName");
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.userId = userId;
        this.user = user;
        this.activeAccountId = activeAccountId;
        this.accountUuid = accountUuid;
        this.isEditor = isEditor;
        this.isBusinessAccount = isBusinessAccount;
        this.isOwner = isOwner;
        this.mediaCountUploaded = mediaCountUploaded;
        this.postedContainersCount = postedContainersCount;
        this.uploadedVideosCountMonth = uploadedVideosCountMonth;
        this.businessId = businessId;
        this.businessName = businessName;
        this.avatarUrl = avatarUrl;
        this.platformRes = platformRes;
        this.userRole = userRole;
        this.subscriptionPlan = subscriptionPlan;
        this.platform = platform;
        this.userName = userName;
        this.brandId = brandId;
        this.brandTimezone = brandTimezone;
        this.isNude = isNude;
        this.videoUploadsLimit = videoUploadsLimit;
        this.mediaPostedLimit = mediaPostedLimit;
        this.mediaUploadsLimit = mediaUploadsLimit;
    }

    /** The state before any user is known, which MainViewModel starts from. */
    public UserViewState() {
        // The four required fields get an empty string, Role.NUDE and "Nude" instead of null, so
        // the null checks pass. Every count is 0, every flag false, and every other reference
        // null.
        this(null, null, null, null, false, false, false, 0, 0, 0, null, "", null, null, Role.NUDE, null, "Nude", "", null, null, false, null, null, null);
    }

    /** Copies the state; each set bit of {@code mask} keeps the existing value of the matching field. */
    public static UserViewState copy$default(UserViewState userViewState, Integer userId, User user, Integer activeAccountId, String accountUuid, boolean isEditor, boolean isBusinessAccount, boolean isOwner, int mediaCountUploaded, int postedContainersCount, int uploadedVideosCountMonth, Integer businessId, String businessName, String avatarUrl, Integer platformRes, Role userRole, SubscriptionPlan subscriptionPlan, String platform, String userName, Integer brandId, String brandTimezone, boolean isNude, Integer videoUploadsLimit, Integer mediaPostedLimit, Integer mediaUploadsLimit, int mask) {
        // Bit n, with value 1 << n, belongs to the n-th parameter, from userId at 1 up to
        // mediaUploadsLimit at 8388608, and a clear bit takes the argument. Example: mask 3 keeps
        // userId and user and takes the other 22 from the arguments. Mask 16646143 (all 24 bits,
        // 16777215, minus 131072) replaces only userName.
        Integer newUserId = (mask & 1) != 0 ? userViewState.userId : userId;
        User newUser = (mask & 2) != 0 ? userViewState.user : user;
        Integer newActiveAccountId = (mask & 4) != 0 ? userViewState.activeAccountId : activeAccountId;
        String newAccountUuid = (mask & 8) != 0 ? userViewState.accountUuid : accountUuid;
        boolean newIsEditor = (mask & 16) != 0 ? userViewState.isEditor : isEditor;
        boolean newIsBusinessAccount = (mask & 32) != 0 ? userViewState.isBusinessAccount : isBusinessAccount;
        boolean newIsOwner = (mask & 64) != 0 ? userViewState.isOwner : isOwner;
        int newMediaCountUploaded = (mask & 128) != 0 ? userViewState.mediaCountUploaded : mediaCountUploaded;
        int newPostedContainersCount = (mask & 256) != 0 ? userViewState.postedContainersCount : postedContainersCount;
        int newUploadedVideosCountMonth = (mask & 512) != 0 ? userViewState.uploadedVideosCountMonth : uploadedVideosCountMonth;
        Integer newBusinessId = (mask & 1024) != 0 ? userViewState.businessId : businessId;
        String newBusinessName = (mask & 2048) != 0 ? userViewState.businessName : businessName;
        String newAvatarUrl = (mask & 4096) != 0 ? userViewState.avatarUrl : avatarUrl;
        Integer newPlatformRes = (mask & 8192) != 0 ? userViewState.platformRes : platformRes;
        // A clear bit 16384 means the passed role is used and must be non-null.
        Role newUserRole = (mask & 16384) != 0 ? userViewState.userRole : userRole;
        SubscriptionPlan newSubscriptionPlan = (mask & 32768) != 0 ? userViewState.subscriptionPlan : subscriptionPlan;
        String newPlatform = (mask & 65536) != 0 ? userViewState.platform : platform;
        String newUserName = (mask & 131072) != 0 ? userViewState.userName : userName;
        Integer newBrandId = (mask & 262144) != 0 ? userViewState.brandId : brandId;
        String newBrandTimezone = (mask & 524288) != 0 ? userViewState.brandTimezone : brandTimezone;
        boolean newIsNude = (mask & 1048576) != 0 ? userViewState.isNude : isNude;
        Integer newVideoUploadsLimit = (mask & 2097152) != 0 ? userViewState.videoUploadsLimit : videoUploadsLimit;
        Integer newMediaPostedLimit = (mask & 4194304) != 0 ? userViewState.mediaPostedLimit : mediaPostedLimit;
        Integer newMediaUploadsLimit = (mask & 8388608) != 0 ? userViewState.mediaUploadsLimit : mediaUploadsLimit;
        // This throws NullPointerException for a null source even when mask is 0 and no line above
        // has read it.
        userViewState.getClass();
        // An argument may be null only when its bit keeps the existing value. These checks, which
        // the constructor repeats, reject a null required field taken from the arguments.
        Intrinsics.checkNotNullParameter(newBusinessName, "businessName");
        Intrinsics.checkNotNullParameter(newUserRole, "userRole");
        Intrinsics.checkNotNullParameter(newPlatform, "platform");
        Intrinsics.checkNotNullParameter(newUserName, "userName");
        // This always returns a new instance, even when every bit is set and the result equals the
        // source.
        return new UserViewState(newUserId, newUser, newActiveAccountId, newAccountUuid, newIsEditor, newIsBusinessAccount, newIsOwner, newMediaCountUploaded, newPostedContainersCount, newUploadedVideosCountMonth, newBusinessId, newBusinessName, newAvatarUrl, newPlatformRes, newUserRole, newSubscriptionPlan, newPlatform, newUserName, newBrandId, newBrandTimezone, newIsNude, newVideoUploadsLimit, newMediaPostedLimit, newMediaUploadsLimit);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal without any field being compared.
        if (this != obj) {
            // instanceof is false for null, so null is never equal. Because the class is final, no
            // subclass can make the comparison asymmetric.
            if (!(obj instanceof UserViewState)) {
                return false;
            }
            UserViewState other = (UserViewState) obj;
            // Intrinsics.areEqual is a null-safe equals, so two null fields match. Primitives and
            // userRole use !=, the role by reference. Example: two states that differ only in
            // mediaCountUploaded, 3 against 4, are unequal.
            if (!Intrinsics.areEqual(this.userId, other.userId) || !Intrinsics.areEqual(this.user, other.user) || !Intrinsics.areEqual(this.activeAccountId, other.activeAccountId) || !Intrinsics.areEqual(this.accountUuid, other.accountUuid) || this.isEditor != other.isEditor || this.isBusinessAccount != other.isBusinessAccount || this.isOwner != other.isOwner || this.mediaCountUploaded != other.mediaCountUploaded || this.postedContainersCount != other.postedContainersCount || this.uploadedVideosCountMonth != other.uploadedVideosCountMonth || !Intrinsics.areEqual(this.businessId, other.businessId) || !Intrinsics.areEqual(this.businessName, other.businessName) || !Intrinsics.areEqual(this.avatarUrl, other.avatarUrl) || !Intrinsics.areEqual(this.platformRes, other.platformRes) || this.userRole != other.userRole || !Intrinsics.areEqual(this.subscriptionPlan, other.subscriptionPlan) || !Intrinsics.areEqual(this.platform, other.platform) || !Intrinsics.areEqual(this.userName, other.userName) || !Intrinsics.areEqual(this.brandId, other.brandId) || !Intrinsics.areEqual(this.brandTimezone, other.brandTimezone) || this.isNude != other.isNude || !Intrinsics.areEqual(this.videoUploadsLimit, other.videoUploadsLimit) || !Intrinsics.areEqual(this.mediaPostedLimit, other.mediaPostedLimit) || !Intrinsics.areEqual(this.mediaUploadsLimit, other.mediaUploadsLimit)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer userId = this.userId;
        // Fields are folded in constructor order as result = (result + h) * 31, with null adding 0
        // and true adding 1, and int overflow simply wraps. Example: userId 5 gives 155, then a
        // null user gives (155 + 0) * 31 = 4805.
        int result = (userId == null ? 0 : userId.hashCode()) * 31;
        User user = this.user;
        result = (result + (user == null ? 0 : user.hashCode())) * 31;
        Integer activeAccountId = this.activeAccountId;
        result = (result + (activeAccountId == null ? 0 : activeAccountId.hashCode())) * 31;
        String accountUuid = this.accountUuid;
        result = (result + (accountUuid == null ? 0 : accountUuid.hashCode())) * 31;
        result = (result + (this.isEditor ? 1 : 0)) * 31;
        result = (result + (this.isBusinessAccount ? 1 : 0)) * 31;
        result = (result + (this.isOwner ? 1 : 0)) * 31;
        result = (result + Integer.hashCode(this.mediaCountUploaded)) * 31;
        result = (result + Integer.hashCode(this.postedContainersCount)) * 31;
        result = (result + Integer.hashCode(this.uploadedVideosCountMonth)) * 31;
        Integer businessId = this.businessId;
        result = (result + (businessId == null ? 0 : businessId.hashCode())) * 31;
        // businessName, userRole, platform and userName are dereferenced without a null check,
        // relying on the constructor's checks.
        result = (result + this.businessName.hashCode()) * 31;
        String avatarUrl = this.avatarUrl;
        result = (result + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        Integer platformRes = this.platformRes;
        result = (result + (platformRes == null ? 0 : platformRes.hashCode())) * 31;
        // Adding the role hash before result gives the same sum as the other steps, since addition
        // commutes.
        result = (this.userRole.hashCode() + result) * 31;
        SubscriptionPlan subscriptionPlan = this.subscriptionPlan;
        result = (result + (subscriptionPlan == null ? 0 : subscriptionPlan.hashCode())) * 31;
        result = (result + this.platform.hashCode()) * 31;
        result = (result + this.userName.hashCode()) * 31;
        Integer brandId = this.brandId;
        result = (result + (brandId == null ? 0 : brandId.hashCode())) * 31;
        String brandTimezone = this.brandTimezone;
        result = (result + (brandTimezone == null ? 0 : brandTimezone.hashCode())) * 31;
        result = (result + (this.isNude ? 1 : 0)) * 31;
        Integer videoUploadsLimit = this.videoUploadsLimit;
        result = (result + (videoUploadsLimit == null ? 0 : videoUploadsLimit.hashCode())) * 31;
        Integer mediaPostedLimit = this.mediaPostedLimit;
        result = (result + (mediaPostedLimit == null ? 0 : mediaPostedLimit.hashCode())) * 31;
        Integer mediaUploadsLimit = this.mediaUploadsLimit;
        // The last field is added without a further multiply by 31.
        return result + (mediaUploadsLimit != null ? mediaUploadsLimit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces UserViewState(userId=..., user=..., ...) with all 24 fields in constructor
        // order. StringBuilder.append prints null references as "null".
        StringBuilder sb = new StringBuilder("UserViewState(userId=");
        sb.append(this.userId);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", activeAccountId=");
        sb.append(this.activeAccountId);
        sb.append(", accountUuid=");
        sb.append(this.accountUuid);
        sb.append(", isEditor=");
        sb.append(this.isEditor);
        sb.append(", isBusinessAccount=");
        sb.append(this.isBusinessAccount);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", mediaCountUploaded=");
        sb.append(this.mediaCountUploaded);
        sb.append(", postedContainersCount=");
        sb.append(this.postedContainersCount);
        sb.append(", uploadedVideosCountMonth=");
        sb.append(this.uploadedVideosCountMonth);
        sb.append(", businessId=");
        sb.append(this.businessId);
        sb.append(", businessName=");
        sb.append(this.businessName);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", platformRes=");
        sb.append(this.platformRes);
        sb.append(", userRole=");
        sb.append(this.userRole);
        sb.append(", subscriptionPlan=");
        sb.append(this.subscriptionPlan);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", brandId=");
        sb.append(this.brandId);
        sb.append(", brandTimezone=");
        sb.append(this.brandTimezone);
        sb.append(", isNude=");
        sb.append(this.isNude);
        sb.append(", videoUploadsLimit=");
        sb.append(this.videoUploadsLimit);
        sb.append(", mediaPostedLimit=");
        sb.append(this.mediaPostedLimit);
        sb.append(", mediaUploadsLimit=");
        return sb.append(this.mediaUploadsLimit).append(')').toString();
    }
}
