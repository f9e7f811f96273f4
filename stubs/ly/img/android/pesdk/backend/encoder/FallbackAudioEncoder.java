/*
 * Stand-in for the photo editor SDK's fallback audio encoder (not served, not in the tree): an AAC
 * encoder of the platform's MediaCodec, configured for the sample rate, channels and bit rate given; the
 * codec is what the buffer helpers read.
 */
package ly.img.android.pesdk.backend.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

public class FallbackAudioEncoder {
    public final MediaCodec codec;

    public FallbackAudioEncoder(int sampleRate, int channelCount, int bitRate) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }
}
