package app.instabug.tasks;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.instabug.library.util.h_2;

/**
 * A video encoder on MediaCodec: its format comes from the subclass, which also sets up how frames
 * go in; start makes and starts the codec, release stops and frees it.
 */
public abstract class BaseVideoEncoder {
    public final String name;
    public MediaCodec codec;

    public BaseVideoEncoder(String name) {
        this.name = name;
    }

    public abstract MediaFormat createMediaFormat();

    /** Called between the codec's configure and its start. */
    public abstract void setupInputSurface(MediaCodec mediaCodec);

    public void start() throws java.io.IOException {
        MediaFormat format = createMediaFormat();
        codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        setupInputSurface(codec);
        codec.start();
    }

    public void release() {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (IllegalStateException e) {
            h_2.g("IBG-Core", name + " stopped before it started");
        }
        codec.release();
        codec = null;
    }
}
