/*
 * Describes the stored stream's sample rate and channel count, plus a one-frame scratch buffer
 * that AudioBuffer fills for each output frame during reads. Equality and the hash use only rate
 * and channel count, so frameCount and the scratch buffer never affect them.
 */
package ly.img.android.pesdk.utils;

import ly.img.android.pesdk.audio.a;

public final class AudioFormat {
    public final int sampleRate;
    public final int channelCount;
    /**
     * Largest chunk length in frames seen since this format was created; AudioBuffer raises it as
     * chunks arrive.
     */
    public int frameCount;

    /**
     * One short per channel, overwritten for each output frame.
     */
    public final short[] buffer;
    public final a channelBuffer;

    public AudioFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        short[] samples = new short[channelCount];
        for (int i = 0; i < channelCount; i++) {
            samples[i] = 0;
        }
        this.buffer = samples;
        this.channelBuffer = new a(this.buffer, this.channelCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Format(sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFormat)) {
            return false;
        }
        AudioFormat audioFormat = (AudioFormat) other;
        if (this.sampleRate != audioFormat.sampleRate) {
            return false;
        }
        if (this.channelCount != audioFormat.channelCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, using the usual multiplier of 31.
        return (Integer.hashCode(this.sampleRate) * 31) + Integer.hashCode(this.channelCount);
    }
}
