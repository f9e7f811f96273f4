/*
 * Wraps one interleaved block of 16-bit samples with its place in the stream and one view per
 * channel for AudioBuffer's reads. Eight shorts over two channels starting at frame 100 give
 * frameCount 4 and endFrame 104, one past the last frame.
 */
package ly.img.android.pesdk.utils;

import hr.SampleRange;
import t4.ChannelSamples;

public final class AudioChunk {
    public final ChannelSamples[] channels;
    public final short[] samples;
    public final int frameCount;
    public final long endFrame;
    public final int channelCount;
    public final SampleRange range;
    public final long startFrame;

    public AudioChunk(short[] buffer, long startFrame, int channelCount) {
        this.samples = buffer;
        this.channelCount = channelCount;
        // Integer division drops a trailing partial frame.
        this.frameCount = buffer.length / channelCount;
        this.startFrame = startFrame;
        this.endFrame = buffer.length / channelCount + startFrame;
        this.range = new SampleRange(startFrame, this.endFrame);
        ChannelSamples[] channelSamplesArr = new ChannelSamples[channelCount];
        for (int channel = 0; channel < channelCount; channel++) {
            // Every channel view gets the same samples array, its channel index and channelCount,
            // plus a float array of frameCount entries.
            channelSamplesArr[channel] = new ChannelSamples(this.samples, channel, this.channelCount, new float[this.frameCount]);
        }
        this.channels = channelSamplesArr;
    }
}
