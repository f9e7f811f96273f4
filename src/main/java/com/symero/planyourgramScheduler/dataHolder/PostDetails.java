package com.symero.planyourgramScheduler.dataHolder;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.model.ImageResolution;
import com.symero.planyourgramScheduler.model.Images;
import com.symero.planyourgramScheduler.model.UserPostDetails;

/**
 * Plain holder for one post's fields. toUserPostDetails copies only part of them into the model
 * type.
 */
public class PostDetails implements Parcelable {
    public String postId, hashtagsList, day, caption, ownerId, accessToken, postUrl, thumbUrl,
            postLocalPath, repostFromHashtag,userId,userName,isVideo,repostFromUser,createdTime;
    public int likesCount, commentsCount,followedBy;
    public boolean isInstaImage = false;
    public float engagementRatio = (float) 0.2;
    public long createdTimeInLong;
    private int mData;

    /**
     * Both repost markers start as the string "no", so a freshly built post reads as not reposted
     * until they are set.
     */
    public PostDetails() {
        repostFromHashtag = "no";
        repostFromUser = "no";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mData);
    }

    /**
     * Copies only isInstaImage, postUrl, postId and postLocalPath. thumbUrl is wrapped in a new
     * ImageResolution and stored as the low-resolution image of a new Images object. All other
     * fields are left out.
     */
    public UserPostDetails toUserPostDetails() {
        UserPostDetails userPostDetails = new UserPostDetails();
        userPostDetails.setInstaImage(this.isInstaImage);

        userPostDetails.setPostUrl(this.postUrl);
        userPostDetails.setPostId(this.postId);
        userPostDetails.setPostLocalPath(this.postLocalPath);
        Images images = new Images();
        ImageResolution imageResolution = new ImageResolution();
        imageResolution.setUrl(this.thumbUrl);
        images.setLow_resolution(imageResolution);
        userPostDetails.setImages(images);

        return userPostDetails;
    }

}
