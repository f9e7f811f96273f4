/*
 * Holds one account's profile fields as public members. Equality depends only on userName,
 * userIGId and accessToken.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.graphics.Bitmap;

public class UserDetails {

    /**
     * isBusinessPage starts as "0"; every other string starts as null.
     */
    public String userName, pageId, fullName, mediaCount, followedBy, isBusinessPage = "0", followings, promoCode,
            profilePicUrl, accessToken, date, updatedTime, userIGId, isPrivate;
    public Bitmap profilePic;
    public int tokenResponseCode;

    public boolean equals(Object obj) {
        boolean flag;
        if (obj == null) {
            flag = false;
        } else if (this.getClass() != obj.getClass()) {
            flag = false;
        } else {
            final UserDetails other = (UserDetails) obj;
            // The fields are compared in order and the first mismatch ends with false. A null
            // userName, userIGId or accessToken on this object throws a NullPointerException,
            // while a null on the other object simply gives false.
            if (!this.userName.equals(other.userName)) {
                flag = false;
            } else if (!this.userIGId.equals(other.userIGId)) {
                flag = false;
            } else if (!this.accessToken.equals(other.accessToken)) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }
}
