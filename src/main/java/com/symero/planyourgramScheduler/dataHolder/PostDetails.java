/*
 * Carries one post's details as public fields and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must list the fields in the same order and
 * with the same types, because a Parcel holds no field names. toUserPostDetails turns this holder
 * into the UserPostDetails model for code that expects that type.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.model.ImageResolution;
import com.symero.planyourgramScheduler.model.Images;
import com.symero.planyourgramScheduler.model.UserPostDetails;

public class PostDetails implements Parcelable {
    public String postId, hashtagsList, day, caption, ownerId, accessToken, postUrl, thumbUrl,
            postLocalPath, repostFromHashtag,userId,userName,isVideo,repostFromUser,createdTime;
    public int likesCount, commentsCount,followedBy;
    public boolean isInstaImage = false;
    /**
     * Starts at 0.2 for a new object; a Parcel overwrites it with whatever value was written.
     */
    public float engagementRatio = (float) 0.2;
    public long createdTimeInLong;
    private int mData;

    /**
     * Both repost fields start as the string "no". Objects rebuilt from a Parcel take whatever was
     * written instead, which may be null.
     */
    public PostDetails() {
        repostFromHashtag = "no";
        repostFromUser = "no";
    }

    /**
     * Reads must follow writeToParcel exactly: 15 strings, three ints, one byte, one float, one
     * long and one int. Adding a field on one side only shifts every later read.
     */
    protected PostDetails(Parcel in) {
        postId = in.readString();
        hashtagsList = in.readString();
        day = in.readString();
        caption = in.readString();
        ownerId = in.readString();
        accessToken = in.readString();
        postUrl = in.readString();
        thumbUrl = in.readString();
        postLocalPath = in.readString();
        repostFromHashtag = in.readString();
        userId = in.readString();
        userName = in.readString();
        isVideo = in.readString();
        repostFromUser = in.readString();
        createdTime = in.readString();
        likesCount = in.readInt();
        commentsCount = in.readInt();
        followedBy = in.readInt();
        // The boolean travels as a byte: 1 means true, 0 means false, and any nonzero byte reads
        // back as true.
        isInstaImage = in.readByte() != 0;
        engagementRatio = in.readFloat();
        createdTimeInLong = in.readLong();
        mData = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild single objects and arrays on the receiving side.
     */
    public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
        @Override
        public PostDetails createFromParcel(Parcel in) {
            return new PostDetails(in);
        }

        @Override
        public PostDetails[] newArray(int size) {
            return new PostDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postId);
        dest.writeString(hashtagsList);
        dest.writeString(day);
        dest.writeString(caption);
        dest.writeString(ownerId);
        dest.writeString(accessToken);
        dest.writeString(postUrl);
        dest.writeString(thumbUrl);
        dest.writeString(postLocalPath);
        dest.writeString(repostFromHashtag);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(isVideo);
        dest.writeString(repostFromUser);
        dest.writeString(createdTime);
        dest.writeInt(likesCount);
        dest.writeInt(commentsCount);
        dest.writeInt(followedBy);
        dest.writeByte((byte) (isInstaImage ? 1 : 0));
        dest.writeFloat(engagementRatio);
        dest.writeLong(createdTimeInLong);
        dest.writeInt(mData);
    }

    /**
     * Copies only isInstaImage, postUrl, postId, postLocalPath and thumbUrl. Caption, counts, user
     * fields and timestamps are not carried over.
     */
    public UserPostDetails toUserPostDetails() {
        UserPostDetails userPostDetails = new UserPostDetails();
        userPostDetails.setInstaImage(this.isInstaImage);

        userPostDetails.setPostUrl(this.postUrl);
        userPostDetails.setPostId(this.postId);
        userPostDetails.setPostLocalPath(this.postLocalPath);
        // thumbUrl becomes the URL of the low-resolution image, and no other resolution is filled
        // in.
        Images images = new Images();
        ImageResolution imageResolution = new ImageResolution();
        imageResolution.setUrl(this.thumbUrl);
        images.setLow_resolution(imageResolution);
        userPostDetails.setImages(images);

        return userPostDetails;
    }

}
