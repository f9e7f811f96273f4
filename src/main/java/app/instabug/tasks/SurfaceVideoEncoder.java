package app.instabug.tasks;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.instabug.library.util.h_2;

import recording.ChannelSamples;
import settings.SettingsManager;

// Variant of the video encoder that feeds frames via a `Surface`.
// Input surface is obtained from MediaCodec and released on cleanup.
public final class SurfaceVideoEncoder extends BaseVideoEncoder {

    public final ChannelSamples config;
    public Surface surface;

    public SurfaceVideoEncoder(ChannelSamples config) {
        super((String) config.tag);
        SettingsManager.getInstance().getClass();
        this.config = config;
    }

    @Override
    public final MediaFormat createMediaFormat() {
        // Build and return the video format configuration
        SettingsManager.getInstance().getClass();
        h_2.e("IBG-Core", "Custom Video Encoder Config: null");

        // Ensure height is aligned to 16 for encoder compatibility
        int height = (config.height / 16) * 16;

        // Integer division truncates height to a multiple of 16, e.g. 1080 becomes 1072; width is
        // passed through unaligned.
        MediaFormat format = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, config.width, height);
        // COLOR_FormatSurface means frames arrive through the codec's input surface rather than
        // buffers, matching setupInputSurface.
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(
                MediaFormat.KEY_BIT_RATE, 8000000);
        format.setInteger(
                MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(
                MediaFormat.KEY_I_FRAME_INTERVAL, 5);
        return format;
    }

    @Override
    public final void setupInputSurface(MediaCodec mediaCodec) {
        // createInputSurface is only valid after configure and before start, so callers must
        // invoke this in that window.
        surface = mediaCodec.createInputSurface();
    }

    @Override
    public final void release() {
        // Surface is released before the base cleanup and nulled so a second release call is a
        // no-op.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        super.release();
    }
}
