/*
 * A single Parcelable.Creator serves many model types, picked by an integer kind fixed at
 * construction. createFromParcel and newArray switch on the same codes, so one instance always
 * builds and allocates the same class. Most types read the parcel in their own constructors.
 * Others are rebuilt here field by field, so the read order must match the order in which each
 * type was written. Any kind without its own case, including 16, falls to the UploadConfig branch
 * in both methods.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.AppGroupCreationContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.github.mikephil.charting.data.Entry;
import com.instabug.apm.model.ExecutionTrace;
import com.picker.features.ImagePickerConfig;
import com.picker.features.ImagePickerSavePath;
import com.picker.features.common.BaseConfig;
import com.picker.model.Image;
import com.tiktok.open.sdk.auth.AuthRequest;
import com.tiktok.open.sdk.share.Format;
import com.tiktok.open.sdk.share.MediaType;
import com.tiktok.open.sdk.share.ShareRequest;
import com.tiktok.open.sdk.share.model.MediaContent;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.GenerateCaptionFromPostIdeaParams;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.pager.MediaResItem;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType;
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage;

import java.util.ArrayList;
import java.util.List;

public final class ModelCreator implements Parcelable.Creator {
    /**
     * Final, so the type an instance produces never changes once it has been created; callers keep
     * one instance per kind.
     */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Kinds 0 to 22 hand the whole parcel to the model's own constructor, which consumes its
        // fields itself; from kind 23 onward the fields are read here in sequence.
        switch (this.kind) {
            case 0:
                io.sentry.util.a.p(in, "parcel");
                return new ShareFeedContent(in);
            case 1:
                io.sentry.util.a.p(in, "parcel");
                return new AppGroupCreationContent(in);
            case 2:
                io.sentry.util.a.p(in, "parcel");
                return new CameraEffectArguments(in);
            case 3:
                io.sentry.util.a.p(in, "parcel");
                return new CameraEffectTextures(in);
            case 4:
                io.sentry.util.a.p(in, "parcel");
                return new GameRequestContent(in);
            case 5:
                io.sentry.util.a.p(in, "parcel");
                return new ShareCameraEffectContent(in);
            case 6:
                io.sentry.util.a.p(in, "source");
                return new ShareHashtag(in);
            case 7:
                io.sentry.util.a.p(in, "source");
                return new ShareLinkContent(in);
            case 8:
                io.sentry.util.a.p(in, "source");
                return new ShareMediaContent(in);
            case 9:
                io.sentry.util.a.p(in, "parcel");
                return new ShareMessengerURLActionButton(in);
            case 10:
                io.sentry.util.a.p(in, "source");
                return new SharePhoto(in);
            case 11:
                io.sentry.util.a.p(in, "parcel");
                return new SharePhotoContent(in);
            case 12:
                io.sentry.util.a.p(in, "parcel");
                return new ShareStoryContent(in);
            case 13:
                io.sentry.util.a.p(in, "source");
                return new ShareVideo(in);
            case 14:
                io.sentry.util.a.p(in, "parcel");
                return new ShareVideoContent(in);
            case 15:
                return new Entry(in);
            case 17:
                return new ExecutionTrace(in);
            case 18:
                return new com.instabug.survey.models.c_2(in);
            case 19:
                return new ImagePickerConfig(in);
            case 20:
                return new ImagePickerSavePath(in);
            case 21:
                return new BaseConfig(in);
            case 22:
                return new Image(in);
            case 23:
                io.sentry.util.a.p(in, "parcel");

                // Parcel keeps no field names, so these six strings are bound to constructor
                // parameters purely by position; the writer must put them in the same order.
                return new AuthRequest(in.readString() , in.readString() , in.readString() , in.readString() , in.readString() , in.readString() );
            case 24:
                io.sentry.util.a.p(in, "parcel");
                String clientKey = in.readString();
                // The ShareRequest class loader is used to locate the creator of the nested
                // parcelable written at this position.
                MediaContent mediaContent = in.readParcelable(ShareRequest.class.getClassLoader());
                // Enum.valueOf throws IllegalArgumentException for a name with no matching
                // constant and NullPointerException for a null string, so a malformed parcel fails
                // here rather than producing a partial request.
                Format format = Format.valueOf(in.readString());
                String localIdentifier = in.readString();
                String redirectURI = in.readString();

                return new ShareRequest(clientKey, mediaContent, format, localIdentifier, redirectURI);
            case 25:
                io.sentry.util.a.p(in, "parcel");
                MediaType mediaType = MediaType.valueOf(in.readString());
                // The string list comes back as written, or null when a negative length marker was
                // stored.
                List<String> urls = in.createStringArrayList();

                return new MediaContent(mediaType, urls);
            case 26:
                io.sentry.util.a.p(in, "parcel");

                int ecom_user_id = in.readInt();
                String user_name = in.readString();
                // Booleans travel as ints: any nonzero value reads as true, zero as false.
                boolean isSelected = in.readInt() != 0;
                boolean hasNestedAccess = in.readInt() != 0;

                return new RensaLixItem(ecom_user_id , user_name , isSelected , hasNestedAccess);
            case 27:
                io.sentry.util.a.p(in, "parcel");

                int user_id = in.readInt();

                // a leading flag tells whether an idea id follows
                Integer ideaId = in.readInt() != 0 ? in.readInt() : null;

                // Example: ints 7, 1, 42, 9 give user_id 7, ideaId 42 and postId 9, while ints 7,
                // 0, 9 give ideaId null and postId 9, because no id int follows a zero flag.
                int postId = in.readInt();
                String captionIdea = in.readString();
                String language = in.readString();

                return new GenerateCaptionFromPostIdeaParams(user_id, ideaId, postId, captionIdea, language);
            case 28:

                io.sentry.util.a.p(in, "parcel");

                int currentIndex = in.readInt();

                // itemsSize is passed through unchanged; only the separately stored itemsCount
                // decides how many ints the loop reads.
                int itemsSize = in.readInt();

                int itemsCount =  in.readInt();

                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before anything more is read.
                ArrayList<Integer> items = new ArrayList<Integer>(itemsCount);

                // Example: ints 2, 5, 3, 10, 11, 12 give currentIndex 2, itemsSize 5 and items
                // [10, 11, 12].
                for (int i = 0; i != itemsCount; i++) {
                    items.add(in.readInt());
                }

                return new MediaResItem(currentIndex, itemsSize, items);
            default:

                // Java evaluates constructor arguments left to right, which is what keeps the
                // reads below in the written order; reordering the arguments would reorder the
                // reads. The second argument is null when its flag int is zero, otherwise the next
                // int.
                io.sentry.util.a.p(in, "parcel");

                 return new UploadConfig(
                 ContainerType.valueOf(in.readString()),
                 in.readInt() != 0 ? in.readInt() : null,
                 in.readString(),
                 UploadContentType.valueOf(in.readString()),
                 UploadFromPage.valueOf(in.readString()),
                 in.readString(),
                 in.readInt(),
                 in.readInt() != 0,
                 in.readInt() != 0,
                 in.readInt() != 0,
                 in.readInt() != 0,
                 in.readInt() != 0
                 );
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new ShareFeedContent[size];
            case 1: return new AppGroupCreationContent[size];
            case 2: return new CameraEffectArguments[size];
            case 3: return new CameraEffectTextures[size];
            case 4: return new GameRequestContent[size];
            case 5: return new ShareCameraEffectContent[size];
            case 6: return new ShareHashtag[size];
            case 7: return new ShareLinkContent[size];
            case 8: return new ShareMediaContent[size];
            case 9: return new ShareMessengerURLActionButton[size];
            case 10: return new SharePhoto[size];
            case 11: return new SharePhotoContent[size];
            case 12: return new ShareStoryContent[size];
            case 13: return new ShareVideo[size];
            case 14: return new ShareVideoContent[size];
            case 15: return new Entry[size];
            case 17: return new ExecutionTrace[size];
            case 18: return new com.instabug.survey.models.c_2[size];
            case 19: return new ImagePickerConfig[size];
            case 20: return new ImagePickerSavePath[size];
            case 21: return new BaseConfig[size];
            case 22: return new Image[size];
            case 23: return new AuthRequest[size];
            case 24: return new ShareRequest[size];
            case 25: return new MediaContent[size];
            case 26: return new RensaLixItem[size];
            case 27: return new GenerateCaptionFromPostIdeaParams[size];
            case 28: return new MediaResItem[size];
            default: return new UploadConfig[size];
        }
    }

}
