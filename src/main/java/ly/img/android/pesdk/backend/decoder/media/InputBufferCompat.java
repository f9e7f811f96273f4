/*
 * Wraps a MediaCodec, given directly or taken from a FallbackAudioEncoder's codec field, and
 * returns its input buffers by index. The codec can be replaced through the setter, and each
 * lookup then uses whichever codec is current at that moment.
 */
package ly.img.android.pesdk.backend.decoder.media;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import ly.img.android.pesdk.backend.encoder.FallbackAudioEncoder;

/**
 A compatibility class for accessing the input buffers of a codec.
*/
public final class InputBufferCompat {
    private MediaCodec currentDecoder;

    public InputBufferCompat(MediaCodec currentDecoder) {
        this.currentDecoder = currentDecoder;
    }

    public InputBufferCompat(FallbackAudioEncoder audioCodec) {
        this(audioCodec.codec);
    }

    public final ByteBuffer get(int index) {
        // A negative index returns null without touching the codec, such as the -1 that
        // MediaCodec.dequeueInputBuffer returns when no buffer is free.
        if (index >= 0) {
            return this.currentDecoder.getInputBuffer(index);
        }
        return null;
    }

    public final MediaCodec getCurrentDecoder() {
        return this.currentDecoder;
    }

    public final void setCurrentDecoder(MediaCodec codec) {
        this.currentDecoder = codec;
    }
}
