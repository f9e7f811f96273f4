/*
 * Keeps decoded 16-bit interleaved audio as chunks in a TreeMap keyed by start frame and reads it
 * back at another sample rate. addSamples stores a chunk and records the format, and it must run
 * before get16BitSamples, which throws while no format exists. A read maps each output frame to a
 * source frame, reuses the cached chunk while the frame stays inside it, interpolates linearly
 * between neighbouring samples and turns gaps into silence. Each read then drops chunks that ended
 * more than three seconds of source frames before the requested start, so buffered data stays
 * bounded as playback moves forward.
 */
package ly.img.android.pesdk.utils;

import android.util.Log;

import com.symero.planyourgramScheduler.utils.MathExtensions;

import kotlin.jvm.functions.Function1;
import hr.SampleSpan;

import t4.ChannelSamples;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class AudioBuffer {
    public final String name;
    /**
     * Chunks keyed by their start frame as Long; reads use floor, lower and higher lookups, so the
     * ordering by key is what finds the chunk for a frame.
     */
    public final TreeMap chunks;
    /**
     * Holds the chunk used for the previous frame so consecutive frames skip the map lookup; a
     * chunk that gets replaced is passed to the owner's onRecycle callback.
     */
    public final BufferCursor cache;
    /**
     * Source frame where the stream ends; any value above -1 makes reads past it zero the rest of
     * the buffer and stop instead of counting missing frames.
     */
    public long endOfStream;
    /**
     * Set by addSamples; null until the first chunk arrives.
     */
    public AudioFormat format;

    public AudioBuffer(String name) {
        this.name = name;
        this.chunks = new TreeMap();
        this.cache = new BufferCursor();
    }

    /**
     * Stores buffer as one chunk starting at startFrame. Every chunk keyed after startFrame is
     * removed first, so new data replaces anything later in the stream; if a chunk already starts
     * at startFrame, the new samples are not stored and an overlap is logged. Example: with chunks
     * at 0 and 1024, adding at 1024 removes nothing, finds 1024 occupied and logs.
     */
    public final void addSamples(short[] buffer, long startFrame, int frameRate, int channels) {
        AudioFormat currentFormat = this.format;
        // A changed rate or channel count replaces the format, so frameCount restarts from this
        // chunk's size.
        if (currentFormat == null || !(currentFormat.sampleRate == frameRate && currentFormat.channelCount == channels)) {
            this.format = new AudioFormat(frameRate, channels);
        }
        AudioFormat activeFormat = this.format;
        if (activeFormat != null) {
            // frameCount tracks the largest chunk seen, in frames: 4096 shorts over 2 channels
            // count as 2048.
            activeFormat.frameCount = Math.max(activeFormat.frameCount, buffer.length / channels);
        }
        getEndPosition();
        long startKey = startFrame;
        TreeMap treeMap = this.chunks;
        Map.Entry higherEntry = treeMap.higherEntry(Long.valueOf(startKey));
        while (higherEntry != null) {
            treeMap.remove(higherEntry.getKey());
            higherEntry = treeMap.higherEntry(Long.valueOf(startKey));
        }
        AudioChunk audioChunk = new AudioChunk(buffer, startFrame, channels);
        // After the removal loop only a chunk at exactly startKey can remain at or above it, so
        // nextChunk is that chunk or null.
        Map.Entry ceilingEntry = this.chunks.ceilingEntry(Long.valueOf(startKey));
        AudioChunk nextChunk = ceilingEntry != null ? (AudioChunk) ceilingEntry.getValue() : null;
        if (!(this.chunks.get(Long.valueOf(startKey)) == null && (nextChunk == null || nextChunk.endFrame < startKey))) {
            String tag = "Audio";
            StringBuilder sb = new StringBuilder();
            sb.append("Buffer overlap ");
            sb.append(nextChunk);
            sb.append(" with ");
            sb.append(audioChunk);
            Log.e(tag, sb.toString());
        } else {
            this.chunks.put(Long.valueOf(startKey), audioChunk);
        }
    }

    /**
     * Fills buffer with interleaved frames for sampleRate and channels, starting at output frame
     * startFrame, and returns the frame that follows them so the result can be passed as the next
     * startFrame; 1024 shorts over 2 channels from startFrame 512 return 1024.
     */
    public final long get16BitSamples(short[] buffer, long startFrame, int sampleRate, int channels) {
        AudioFormat format = this.format;
        if (format == null) {
            throw new RuntimeException("You need to fill with data first");
        }
        int formatSampleRate = format.sampleRate;
        // Source frames per output frame: 44100 stored and 22050 requested give 2.0, so output
        // frame 100 reads source frame 200.
        double rateRatio = (double) formatSampleRate / sampleRate;
        int frameCount = buffer.length / channels;
        int frame = 0;
        int missingFrames = 0;
        TreeMap chunks = this.chunks;
        while (frame < frameCount) {
            double sourcePosition = (frame + startFrame) * rateRatio;
            // The rounded frame only selects a chunk; interpolation below uses the unrounded
            // position.
            long sourceFrame = MathExtensions.roundToLong(sourcePosition);
            BufferCursor cursor = this.cache;
            Object current = cursor.value;
            boolean inRange;
            if (current != null) {
                SampleSpan span = ((AudioChunk) current).range;
                long first = span.first;
                // The cached chunk is reused only while the rounded frame lies between its range's
                // first and last.
                inRange = sourceFrame <= span.last && first <= sourceFrame;
            } else {
                inRange = false;
            }
            cursor.state.reused = inRange;
            BufferCursor owner = (BufferCursor) cursor.state.owner;
            Object chunk = owner.value;
            short[] channelValues = format.buffer;
            boolean found;
            lookup: {
                // On a miss, the old chunk goes to onRecycle and the chunk starting at or before
                // the frame is looked up; it counts only if its range covers the frame.
                if (chunk == null || !inRange) {
                    if (chunk != null) {
                        owner.onRecycle.invoke(chunk);
                    }
                    Map.Entry entry = chunks.floorEntry(Long.valueOf(sourceFrame));
                    AudioChunk floorChunk = (AudioChunk) (entry != null ? entry.getValue() : null);
                    if (floorChunk == null) {
                        found = false;
                        break lookup;
                    }
                    SampleSpan span = floorChunk.range;
                    long first = span.first;
                    if (sourceFrame <= span.last && first <= sourceFrame) {
                        chunk = floorChunk;
                    } else {
                        chunk = null;
                    }
                    if (chunk == null) {
                        found = false;
                        break lookup;
                    }
                    ((BufferCursor) cursor.state.owner).value = chunk;
                }
                AudioChunk audioChunk = (AudioChunk) chunk;
                // Offset inside the chunk, clamped to its first and last frame, so a position just
                // past the end repeats the final frame.
                double position = MathUtils.clamp(sourcePosition - audioChunk.startFrame, 0.0, audioChunk.frameCount - 1.0);
                int length = channelValues.length;
                for (int channel = 0; channel < length; channel++) {
                    ChannelSamples channelSamples = audioChunk.channels[channel];
                    float index = (float) position;
                    int size = channelSamples.size;
                    Serializable data = channelSamples.data;
                    short value;
                    // With fewer than two samples there is nothing to interpolate; the first array
                    // element is used, or 0 for an empty array.
                    if (size < 2) {
                        short[] values = (short[]) data;
                        value = values.length == 0 ? 0 : values[0];
                    } else {
                        int offset = channelSamples.channel;
                        if (index <= 0.0F) {
                            value = ((short[]) data)[offset];
                        } else {
                            size--;
                            int stride = channelSamples.stride;
                            // At or past the last index (size - 1) this channel's last sample is
                            // used.
                            if (index >= size) {
                                value = ((short[]) data)[size * stride + offset];
                            } else {
                                int lower = (int) index;
                                float lowerIndex = lower;
                                if (index == lowerIndex) {
                                    value = ((short[]) data)[lower * stride + offset];
                                } else {
                                    // Linear interpolation between the two neighbouring samples.
                                    float fraction = index - lowerIndex;
                                    short[] values = (short[]) data;
                                    float lowerValue = values[lower * stride + offset];
                                    lower++;
                                    // Example: index 2.25, stride 2, offset 1 gives 0.25 *
                                    // values[7] + 0.75 * values[5]; the cast truncates toward
                                    // zero.
                                    value = (short) (int) (values[lower * stride + offset] * fraction + (1 - fraction) * lowerValue);
                                }
                            }
                        }
                    }
                    channelValues[channel] = value;
                }
                found = true;
            }
            if (!found) {
                // Missing data becomes silence for this frame.
                Arrays.fill(channelValues, (short) 0);
                long endOfStream = this.endOfStream;
                // Past the known end of stream the rest of the buffer is zeroed and the loop
                // stops, so those frames are not counted as missing.
                if (endOfStream > -1L && sourcePosition > endOfStream) {
                    int remaining = buffer.length - frame * channels;
                    if (remaining > 0) {
                        buffer[frame * channels] = 0;
                    }
                    // Each pass copies the already zeroed prefix right after itself, doubling it;
                    // 6 remaining shorts take copies of 1, 2 and 2.
                    for (int filled = 1; filled < remaining; filled += filled) {
                        System.arraycopy(buffer, frame * channels, buffer, frame * channels + filled, Math.min(remaining - filled, filled));
                    }
                    break;
                }
                // Frames inside the stream but not buffered are counted for the log and still
                // written as silence.
                missingFrames++;
            }
            int outIndex = frame * channels;
            // Each output channel's value is read through the function that the format's
            // channelBuffer returns for the requested channel count.
            Function1 channelReader = (Function1) ((Function1) format.channelBuffer.a).invoke(channels);
            for (int channel = 0; channel < channels; channel++) {
                buffer[outIndex + channel] = ((Number) channelReader.invoke(channel)).shortValue();
            }
            frame++;
        }
        // Start of the request in source frames, truncated; used for the log and for trimming.
        long sourceStart = (long) (startFrame * rateRatio);
        if (missingFrames > 0) {
            StringBuilder builder = new StringBuilder("Audio ").append(missingFrames).append(" of ").append(frameCount).append('/')
                    .append(sampleRate).append(" Samples not buffered at index ").append(sourceStart).append(", inRange: ");
            long startPosition = getStartPosition();
            Log.e("get16BitSamples",
                    builder.append(sourceStart <= getEndPosition() && startPosition <= sourceStart).append(' ').append(getStartPosition())
                    .append(" - ").append(getEndPosition()).append("... ").append(name).toString());
        }
        // Drop chunks that ended more than three seconds before the requested position.
        long keepFrom = sourceStart - formatSampleRate * 3;
        getStartPosition();
        // Walks downward from keepFrom: a chunk ending before it is removed, while one that still
        // reaches keepFrom is kept and the search goes on below its key. With rate 44100 and
        // sourceStart 200000, keepFrom is 67700.
        Map.Entry entry = chunks.lowerEntry(Long.valueOf(keepFrom));
        long searchKey = keepFrom;
        for (; entry != null; entry = chunks.lowerEntry(Long.valueOf(searchKey))) {
            if (((AudioChunk) entry.getValue()).endFrame < keepFrom) {
                chunks.remove(entry.getKey());
            } else {
                searchKey = ((Number) entry.getKey()).longValue();
            }
        }
        return frameCount + startFrame;
    }

    /**
     * endFrame, one past the last frame, of the chunk with the highest start key, or -1 when
     * nothing is buffered.
     */
    public final long getEndPosition() {
        TreeMap chunks = this.chunks;
        if (!chunks.isEmpty()) {
            Map.Entry entry = chunks.lastEntry();
            if (entry != null) {
                AudioChunk value = (AudioChunk) entry.getValue();
                if (value != null) {
                    return value.endFrame;
                }
            }
        }
        return -1L;
    }

    /**
     * Start key of the earliest chunk, or -1 when nothing is buffered.
     */
    public final long getStartPosition() {
        TreeMap chunks = this.chunks;
        if (chunks.isEmpty()) {
            return -1L;
        }
        return ((Number) chunks.firstKey()).longValue();
    }
}
