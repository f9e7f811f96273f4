/*
 * Groups static helpers for four jobs: picking and configuring a video encoder, locating emoji
 * font data, persisting app events, and resolving a style attribute. For encoding,
 * selectVideoConfig calls configureEncoder once or twice; configureEncoder loops over
 * createEncoder, which records the name of the codec it picked in a MultiTaskHandler's target
 * field so that a failed configure can blocklist that name before the next pass. findEncoderName
 * is a separate lookup with its own size-and-rate rules. The two event methods are static
 * synchronized on this class, so their load-merge-save cycles on PersistedEventStore run one at a
 * time.
 */
package app.compat2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.support.v4.media.session.u_2;
import android.util.Log;

import androidx.camera.core.impl.utils.q_2;
import androidx.camera.core.impl.utils.r_2;
import androidx.emoji2.text.flatbuffer.MetadataList;

import safety.SafeRunner;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.PersistedEvents;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import ly.img.android.pesdk.backend.decoder.media.MediaCodecListCompat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import emoji.EmojiCompatConfig;
import kotlin.text.s_2;
import fontprovider.FontProviderResolver;
import video.VideoEncoderConfig;
import persistence.EventsToPersist;
import ranges.ProgressionUtil;
import tasks.MultiTaskHandler;
import fonts.EmojiFontRequest;

/**
 * Holds no state; every member is static.
 */
public abstract class MediaHelpers {
   /**
    * The unrotated config always uses rotation 0 and the rotated one swaps width and height with
    * rotation 90; the rotated config wins only with a strictly higher score, so ties keep the
    * unrotated one.
    */
   public static VideoEncoderConfig selectVideoConfig(int srcWidth, int srcHeight, int bitRate, int frameRate, int iFrameInterval, String mimeType, boolean autoRotate) {
      io.sentry.util.a.p(mimeType, "mimeType");
      VideoEncoderConfig baseConfig = MediaHelpers.configureEncoder(srcWidth, srcHeight, bitRate, frameRate, iFrameInterval, 0, mimeType);
      if (!autoRotate) {
         return baseConfig;
      } else {
         VideoEncoderConfig rotatedConfig = MediaHelpers.configureEncoder(srcHeight, srcWidth, bitRate, frameRate, iFrameInterval, 90, mimeType);
         return baseConfig.score < rotatedConfig.score ? rotatedConfig : baseConfig;
      }
   }

   /**
    * Returns null when no matching provider belongs to a system app or when building the font
    * request throws NameNotFoundException; otherwise it wraps the request in an EmojiCompatConfig.
    */
   public static EmojiCompatConfig createEmojiConfig(Context context) {
      androidx.activity.result.n_2 provider = new androidx.activity.result.n_2();
      PackageManager packageManager = context.getPackageManager();
      r_2.A(packageManager, "Package manager required to locate emoji font provider");
      ProviderInfo emojiFontProviderInfo = null;
      Iterator resolveInfos = ((FontProviderResolver) provider.c)
            .queryIntentContentProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT"))
            .iterator();

      // use the first provider that belongs to a system app
      while (resolveInfos.hasNext()) {
         ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.next();
         ProviderInfo providerInfo = ((FontProviderResolver) provider.c).getProviderInfo(resolveInfo);
         boolean isSystemProvider = false;
         if (providerInfo != null) {
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo != null) {
               // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM; a null providerInfo or
               // applicationInfo leaves the provider counted as non-system.
               isSystemProvider = (applicationInfo.flags & 1) == 1;
            }
         }

         if (isSystemProvider) {
            emojiFontProviderInfo = providerInfo;
            break;
         }
      }

      EmojiFontRequest emojiFontProviderRequest;
      if (emojiFontProviderInfo != null) {
         try {
            emojiFontProviderRequest = provider.z(emojiFontProviderInfo, packageManager);
         } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            emojiFontProviderRequest = null;
         }
      } else {
         emojiFontProviderRequest = null;
      }

      return emojiFontProviderRequest != null ? new EmojiCompatConfig(context, emojiFontProviderRequest) : null;
   }

   /**
    * Returns at once the first non-blocklisted encoder of a matching type that supports width x
    * height exactly. Otherwise it remembers a fallback name based on the scaled-size check below.
    * If neither works, it falls back to the platform default for mimeType.
    */
   public static MediaCodec createEncoder(String mimeType, int width, int height, ArrayList blocklist, MultiTaskHandler mediaAnalytics) throws IOException {
      int codecsCount = MediaCodecList.getCodecCount();
      String optimalCodec = null;

      codecSearch:
      for (int codecId = 0; codecId < codecsCount; codecId++) {
         MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(codecId);
         if (!codecInfo.isEncoder() || blocklist.contains(codecInfo.getName())) {
            continue;
         }

         // These arrays are created anew for each codec, so the area check below compares only
         // against this codec's earlier matching types.
         int[] highestCodecResolution = new int[]{0, 0};
         int[] codecResolution = new int[]{0, 0};
         String[] supportedTypes = codecInfo.getSupportedTypes();
         io.sentry.util.a.o(supportedTypes, "codecInfo.supportedTypes");

         for (String supportedType : supportedTypes) {
            if (s_2.w0(supportedType, mimeType)) {
               MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
               if (capabilities.isSizeSupported(width, height)) {
                  optimalCodec = codecInfo.getName();
                  break codecSearch;
               }

               codecResolution[0] = width;
               codecResolution[1] = height;
               Comparable widthUpper = capabilities.getSupportedWidths().getUpper();
               io.sentry.util.a.o(widthUpper, "videoCapabilities.supportedWidths.upper");
               int codecWidthCap = ((Number) widthUpper).intValue();
               Comparable heightUpper = capabilities.getSupportedHeights().getUpper();
               io.sentry.util.a.o(heightUpper, "videoCapabilities.supportedHeights.upper");
               int codecHeightCap = ((Number) heightUpper).intValue();
               if (codecResolution[0] > codecWidthCap || codecResolution[1] > codecHeightCap) {
                  // When the size exceeds either cap, the axis with the larger overshoot is pinned
                  // to its cap and the other axis is scaled to keep the aspect ratio. For example,
                  // 3840x2160 against caps 1920x1088 gives 2.0 against about 1.99, so the width
                  // becomes 1920 and the height becomes roundToInt(2160*1920/3840) = 1080.
                  // Math.max with 1 guards against a zero cap.
                  if (codecResolution[0] / Math.max(codecWidthCap, 1.0F) >= codecResolution[1] / Math.max(codecHeightCap, 1.0F)) {
                     int originalWidth = codecResolution[0];
                     codecResolution[0] = codecWidthCap;
                     codecResolution[1] = FlowUtils.roundToInt((double) (codecResolution[1] * codecWidthCap) / originalWidth);
                  } else {
                     int originalHeight = codecResolution[1];
                     codecResolution[1] = codecHeightCap;
                     codecResolution[0] = FlowUtils.roundToInt((double) (codecResolution[0] * codecHeightCap) / originalHeight);
                  }
               }

               // Because the best size starts at 0x0, any candidate with a positive area passes
               // the first time.
               if (io.sentry.util.a.s(codecResolution[0] * codecResolution[1], highestCodecResolution[0] * highestCodecResolution[1]) > 0) {
                  highestCodecResolution[0] = codecResolution[0];
                  highestCodecResolution[1] = codecResolution[1];
                  optimalCodec = codecInfo.getName();
               }
            }
         }
      }

      if (optimalCodec != null) {
         // The name is recorded before creation, so that if createByCodecName throws,
         // configureEncoder can still blocklist it.
         mediaAnalytics.target = optimalCodec;
         MediaCodec codec = MediaCodec.createByCodecName(optimalCodec);
         if (codec != null) {
            return codec;
         }
      }

      // The marker string stands for the type-based default encoder, so the caller can blocklist
      // it like a named codec. Once it is blocklisted, null is returned and configureEncoder
      // raises its no-encoder error.
      if (blocklist.contains("[MIME_TYPE_ENCODER]")) {
         return null;
      } else {
         mediaAnalytics.target = "[MIME_TYPE_ENCODER]";
         return MediaCodec.createEncoderByType(mimeType);
      }
   }

   /**
    * Prefers the first encoder that supports the size and frame rate in either orientation.
    * Otherwise it returns the first one whose max width and height are at least width and height
    * in the given orientation, ignoring frame rate. Returns null if neither exists.
    */
   public static String findEncoderName(String mimeType, int width, int height, double frameRate, ArrayList blocklist) {
      io.sentry.util.a.p(mimeType, "mimeType");
      int codecsCount = MediaCodecListCompat.INSTANCE.getCodecCount();
      String defaultCodec = null;

      for (int codecId = 0; codecId < codecsCount; codecId++) {
         MediaCodecInfo codecInfo = MediaCodecListCompat.INSTANCE.get(codecId);
         // This skips codecs that are not encoders, so only encoders are considered here.
         if (!codecInfo.isEncoder() || blocklist.contains(codecInfo.getName())) {
            continue;
         }

         String[] supportedTypes = codecInfo.getSupportedTypes();
         io.sentry.util.a.o(supportedTypes, "codecInfo.supportedTypes");

         for (String supportedType : supportedTypes) {
            if (s_2.w0(supportedType, mimeType)) {
               MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
               if (capabilities.areSizeAndRateSupported(width, height, frameRate)
                     || capabilities.areSizeAndRateSupported(height, width, frameRate)) {
                  return codecInfo.getName();
               }

               // Only the first codec that qualifies as a fallback is kept; later ones cannot
               // replace it.
               if (defaultCodec == null) {
                  Comparable widthUpper = capabilities.getSupportedWidths().getUpper();
                  io.sentry.util.a.o(widthUpper, "videoCapabilities.supportedWidths.upper");
                  if (((Number) widthUpper).intValue() >= width) {
                     Comparable heightUpper = capabilities.getSupportedHeights().getUpper();
                     io.sentry.util.a.o(heightUpper, "videoCapabilities.supportedHeights.upper");
                     if (((Number) heightUpper).intValue() >= height) {
                        defaultCodec = codecInfo.getName();
                     }
                  }
               }
            }
         }
      }

      return defaultCodec;
   }

   /**
    * Looks up android.text.EmojiConsistency through reflection because it may not exist at
    * runtime; a missing class or method, or any other Throwable, yields an empty set.
    */
   public static Set loadEmojiConsistencySet() {
      try {
         Class textUtilsClass = Class.forName("android.text.EmojiConsistency");
         Object result = textUtilsClass.getMethod("getEmojiConsistencySet").invoke(null);
         if (result == null) {
            return Collections.emptySet();
         } else {
            Set consistencySet = (Set) result;
            Iterator iterator = consistencySet.iterator();

            // Stops at the first element that is not an int[] and then returns an empty set;
            // reaching the end means every element passed, and an empty set passes as is.
            do {
               if (!iterator.hasNext()) {
                  return consistencySet;
               }
            } while (iterator.next() instanceof int[]);

            return Collections.emptySet();
         }
      } catch (Throwable e) {
         return Collections.emptySet();
      }
   }

   /**
    * Each pass gets a codec and snaps the width to the codec's alignment, capped at its max width.
    * It then walks the widths down to the codec's minimum to find the height whose ratio best
    * matches the source, clamps the bitrate, and configures the codec for encoding. Any exception
    * other than the no-encoder one releases the codec, blocklists the recorded name and retries.
    */
   public static VideoEncoderConfig configureEncoder(int srcWidth, int srcHeight, int bitRate, int frameRate, int iFrameInterval, int rotation, String mimeType) {
      ArrayList codecsBlocklist = new ArrayList<>();
      // Its target field carries the name of the codec last chosen by createEncoder, which the
      // catch block reads.
      MultiTaskHandler analytics = new MultiTaskHandler(null, 22);

      // retry with the next encoder until one can be configured
      while (true) {
         MediaCodec mediaCodec = null;
         // Keeps the deliberate no-encoder exception from being treated as a retryable failure;
         // retrying would loop forever, because createEncoder would keep returning null.
         boolean noEncoder = false;
         try {
            mediaCodec = MediaHelpers.createEncoder(mimeType, srcWidth, srcHeight, codecsBlocklist, analytics);
            if (mediaCodec == null) {
               noEncoder = true;
               throw new RuntimeException("This device does not support video encoding, this is against the AOSP CTS requirements.");
            }

            MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodec.getCodecInfo().getCapabilitiesForType(mimeType).getVideoCapabilities();
            Integer upscaleWidth = videoCapabilities.getSupportedWidths().getLower();
            Comparable widthUpper = videoCapabilities.getSupportedWidths().getUpper();
            io.sentry.util.a.o(widthUpper, "videoCapabilities.supportedWidths.upper");
            int maxSupportedWidth = ((Number) widthUpper).intValue();
            int widthAlignment = videoCapabilities.getWidthAlignment();
            float floatWidth = srcWidth;
            // The width is rounded up to the next multiple of the alignment, or rounded down if it
            // is under half a step. For example, 1080 with alignment 16 has remainder 8, so it
            // becomes 1080 + (16-8)%16 = 1088, and the result is then capped at maxSupportedWidth.
            int constrainedWidth = Math.min(maxSupportedWidth,
                  floatWidth / widthAlignment < 0.5 ? srcWidth - srcWidth % widthAlignment
                  : srcWidth + (widthAlignment - srcWidth % widthAlignment) % widthAlignment);
            float aspectRatio = floatWidth / srcHeight;
            io.sentry.util.a.o(upscaleWidth, "from");
            int minSupportedWidth = upscaleWidth;
            int widthStepSize = videoCapabilities.getWidthAlignment();
            if (widthStepSize <= 0) {
               throw new IllegalArgumentException("Step must be positive, was: " + widthStepSize + ".");
            }

            int widthStep = -widthStepSize;
            int lastWidth = ProgressionUtil.getProgressionLastElement(constrainedWidth, minSupportedWidth, widthStep);
            int scaledWidth;
            int scaledHeight;
            // The loop below steps constrainedWidth down by widthStep until it equals lastWidth.
            // When lastWidth lies above constrainedWidth there is nothing to walk, and the source
            // size is used unchanged.
            if (lastWidth <= constrainedWidth) {
               // walk the supported widths downwards and keep the size closest to the source aspect ratio
               float score = Float.MAX_VALUE;
               scaledWidth = srcWidth;
               scaledHeight = srcHeight;

               while (true) {
                  float currentWidth = constrainedWidth;
                  // For example, a 1080x1920 source (ratio 0.5625) at width 1088 targets about
                  // 1934. Alignment 16 raises that to 1936, and the result is clamped to the
                  // heights the codec allows at that width. The score is the absolute gap between
                  // width/height and the source ratio.
                  int targetHeight = FlowUtils.toInt(currentWidth / aspectRatio);
                  int heightAlignment = videoCapabilities.getHeightAlignment();
                  int alignedTargetHeight = (float) targetHeight / heightAlignment < 0.5 ? targetHeight - targetHeight % heightAlignment
                        : targetHeight + (heightAlignment - targetHeight % heightAlignment) % heightAlignment;
                  Integer alignedHeight = videoCapabilities.getSupportedHeightsFor(constrainedWidth).clamp(alignedTargetHeight);
                  float scaledHeightDiff = Math.abs(currentWidth / alignedHeight.intValue() - aspectRatio);
                  // The comparison is strict, so on equal scores the earlier, wider size found
                  // first is kept.
                  if (score > scaledHeightDiff) {
                     scaledHeight = alignedHeight;
                     score = scaledHeightDiff;
                     scaledWidth = constrainedWidth;
                  }

                  if (constrainedWidth == lastWidth) {
                     break;
                  }

                  constrainedWidth += widthStep;
               }
            } else {
               scaledWidth = srcWidth;
               scaledHeight = srcHeight;
            }

            // The bitrate is clamped to the codec's supported range; the clamped value also
            // replaces the parameter for this pass.
            Comparable clampedBitRate = videoCapabilities.getBitrateRange().clamp(bitRate);
            io.sentry.util.a.o(clampedBitRate, "videoCapabilities.bitrateRange.clamp(bitRate)");
            bitRate = ((Number) clampedBitRate).intValue();
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, scaledWidth, scaledHeight);
            mediaFormat.setInteger("color-format", 2130708361);
            mediaFormat.setInteger("bitrate", bitRate);
            mediaFormat.setInteger("frame-rate", frameRate);
            mediaFormat.setInteger("i-frame-interval", iFrameInterval);
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; no surface or crypto object is passed.
            mediaCodec.configure(mediaFormat, null, null, 1);
            return new VideoEncoderConfig(mediaCodec, mediaFormat, rotation);
         } catch (Exception e) {
            if (noEncoder) {
               throw (RuntimeException) e;
            }
            e.printStackTrace();
            if (mediaCodec != null) {
               mediaCodec.release();
            }
            String failedCodec = (String) analytics.target;
            // When no name was recorded, nothing is blocklisted and the next pass repeats the same
            // search.
            if (failedCodec != null) {
               codecsBlocklist.add(failedCodec);
            }
         }
      }
   }

   /**
    * Loads the persisted store, adds this pair's events and saves the store back. Nothing runs
    * while SafeRunner reports the class as crashing, and any Throwable goes to
    * SafeRunner.handleThrowable instead of propagating.
    */
   public static final synchronized void addPersistedEvents(AccessTokenAppIdPair accessTokenAppIdPair, EventAccumulator appEvents) {
      if (!SafeRunner.isObjectCrashing(MediaHelpers.class)) {
         try {
            PersistedEvents persistedEvents = PersistedEventStore.load();
            persistedEvents.addEvents(accessTokenAppIdPair, appEvents.getEvents());
            PersistedEventStore.save(persistedEvents);
         } catch (Throwable e) {
            SafeRunner.handleThrowable(MediaHelpers.class, e);
         }

      }
   }

   /**
    * Runs the same cycle for every key of eventsToPersist but saves only once, after all merges.
    */
   public static final synchronized void persistEvents(EventsToPersist eventsToPersist) {
      if (!SafeRunner.isObjectCrashing(MediaHelpers.class)) {
         try {
            io.sentry.util.a.p(eventsToPersist, "eventsToPersist");
            PersistedEvents persistedEvents = PersistedEventStore.load();
            Iterator keysIterator = eventsToPersist.keys().iterator();

            while (keysIterator.hasNext()) {
               AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) keysIterator.next();
               EventAccumulator appEvents;
               // Only the map lookup holds eventsToPersist's monitor; the merge into
               // persistedEvents happens outside it.
               synchronized (eventsToPersist) {
                  io.sentry.util.a.p(accessTokenAppIdPair, "accessTokenAppIdPair");
                  appEvents = (EventAccumulator) ((HashMap) eventsToPersist.stateMap).get(accessTokenAppIdPair);
               }

               // A key with no accumulator aborts the whole batch before the save, so nothing from
               // this call is persisted.
               if (appEvents == null) {
                  throw new IllegalStateException("Required value was null.".toString());
               }

               persistedEvents.addEvents(accessTokenAppIdPair, appEvents.getEvents());
            }

            PersistedEventStore.save(persistedEvents);
         } catch (Throwable e) {
            SafeRunner.handleThrowable(MediaHelpers.class, e);
         }

      }
   }

   /**
    * Works on a duplicate so the caller's buffer position is left alone. It reads the table count,
    * scans the table records for the meta tag to get that table's offset, and then scans the
    * table's entries for one of two tags. When it finds one, it reads a little-endian offset at
    * the entry data that points to the root of the MetadataList.
    */
   public static MetadataList readEmojiMetadata(MappedByteBuffer buffer) throws IOException {
      ByteBuffer byteBuffer = buffer.duplicate();
      u_2 reader = new u_2(byteBuffer);
      reader.B(4);
      // The mask reads the count as unsigned, and more than 100 tables is treated as unreadable
      // input.
      int tableCount = ((ByteBuffer) reader.c_3).getShort() & 0xffff;
      if (tableCount > 100) {
         throw new IOException("Cannot read metadata.");
      }

      reader.B(6);
      // tag of the 'meta' table
      int metadataTableTagValue = ('m' << 24) + ('e' << 16) + ('t' << 8) + 'a';
      int listIndex = 0;
      int tableIndex = 0;
      long metadataTableOffset;

      while (true) {
         if (tableIndex >= tableCount) {
            // -1 marks that no table record carried the tag, which leads to the IOException at the
            // end.
            metadataTableOffset = -1L;
            break;
         }

         int tag = ((ByteBuffer) reader.c_3).getInt();
         reader.B(4);
         metadataTableOffset = reader.y();
         reader.B(4);
         if (metadataTableTagValue == tag) {
            break;
         }

         tableIndex++;
      }

      if (metadataTableOffset != -1L) {
         reader.B((int) (metadataTableOffset - ((ByteBuffer) reader.c_3).position()));
         reader.B(12);
         long listSize = reader.y();

         while (listIndex < listSize) {
            int tag = ((ByteBuffer) reader.c_3).getInt();
            long dataOffset = reader.y();
            long size = reader.y();
            // only the 'Emji' and 'emji' entries hold the metadata list
            if (1164798569 != tag && 1701669481 != tag) {
               // A record with any other tag is skipped; listIndex counts records against
               // listSize.
               listIndex++;
               continue;
            }

            ((Buffer) byteBuffer).position((int) new q_2(dataOffset + metadataTableOffset, size, 1).b);
            MetadataList metadataList = new MetadataList();
            // The root offset is stored little-endian, and the list root lies at the current
            // position plus that offset.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            int metadataListOffset = byteBuffer.getInt(byteBuffer.position());
            metadataList.b(byteBuffer.position() + metadataListOffset, byteBuffer);
            return metadataList;
         }
      }

      // Reached when the meta table is absent or none of its entries carries either tag.
      throw new IOException("Cannot read metadata.");
   }

   /**
    * Reads the attribute from the android.R.style.Animation_Activity style and returns its
    * resource id, or -1 when that style does not resolve it. The TypedArray is recycled before
    * returning.
    */
   public static int resolveAttributeResourceId(int resIdOrAttrIdResId, Context context) {
      TypedArray attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{resIdOrAttrIdResId});
      int emptyStyleId = attributes.getResourceId(0, -1);
      attributes.recycle();
      return emptyStyleId;
   }
}
