package subtitles;

import androidx.media3.common.Format;

import media.ResultConsumer;

/** Parses a subtitle sample's bytes (offset, length) into cues handed to the output. */
public interface CueParser {
    void parse(byte[] data, int offset, int length, Format format, ResultConsumer output);
}
