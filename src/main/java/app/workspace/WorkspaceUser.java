/*
 * Immutable record of one account as shown in a workspace, built for example by
 * WorkspaceUserMapper. Most fields are boxed and may be null; isEmpty is the only primitive.
 * equals compares all fourteen fields in constructor order and stops at the first difference.
 * hashCode folds the same fields in that order and maps each null to 0.
 */
package app.workspace;

import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceUser {
    /**
     * Boxed Boolean flags can be null as well as true or false, and both equals and hashCode keep
     * null distinct from false.
     */
    public final Boolean canAutoPost;
    public final Integer brandId;
    public final Long fbId;
    public final Integer id;
    public final String imageUrl;
    public final String instagramId;
    public final Boolean isBusiness;
    public final Boolean isDeletable;
    /**
     * The one primitive flag, so it is never null; WorkspaceUserMapper always sets it to false.
     */
    public final boolean isEmpty;
    public final Boolean isEditor;
    public final Boolean isNude;
    public final Boolean isOwner;
    public final String name;
    public final String platform;

    /**
     * Parameter order differs from field declaration order; equals, hashCode and toString all
     * follow this constructor order.
     */
    public WorkspaceUser(String imageUrl, String name, Integer id, Long fbId, String instagramId, Boolean isOwner, Boolean isNude, Boolean isBusiness, Boolean isDeletable, Boolean isEditor, Boolean canAutoPost, String platform, boolean isEmpty, Integer brandId) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.id = id;
        this.fbId = fbId;
        this.instagramId = instagramId;
        this.isOwner = isOwner;
        this.isNude = isNude;
        this.isBusiness = isBusiness;
        this.isDeletable = isDeletable;
        this.isEditor = isEditor;
        this.canAutoPost = canAutoPost;
        this.platform = platform;
        this.isEmpty = isEmpty;
        this.brandId = brandId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof WorkspaceUser)) {
            return false;
        } else {
            WorkspaceUser other = (WorkspaceUser) object;
            // Intrinsics.areEqual is null-safe, so two users whose matching fields are both null
            // still compare equal.
            if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fbId, other.fbId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.instagramId, other.instagramId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isOwner, other.isOwner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isNude, other.isNude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isBusiness, other.isBusiness)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isDeletable, other.isDeletable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isEditor, other.isEditor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canAutoPost, other.canAutoPost)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, other.platform)) {
                return false;
            } else if (this.isEmpty != other.isEmpty) {
                return false;
            } else {
                return Intrinsics.areEqual(this.brandId, other.brandId);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: imageUrl null and name "a" give 0*31=0, then 0+97=97, before the next
        // multiplication by 31.
        int result = (this.imageUrl == null ? 0 : this.imageUrl.hashCode()) * 31;
        result = result + (this.name == null ? 0 : this.name.hashCode());
        result *= 31;
        result += this.id == null ? 0 : this.id.hashCode();
        result *= 31;
        result += this.fbId == null ? 0 : this.fbId.hashCode();
        result *= 31;
        result += this.instagramId == null ? 0 : this.instagramId.hashCode();
        result *= 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so a present flag never
        // contributes the 0 used for null.
        result += this.isOwner == null ? 0 : this.isOwner.hashCode();
        result *= 31;
        result += this.isNude == null ? 0 : this.isNude.hashCode();
        result *= 31;
        result += this.isBusiness == null ? 0 : this.isBusiness.hashCode();
        result *= 31;
        result += this.isDeletable == null ? 0 : this.isDeletable.hashCode();
        result *= 31;
        result += this.isEditor == null ? 0 : this.isEditor.hashCode();
        result *= 31;
        result += this.canAutoPost == null ? 0 : this.canAutoPost.hashCode();
        result *= 31;
        result += this.platform == null ? 0 : this.platform.hashCode();
        // The primitive isEmpty adds 1 or 0 instead of the Boolean hash values, and int overflow
        // anywhere in this chain simply wraps.
        result = result * 31 + (this.isEmpty ? 1 : 0);
        return result * 31 + (this.brandId != null ? this.brandId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WorkspaceUser(imageUrl=" + this.imageUrl + ", name=" + this.name + ", id=" + this.id + ", fbId=" + this.fbId + ", instagramId=" + this.instagramId + ", isOwner=" + this.isOwner + ", isNude=" + this.isNude + ", isBusiness=" + this.isBusiness + ", isDeletable=" + this.isDeletable + ", isEditor=" + this.isEditor + ", canAutoPost=" + this.canAutoPost + ", platform=" + this.platform + ", isEmpty=" + this.isEmpty + ", brandId=" + this.brandId + ')';
    }
}
