/*
 * Acts as a multi-purpose adapter. Each instance keeps an int type and an Object target, and most
 * methods cast target to the one class they need, so a method works only on an instance whose
 * constructor stored that class. The int constructor builds the target itself, for example a
 * HashMap for 26 or an AudioAttributes.Builder for 12. The other constructors take the target from
 * the caller. Methods cover Lottie cache file naming and writing, Glide loader and fetcher
 * factories, Mp4 WebVTT sample parsing, a synchronized map of app event accumulators, audio
 * attribute building, menu and accessibility callbacks, a billing product check and image MIME
 * support.
 */
package app.network;

import a2.AccessibilityViewCommand;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.b1_2;
import androidx.appcompat.app.z0_2;
import androidx.appcompat.view.menu.m_2;
import androidx.camera.camera2.internal.i0_2;
import androidx.camera.core.impl.utils.r_2;
import androidx.concurrent.futures.k_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.media3.common.l0;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.j_2;

import com.airbnb.lottie.network.FileExtension;
import com.android.billingclient.api.q_2;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.o_2;
import com.bumptech.glide.load.engine.u_2;
import com.bumptech.glide.load.engine.v_2;
import com.bumptech.glide.load.engine.x_2;
import com.calendarPicker.materialcalendarview.CalendarDay;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.common.base.Charsets;

import app.apm.logging.ApmLogger;

import app.login.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.compat2.EventAccumulator;
import app.compat2.IntegrityHolder;

import ly.img.android.pesdk.ui.panels.u0_2;

import m3.DayFormatter;

import s4.WebvttCueInfoBuilder;
import s4.WebvttCueParser;

import u.ListFuture;

import unnamed.ComposeHelpersKt;

import z6.AssetFetcherFactory;
import z6.AssetUriLoader;
import z6.AttributionUtils;
import z6.ContextModelLoader;
import z6.ModelLoader;
import z6.ModelLoaderFactory;
import z6.MultiModelLoaderFactory;
import z6.ResourceLoader;
import z6.UriFetcherFactory;
import z6.UriLoader;

public class EventsToPersist
        implements androidx.appcompat.app.c_2, m_2, k_2, AccessibilityViewCommand, v2.AudioAttributesImplBuilder,
        h3.ImageDecoderFactory, DayFormatter, k4.Decoder, m7.ObjectFactory,
        ModelLoaderFactory, UriFetcherFactory, AssetFetcherFactory, n7.SourceTypeProvider, pb.Predicate2 {
    /**
     * Selects behaviour in the int constructor, createModelLoader and perform; other constructors
     * fix it, for example 28 for an ApmLogger target, 9 for a string and 24 for a byte buffer.
     */
    public int type;
    /**
     * Holds the object each method casts to its own class; setProducts is the only method that
     * replaces it, and the others read it or change its contents.
     */
    public Object target;

    /**
     * Builds the cache file name from str and picks the temporary extension when z is true and the
     * final one when it is false.
     */
    public static String cacheFileName(String str, FileExtension fileExtension, boolean z) {
        String suffix =
                z ? fileExtension.tempExtension() : fileExtension.extension;
        // Removes every run of non-word characters, so "a-b.c" becomes "abc" and an input made
        // only of symbols gives an empty name.
        String name = str.replaceAll("\\W+", "");
        int length = name.length();
        // The name may take 242 characters minus the suffix length, so with a five-character
        // suffix any name longer than 237 characters is replaced below.
        int maxLength = 242 - suffix.length();
        if (length > maxLength) {
            try {
                // An MD5 digest is 16 bytes, so the hex name is 32 characters, well under the
                // limit.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(name.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // %02x keeps the leading zero and formats a byte by its low eight bits, so
                    // byte -1 becomes "ff" and byte 5 becomes "05".
                    sb.append(String.format("%02x", b));
                }
                name = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5 the name is cut to the limit, so the name plus suffix still fits.
                name = name.substring(0, maxLength);
            }
        }
        // The 13-character prefix is added last, so a full name is at most 13 + 242 = 255
        // characters.
        return ComposeHelpersKt.concatThreeStrings("lottie_cache_", name, suffix);
    }

    /**
     * Creates a new fetcher on every call, bound to the given AssetManager and the path str.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(
            AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    /**
     * Accepts obj only when it is a non-null String whose t_2.n1 result is not empty, and a
     * non-String throws ClassCastException. On rejection it logs through the target, so it needs
     * the ApmLogger constructor.
     */
    @Override
    public final boolean checkFlowName(Object obj) {
        boolean valid = false;
        if (obj != null) {
            CharSequence trimmed = kotlin.text.t_2.n1((String) obj);
            if (trimmed != null && trimmed.length() > 0) {
                valid = true;
            }
        }
        if (!valid) {
            ApmLogger apmLogger = (ApmLogger) this.target;
            io.sentry.util.a.p(apmLogger, "<this>");
            apmLogger.logError("flow wasn't created. flow name can't be empty or null.");
        }
        return valid;
    }

    /**
     * Needs the AudioAttributes.Builder target that type 12 creates; settings made earlier through
     * withSpeechContentType or withUsageMedia are carried into the result.
     */
    @Override
    public AudioAttributesImpl build() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.target).build());
    }

    /**
     * Returns 2 whatever the type or target.
     */
    @Override
    public final int getSourceType() {
        return 2;
    }

    /**
     * Needs a ti.ValueHolder target whose seven slots hold, in order, four y6.EngineExecutor
     * values and then v_2, x_2 and d_2 objects; a slot of another class throws ClassCastException.
     */
    @Override
    public final Object buildLoader() {
        ti.ValueHolder holder = (ti.ValueHolder) this.target;
        return new u_2(
                (y6.EngineExecutor) holder.first,
                (y6.EngineExecutor) holder.second,
                (y6.EngineExecutor) holder.third,
                (y6.EngineExecutor) holder.fourth,
                (v_2) holder.fifth,
                (x_2) holder.sixth,
                (androidx.core.util.d_2) holder.seventh);
    }

    /**
     * Picks the loader from type. Type 20 gives an AssetUriLoader on an AssetManager target, 21 a
     * ContextModelLoader on a Context, and 22 a ResourceLoader that takes the factory's
     * Uri-to-InputStream loader. Any other type gives a UriLoader on this object.
     */
    @Override
    public final ModelLoader createModelLoader(MultiModelLoaderFactory factory) {
        switch (this.type) {
            case 20:
                // Passes this object, which implements AssetFetcherFactory, to the loader.
                return new AssetUriLoader((AssetManager) this.target, this);
            case 21:
                return new ContextModelLoader((Context) this.target, 0);
            case 22:
                return new ResourceLoader(
                        (Resources) this.target, factory.build(Uri.class, InputStream.class));
            default:
                // Passes this object, which implements UriFetcherFactory, to the loader.
                return new UriLoader(this);
        }
    }

    /**
     * Reads bArr as top-level boxes and keeps cues only from cue boxes, handing them all to
     * resultConsumer in one DecodedFrames with the same sentinel for both time values. Needs the
     * BufferReader that type 15 creates; the reader gets i + i2 as the end argument of reset and
     * is then positioned at i.
     */
    @Override
    public final void parseWebvttSamples(
            byte[] bArr, int i, int i2, b1_2 options, a3.ResultConsumer resultConsumer) {
        ((a3.BufferReader) this.target).reset(bArr, i2 + i);
        ((a3.BufferReader) this.target).setPosition(i);
        ArrayList arrayList = new ArrayList();
        while (true) {
            a3.BufferReader buffer =
                    (a3.BufferReader) this.target;
            int limit = buffer.limit;
            int position = buffer.position;
            // When limit minus position reaches zero, the cues gathered so far are delivered; this
            // is the only exit that does not throw.
            if (limit - position <= 0) {
                resultConsumer.accept(new k4.DecodedFrames(arrayList, -9223372036854775807L, -9223372036854775807L));
                return;
            }
            // Each box starts with an 8-byte size and type header, so fewer than 8 leftover bytes
            // fail this check with the given message.
            app.jalmeria.CursorUtil.checkArgument(limit - position >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            // boxSize counts its own 8-byte header, which is why the body lengths below subtract
            // 8.
            int boxSize = ((a3.BufferReader) this.target).readInt();
            // 'vttc' cue box
            if (((a3.BufferReader) this.target).readInt() == 1987343459) {
                a3.BufferReader cueBuffer =
                        (a3.BufferReader) this.target;
                CharSequence cueText = null;
                z2.FrameBuilder cueBuilder = null;

                // Walks the children of one cue box. For a 24-byte cue box, remaining starts at
                // 16, and one 16-byte child uses it up: (16 - 8) - 8 = 0.
                for (int remaining = boxSize - 8; remaining > 0; ) {
                    app.jalmeria.CursorUtil.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.");
                    int childSize = cueBuffer.readInt();
                    int childType = cueBuffer.readInt();
                    int payloadSize = childSize - 8;
                    int sdkInt = a3.Vp8DecoderUtils.SDK_INT;
                    // Decodes the child payload as UTF-8 straight from the backing array at the
                    // current position, and skipBytes then moves past the same payloadSize bytes.
                    String str = new String(
                            cueBuffer.data, cueBuffer.position, payloadSize, Charsets.UTF_8);
                    cueBuffer.skipBytes(payloadSize);
                    remaining = (remaining - 8) - payloadSize;
                    // 'sttg' settings box, 'payl' payload box
                    if (childType == 1937011815) {
                        WebvttCueInfoBuilder cueInfo = new WebvttCueInfoBuilder();
                        // Each settings box fills a fresh builder, so when several appear the last
                        // one wins; the same holds for payload boxes and cueText.
                        WebvttCueParser.parseCueSettings(str, cueInfo);
                        cueBuilder = cueInfo.toCueBuilder();
                    } else if (childType == 1885436268) {
                        cueText = WebvttCueParser.parseCueText(null, str.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a payload child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    arrayList.add(cueBuilder.build());
                } else {
                    Pattern pattern = WebvttCueParser.CUE_PATTERN;
                    // Without a settings box the cue is built from a default WebvttCueInfoBuilder
                    // that carries only the text.
                    WebvttCueInfoBuilder emptyCueInfo = new WebvttCueInfoBuilder();
                    emptyCueInfo.text = cueText;
                    arrayList.add(emptyCueInfo.toCueBuilder().build());
                }
            } else {
                a3.BufferReader boxBuffer =
                        (a3.BufferReader) this.target;
                // Boxes of any other type are skipped whole; their header is already read, so only
                // boxSize - 8 bytes remain.
                boxBuffer.skipBytes(boxSize - 8);
            }
        }
    }

    @Override
    public final CharSequence formatDay(CalendarDay calendarDay) {
        // Uses the b_2 object that the int constructor builds for type 25 from "LLLL yyyy" and
        // Locale.ENGLISH.
        return ((org.threeten.bp.format.b_2) this.target).a(calendarDay.getDate());
    }

    /**
     * Merges each key's events into that key's accumulator and creates one when needed. Keys for
     * which getOrCreateSession returns null are skipped with their events. Needs the HashMap
     * target of type 26 and holds the same lock as getEventCount, getOrCreateSession and getKeys.
     */
    public final synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : persistedEvents.entrySet()) {
            EventAccumulator accumulator = getOrCreateSession(entry.getKey());
            if (accumulator != null) {
                Iterator it = entry.getValue().iterator();
                while (it.hasNext()) {
                    accumulator.addEvent((AppEvent) it.next());
                }
            }
        }
    }

    /**
     * Sums the event list sizes of every accumulator in the map and locks each accumulator while
     * reading its size.
     */
    public final synchronized int getEventCount() {
        int count = 0;
        for (EventAccumulator accumulator : (Collection<EventAccumulator>) ((HashMap) this.target).values()) {
            int size;
            // accumulators flagged by the crash shield count as empty
            synchronized (accumulator) {
                if (b9.CrashShieldHandler.isObjectCrashing(accumulator)) {
                    size = 0;
                } else {
                    try {
                        size = accumulator.accumulatedEvents.size();
                    } catch (Throwable e) {
                        b9.CrashShieldHandler.handleThrowable(accumulator, e);
                        size = 0;
                    }
                }
            }
            count += size;
        }
        return count;
    }

    /**
     * Reads a big-endian short at absolute index i only when at least two bytes remain from i,
     * else returns -1. With the byte array constructor and limit 10, index 8 is read but index 9
     * gives -1.
     */
    public final short readShortAt(int i) {
        return ((ByteBuffer) this.target).remaining() - i >= 2
                ? ((ByteBuffer) this.target).getShort(i)
                : (short) -1;
    }

    /**
     * Returns the stored accumulator for the key, or builds one from the application context's
     * attribution identifiers and device id. When none is stored and the identifiers are null, it
     * returns null and leaves the map unchanged.
     */
    public final synchronized EventAccumulator getOrCreateSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        EventAccumulator eventAccumulator = (EventAccumulator) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (eventAccumulator == null) {
            Context context = ContextHolder.getApplicationContext();
            w8.AttributionIdentifiers identifiers = AttributionUtils.getAttributionIdentifiers(context);
            if (identifiers != null) {
                eventAccumulator = new EventAccumulator(identifiers, IntegrityHolder.companion.getDeviceId(context));
            }
        }
        if (eventAccumulator == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, eventAccumulator);
        return eventAccumulator;
    }

    /**
     * Needs a ContentResolver target; each call makes a new fetcher for uri.
     */
    @Override
    public final e_2 createContentFetcher(Uri uri) {
        return new o_2((ContentResolver) this.target, uri);
    }

    /**
     * Returns HashMap's live key view, not a copy, so later changes to the map show through it
     * while the lock covers only this call.
     */
    public final synchronized Set getKeys() {
        Set<AccessTokenAppIdPair> keys;
        keys = ((HashMap) this.target).keySet();
        io.sentry.util.a.o(keys, "stateMap.keys");
        return keys;
    }

    /**
     * Resolves the lottie_network_cache folder under the cache directory of workHolder.b, deleting
     * a plain file of that name first so the folder can be created in its place.
     */
    public final File getNetworkCacheDir() {
        androidx.work.impl.v_2 workHolder =
                (androidx.work.impl.v_2) this.target;
        // Throws NullPointerException here when the target is null.
        workHolder.getClass();
        File file = new File(workHolder.b.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Leaves every menu item selection unhandled by returning false.
     */
    @Override
    public final boolean onMenuItemSelected(
            androidx.appcompat.view.menu.o_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.o_2 menu) {
        // Calls onPanelClosed on b when the overflow menu of a.a_3 is showing; otherwise it calls
        // onMenuOpened only if onPreparePanel with panel 0 returns true.
        if (((z0_2) this.target).a.a_3.isOverflowMenuShowing()) {
            ((z0_2) this.target).b.onPanelClosed(108, menu);
        } else if (((z0_2) this.target).b.onPreparePanel(0, null, menu)) {
            ((z0_2) this.target).b.onMenuOpened(108, menu);
        }
    }

    /**
     * Sets the speech content type on the builder target and returns this for chaining.
     */
    public final v2.AudioAttributesImplBuilder withSpeechContentType() {
        ((AudioAttributes.Builder) this.target).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH);
        return this;
    }

    /**
     * For type 11 it calls b on the DrawerLayout target and returns true only when
     * DrawerLayout.k(view) holds and g(view) is not 2. Any other type passes the view's current
     * item minus one to d on pagerCallback.g when its v flag is set, and returns true either way.
     * For example, item 3 gives 2, and item 0 gives -1 unchanged.
     */
    @Override
    public final boolean perform(View view, a2.CommandArguments arguments) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 11:
                ((DrawerLayout) this.target).getClass();
                if (DrawerLayout.k(view)
                        && ((DrawerLayout) this.target).g(view) != 2) {
                    ((DrawerLayout) this.target).b(view);
                } else {
                    z = false;
                }
                return z;
            default:
                ViewPager2 viewPager2 = (ViewPager2) view;
                j_2 pagerCallback = (j_2) this.target;
                int previousItem = viewPager2.getCurrentItem() - 1;
                ViewPager2 targetPager = pagerCallback.g;
                if (targetPager.v) {
                    targetPager.d(previousItem, true);
                }
                return true;
        }
    }

    /**
     * Rejects a null or empty list, then gathers the b values of all products except
     * "play_pass_subs". The list fails when more than one distinct value remains, so "a",
     * "play_pass_subs", "a" passes while "a", "b" fails. Only a passing list replaces the target
     * with zzai.zzj(list).
     */
    public final void setProducts(List list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            q_2 product = (q_2) it.next();
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException(
                    "All products should be of the same product type.");
        }
        this.target = zzai.zzj(list);
    }

    /**
     * Sets usage 1 on the builder target and returns this for chaining.
     */
    @Override
    public EventsToPersist withUsageMedia() {
        ((AudioAttributes.Builder) this.target).setUsage(1);
        return this;
    }

    /**
     * Grades format.n by the SDK level. A listed image type gets e_2.c with first argument 4 when
     * this SDK supports it and 1 when it does not, and a null MIME or one failing l0.i gets 0. For
     * example, image/heic gets 1 on SDK 25 and 4 on SDK 26.
     */
    public final int getImageFormatSupport(androidx.media3.common.t_2 format) {
        String str = format.n;
        if (str != null && l0.i(str)) {
            int sdkInt = a3.Vp8DecoderUtils.SDK_INT;
            boolean supported;
            switch (str) {
                case "image/avif":
                    supported = sdkInt >= 34;
                    break;
                case "image/heic":
                case "image/heif":
                    supported = sdkInt >= 26;
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    supported = true;
                    break;
                default:
                    supported = false;
                    break;
            }
            return supported
                    ? androidx.media3.exoplayer.e_2.c(4, 0, 0, 0)
                    : androidx.media3.exoplayer.e_2.c(1, 0, 0, 0);
        }
        return androidx.media3.exoplayer.e_2.c(0, 0, 0, 0);
    }

    /**
     * Copies the whole stream in 1024-byte chunks into a file in the network cache folder named
     * with the temporary extension. An existing file of that name is overwritten, because
     * FileOutputStream opens it truncated.
     */
    public final File writeToCache(
            String str, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String fileName =
                cacheFileName(str, fileExtension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    // Only -1 ends the loop, so a zero-length read just goes round again.
                    int i = inputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, i);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            // The outer finally closes the input even when the output file cannot be opened.
            inputStream.close();
        }
        return file;
    }

    /**
     * Stores the completer on the ListFuture target after r_2.C checks that none is stored yet,
     * and returns a label built from this object's toString.
     */
    @Override
    public final Object u(androidx.concurrent.futures.j_2 completer) {
        r_2.C(
                ((ListFuture) this.target).completer == null,
                "The result can only set once!");
        ((ListFuture) this.target).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * The target must be the ApmLogger that checkFlowName logs to.
     */
    public EventsToPersist(ApmLogger apmLogger) {
        this.type = 28;
        this.target = apmLogger;
    }

    /**
     * The caller must pair type with a target of the class the intended method casts to, for
     * example 20 with an AssetManager.
     */
    public EventsToPersist(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Builds the target from the type alone. Type 25 gets a b_2 from "LLLL yyyy" in English, 26 an
     * empty HashMap for accumulators, 12 an AudioAttributes.Builder and 15 a BufferReader. Types
     * 13 and 14 get other new objects, and any other value gets the RegistryEntry from the
     * registry.
     */
    public EventsToPersist(int i) {
        this.type = i;
        if (i != 25) {
            if (i != 26) {
                switch (i) {
                    case 12:
                        this.target = new AudioAttributes.Builder();
                        break;
                    case 13:
                        this.target = new i0_2(26);
                        break;
                    case 14:
                        this.target = new net.trust.IntHolder(0);
                        break;
                    case 15:
                        this.target = new a3.BufferReader();
                        break;
                    default:
                        this.target = (q.RegistryEntry) q.TypeRegistry.lookup(
                                q.RegistryEntry.class);
                        break;
                }
            } else {
                this.target = new HashMap();
            }
        } else {
            this.target =
                    org.threeten.bp.format.b_2.c("LLLL yyyy", Locale.ENGLISH);
        }
    }

    /**
     * Wraps str in an r1.StringValue under type 9.
     */
    public EventsToPersist(String str) {
        this.type = 9;
        this.target = new r1.StringValue(str);
    }

    /**
     * Wraps bArr without copying, in big-endian order with limit i, so readShortAt sees only the
     * first i bytes; an i above the array length throws IllegalArgumentException.
     */
    public EventsToPersist(byte[] bArr, int i) {
        this.type = 24;
        this.target = (ByteBuffer)
                ((Buffer) ByteBuffer.wrap(bArr)
                        .order(
                                ByteOrder.BIG_ENDIAN))
                        .limit(i);
    }

    /**
     * Ignores the component and leaves target null, so methods that dereference target throw
     * NullPointerException on this instance.
     */
    public EventsToPersist(u0_2 applicationComponent) {
        this.type = 18;
    }

    /**
     * Keeps the preferences as the target under type 29.
     */
    public EventsToPersist(SharedPreferences sharedPreferences) {
        this.type = 29;
        this.target = sharedPreferences;
    }
}
