/*
 * Stand-in for the photo editor SDK's R8-renamed channel view (not served, in no file): one channel of
 * interleaved samples, read at data[frame * stride + channel]; size is the frame count.
 */
package t4;

import java.io.Serializable;

public final class ChannelSamples {
    public final Serializable data;
    public final int channel;
    public final int stride;
    public final int size;
    public final float[] scratch;

    public ChannelSamples(short[] data, int channel, int stride, float[] scratch) {
        this.data = data;
        this.channel = channel;
        this.stride = stride;
        this.size = stride > 0 ? data.length / stride : 0;
        this.scratch = scratch;
    }
}
