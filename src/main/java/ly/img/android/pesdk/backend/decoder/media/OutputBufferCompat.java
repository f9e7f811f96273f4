/*
 * Wraps one MediaCodec, given directly or taken from a FallbackAudioEncoder, that cannot be
 * replaced, and returns its output buffers by index.
 */
package ly.img.android.pesdk.backend.decoder.media;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import ly.img.android.pesdk.backend.encoder.FallbackAudioEncoder;

/**
 A compatibility class for accessing the output buffers of a codec.
*/
public final class OutputBufferCompat {
    private final MediaCodec decoder;

    public OutputBufferCompat(MediaCodec decoder) {
        this.decoder = decoder;
    }

    public OutputBufferCompat(FallbackAudioEncoder audioCodec) {
        this(audioCodec.codec);
    }

    /**
     * The index goes to the codec unchecked, so callers must pass an index the codec has handed
     * out.
     */
    public final ByteBuffer get(int index) {
        return this.decoder.getOutputBuffer(index);
    }


}
