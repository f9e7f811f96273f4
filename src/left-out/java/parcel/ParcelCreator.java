/*
 * One Parcelable.Creator class serves many unrelated types: an int code fixed at construction
 * picks, in both createFromParcel and newArray, which type to build. Android calls
 * createFromParcel to rebuild an object from a parcel and newArray to get a typed array of a given
 * size, so both switches must keep the same code-to-type mapping. Codes 0 to 28 each have a case,
 * and any other code falls to the default type. No state is shared between calls apart from the
 * fixed code, so one instance can be reused for every parcel of its type.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.ChapterFrame;
import androidx.media3.extractor.metadata.id3.ChapterTocFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.MlltFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.UrlLinkFrame;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache;

import com.calendarPicker.materialcalendarview.CalendarDay;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.DeviceAuthMethodHandler;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.InstagramAppLoginMethodHandler;
import com.facebook.login.KatanaProxyLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.WebViewLoginMethodHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int type;

    /**
     * The code is stored without any check. Values 0 to 28 each pick a listed type, and any other
     * value, negative or above 28, selects WebViewLoginMethodHandler in both methods.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases are listed out of numeric order and the default sits mid-switch. Java matches
        // cases by value, so this order changes nothing, and the default still catches only codes
        // with no case. Each case hands the same parcel to one constructor, so the parcel's read
        // position moves only as far as that constructor reads.
        switch (this.type) {
            case 27:
                // Codes 12 and 16 to 28, and the default, pass the parcel and a label string to
                // a.p before constructing. The label is "source" for most of these, "parcel" for
                // code 20 and "inParcel" for code 12.
                io.sentry.util.a.p(parcel, "source");
                return new KatanaProxyLoginMethodHandler(parcel);
            case 28:
                io.sentry.util.a.p(parcel, "source");
                return new LoginClient(parcel);
            case 16:
                io.sentry.util.a.p(parcel, "source");
                return new AccessToken(parcel);
            case 17:
                io.sentry.util.a.p(parcel, "source");
                return new AuthenticationToken(parcel);
            case 18:
                io.sentry.util.a.p(parcel, "source");
                return new AuthenticationTokenClaims(parcel);
            case 19:
                io.sentry.util.a.p(parcel, "source");
                return new AuthenticationTokenHeader(parcel);
            case 23:
                io.sentry.util.a.p(parcel, "source");
                return new CustomTabLoginMethodHandler(parcel);
            case 24:
                io.sentry.util.a.p(parcel, "source");
                return new DeviceAuthMethodHandler(parcel);
            case 20:
                io.sentry.util.a.p(parcel, "parcel");
                // FacebookRequestError, ParcelableResourceWithMimeType and Profile take a second
                // null argument alongside the parcel.
                return new FacebookRequestError(parcel, null);
            case 21:
                io.sentry.util.a.p(parcel, "source");
                return new GraphRequest.ParcelableResourceWithMimeType<>(parcel, null);
            case 25:
                io.sentry.util.a.p(parcel, "source");
                return new GetTokenLoginMethodHandler(parcel);
            case 26:
                io.sentry.util.a.p(parcel, "source");
                return new InstagramAppLoginMethodHandler(parcel);
            case 22:
                io.sentry.util.a.p(parcel, "source");
                return new Profile(parcel, null);
            default:
                io.sentry.util.a.p(parcel, "source");
                return new WebViewLoginMethodHandler(parcel);
            case 0:
                return new ApicFrame(parcel);
            case 1:
                return new BinaryFrame(parcel);
            case 2:
                return new ChapterFrame(parcel);
            case 3:
                return new ChapterTocFrame(parcel);
            case 4:
                return new CommentFrame(parcel);
            case 5:
                return new GeobFrame(parcel);
            case 6:
                return new InternalFrame(parcel);
            case 7:
                return new MlltFrame(parcel);
            case 8:
                return new PrivFrame(parcel);
            case 9:
                return new UrlLinkFrame(parcel);
            case 10:
                // This is the only case that does not read the parcel at all, so nothing is
                // consumed from it for this code.
                return new SpliceNullCommand();
            case 11:
                return new VorbisComment(parcel);
            case 12:
                io.sentry.util.a.p(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 13:
                return new ParcelImpl(parcel);
            case 14:
                // Cache key layout: a string, then an int entry count, then that many key/value
                // string pairs. Each string read goes through a.m before it is used.
                String readString = parcel.readString();
                io.sentry.util.a.m(readString);
                int readInt = parcel.readInt();
                // The map is sized by the count read. A negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException, and a count of zero skips the loop
                // and yields an empty map.
                Map<String, String> linkedHashMap = new LinkedHashMap<>(readInt);
                for (int i2 = 0; i2 < readInt; i2++) {
                    String readString2 = parcel.readString();
                    io.sentry.util.a.m(readString2);
                    String readString3 = parcel.readString();
                    io.sentry.util.a.m(readString3);
                    // Insertion order is kept. A parcel with count 2 and pairs ("w","100") then
                    // ("h","50") yields a map that iterates w then h. A repeated key replaces its
                    // earlier value and leaves one entry.
                    linkedHashMap.put(readString2, readString3);
                }
                return new MemoryCache.Key(readString, linkedHashMap);
            case 15:
                return new CalendarDay(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // This switch must mirror createFromParcel's mapping so the array element type matches
        // what that code builds. A negative size throws NegativeArraySizeException, and every
        // entry starts as null.
        switch (this.type) {
            case 27:
                return new KatanaProxyLoginMethodHandler[i];
            case 28:
                return new LoginClient[i];
            case 16:
                return new AccessToken[i];
            case 17:
                return new AuthenticationToken[i];
            case 18:
                return new AuthenticationTokenClaims[i];
            case 19:
                return new AuthenticationTokenHeader[i];
            case 23:
                return new CustomTabLoginMethodHandler[i];
            case 24:
                return new DeviceAuthMethodHandler[i];
            case 20:
                return new FacebookRequestError[i];
            case 21:
                return new GraphRequest.ParcelableResourceWithMimeType[i];
            case 25:
                return new GetTokenLoginMethodHandler[i];
            case 26:
                return new InstagramAppLoginMethodHandler[i];
            case 22:
                return new Profile[i];
            default:
                // As in createFromParcel, every code without its own case lands here.
                return new WebViewLoginMethodHandler[i];
            case 0:
                return new ApicFrame[i];
            case 1:
                return new BinaryFrame[i];
            case 2:
                return new ChapterFrame[i];
            case 3:
                return new ChapterTocFrame[i];
            case 4:
                return new CommentFrame[i];
            case 5:
                return new GeobFrame[i];
            case 6:
                return new InternalFrame[i];
            case 7:
                return new MlltFrame[i];
            case 8:
                return new PrivFrame[i];
            case 9:
                return new UrlLinkFrame[i];
            case 10:
                return new SpliceNullCommand[i];
            case 11:
                return new VorbisComment[i];
            case 12:
                return new NavBackStackEntryState[i];
            case 13:
                return new ParcelImpl[i];
            case 14:
                return new MemoryCache.Key[i];
            case 15:
                return new CalendarDay[i];
        }
    }
}
