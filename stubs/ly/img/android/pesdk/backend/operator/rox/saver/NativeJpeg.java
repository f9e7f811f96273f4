/*
 * Stand-in for the photo editor SDK's native JPEG library "native-jpeg" (not served; RoxSaverJPEG's external
 * calls hand on to it): a baseline JPEG encoder in Java that writes an export of any size tile by tile.
 * writeHeader writes the header (the standard tables of ITU T.81 Annex K, the quantization scaled by the
 * quality; Y, Cb and Cr at full resolution), each readChunkInSwappedOrder reads the next tile (row by row,
 * column by column) from the bound frame buffer, whose pixels hold Y, Cb, Cr as
 * GlProgramShiftOrderAndConvertToYUV draws them, and encodes a band once its row of tiles is complete;
 * writeEOF ends the scan. The byte buffer handed in is where the coded bytes gather before each write.
 */
package ly.img.android.pesdk.backend.operator.rox.saver;

import android.opengl.GLES20;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class NativeJpeg {
    private static final int[] ZIGZAG = {0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5, 12, 19, 26, 33, 40, 48,
            41, 34, 27, 20, 13, 6, 7, 14, 21, 28, 35, 42, 49, 56, 57, 50, 43, 36, 29, 22, 15, 23, 30, 37, 44, 51, 58, 59,
            52, 45, 38, 31, 39, 46, 53, 60, 61, 54, 47, 55, 62, 63};
    private static final int[] LUMINANCE = {16, 11, 10, 16, 24, 40, 51, 61, 12, 12, 14, 19, 26, 58, 60, 55, 14, 13, 16,
            24, 40, 57, 69, 56, 14, 17, 22, 29, 51, 87, 80, 62, 18, 22, 37, 56, 68, 109, 103, 77, 24, 35, 55, 64, 81,
            104, 113, 92, 49, 64, 78, 87, 103, 121, 120, 101, 72, 92, 95, 98, 112, 100, 103, 99};
    private static final int[] CHROMINANCE = {17, 18, 24, 47, 99, 99, 99, 99, 18, 21, 26, 66, 99, 99, 99, 99, 24, 26,
            56, 99, 99, 99, 99, 99, 47, 66, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99};
    /** The Huffman tables: DC and AC of luminance, DC and AC of chrominance, as code counts per length and values. */
    private static final int[][] BITS = {
            {0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0},
            {0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 0x7d},
            {0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0},
            {0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 0x77}};
    private static final int[][] VALUES = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            {0x01, 0x02, 0x03, 0x00, 0x04, 0x11, 0x05, 0x12, 0x21, 0x31, 0x41, 0x06, 0x13, 0x51, 0x61, 0x07, 0x22, 0x71,
                    0x14, 0x32, 0x81, 0x91, 0xa1, 0x08, 0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0, 0x24, 0x33, 0x62,
                    0x72, 0x82, 0x09, 0x0a, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2a, 0x34, 0x35,
                    0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a, 0x53, 0x54, 0x55, 0x56,
                    0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6a, 0x73, 0x74, 0x75, 0x76, 0x77,
                    0x78, 0x79, 0x7a, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97,
                    0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6,
                    0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5,
                    0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe1, 0xe2, 0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf1, 0xf2,
                    0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8, 0xf9, 0xfa},
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            {0x00, 0x01, 0x02, 0x03, 0x11, 0x04, 0x05, 0x21, 0x31, 0x06, 0x12, 0x41, 0x51, 0x07, 0x61, 0x71, 0x13, 0x22,
                    0x32, 0x81, 0x08, 0x14, 0x42, 0x91, 0xa1, 0xb1, 0xc1, 0x09, 0x23, 0x33, 0x52, 0xf0, 0x15, 0x62, 0x72,
                    0xd1, 0x0a, 0x16, 0x24, 0x34, 0xe1, 0x25, 0xf1, 0x17, 0x18, 0x19, 0x1a, 0x26, 0x27, 0x28, 0x29, 0x2a,
                    0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a, 0x53, 0x54, 0x55,
                    0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6a, 0x73, 0x74, 0x75, 0x76,
                    0x77, 0x78, 0x79, 0x7a, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 0x8a, 0x92, 0x93, 0x94, 0x95,
                    0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4,
                    0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3,
                    0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe2, 0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf2,
                    0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8, 0xf9, 0xfa}};
    /** cos((2x + 1) u pi / 16), with the 1/sqrt(2) of u = 0 and the 1/2 of the transform taken in. */
    private static final double[][] COSINES = new double[8][8];

    static {
        for (int u = 0; u < 8; u++) {
            for (int x = 0; x < 8; x++) {
                COSINES[u][x] = (u == 0 ? Math.sqrt(0.5) : 1) * Math.cos((2 * x + 1) * u * Math.PI / 16) / 2;
            }
        }
    }

    private final int[][] codes = new int[4][256];
    private final int[][] lengths = new int[4][256];
    private final int[][] quantization = new int[2][64];
    private final int[] predictors = new int[3];
    private int width, height, tileWidth, tileHeight, columns, tile;
    private byte[][] band;
    private int bits, bitCount, filled;
    private byte[] pending;

    public NativeJpeg() {
        for (int table = 0; table < 4; table++) {
            int code = 0, next = 0;
            for (int length = 1; length <= 16; length++, code <<= 1) {
                for (int i = 0; i < BITS[table][length - 1]; i++, code++) {
                    codes[table][VALUES[table][next]] = code;
                    lengths[table][VALUES[table][next++]] = length;
                }
            }
        }
    }

    public void writeHeader(OutputStream stream, byte[] buffer, int outputWidth, int outputHeight, int tileWidth,
                            int tileHeight, int quality) throws IOException {
        width = outputWidth;
        height = outputHeight;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        columns = (width + tileWidth - 1) / tileWidth;
        tile = 0;
        band = new byte[3][width * tileHeight];
        bits = bitCount = 0;
        predictors[0] = predictors[1] = predictors[2] = 0;
        int scale = quality < 50 ? 5000 / Math.max(quality, 1) : 200 - Math.min(quality, 100) * 2;
        for (int i = 0; i < 64; i++) {
            quantization[0][i] = Math.max(1, Math.min(255, (LUMINANCE[i] * scale + 50) / 100));
            quantization[1][i] = Math.max(1, Math.min(255, (CHROMINANCE[i] * scale + 50) / 100));
        }
        start(buffer);
        put(0xFF, 0xD8, 0xFF, 0xDB, 0, 132);
        for (int table = 0; table < 2; table++) {
            put(table);
            for (int i = 0; i < 64; i++) put(quantization[table][ZIGZAG[i]]);
        }
        put(0xFF, 0xC0, 0, 17, 8, height >> 8, height & 0xFF, width >> 8, width & 0xFF, 3, 1, 0x11, 0, 2, 0x11, 1, 3, 0x11, 1);
        put(0xFF, 0xC4, 418 >> 8, 418 & 0xFF);
        int[] classes = {0x00, 0x10, 0x01, 0x11};
        for (int table = 0; table < 4; table++) {
            put(classes[table]);
            for (int count : BITS[table]) put(count);
            for (int value : VALUES[table]) put(value);
        }
        put(0xFF, 0xDA, 0, 12, 3, 1, 0x00, 2, 0x11, 3, 0x11, 0, 63, 0);
        flush(stream);
    }

    /** Reads the next tile from the bound frame buffer; the band of a completed row of tiles is encoded into the stream. */
    public void readChunkInSwappedOrder(OutputStream stream, byte[] buffer) throws IOException {
        int row = tile / columns, column = tile % columns;
        tile++;
        ByteBuffer pixels = ByteBuffer.allocateDirect(tileWidth * tileHeight * 4);
        GLES20.glReadPixels(0, 0, tileWidth, tileHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        int left = column * tileWidth, columnWidth = Math.min(tileWidth, width - left);
        for (int y = 0; y < tileHeight; y++) {
            for (int x = 0; x < columnWidth; x++) {
                for (int component = 0; component < 3; component++) {
                    band[component][y * width + left + x] = pixels.get((y * tileWidth + x) * 4 + component);
                }
            }
        }
        int rows = Math.min(tileHeight, height - row * tileHeight);
        if (column == columns - 1 && rows > 0) {
            start(buffer);
            int[] block = new int[64];
            for (int top = 0; top < rows; top += 8) {
                for (int leftEdge = 0; leftEdge < width; leftEdge += 8) {
                    for (int component = 0; component < 3; component++) {
                        for (int i = 0; i < 64; i++) {
                            int y = Math.min(top + i / 8, rows - 1), x = Math.min(leftEdge + i % 8, width - 1);
                            block[i] = (band[component][y * width + x] & 0xFF) - 128;
                        }
                        encodeBlock(block, component, stream);
                    }
                }
            }
            flush(stream);
        }
    }

    public void writeEOF(OutputStream stream, byte[] buffer) throws IOException {
        start(buffer);
        if (bitCount > 0) writeBits(0x7F, 8 - bitCount, stream);
        put(0xFF, 0xD9);
        flush(stream);
    }

    private void encodeBlock(int[] samples, int component, OutputStream stream) throws IOException {
        int table = component == 0 ? 0 : 1;
        double[] rows = new double[64];
        int[] coefficients = new int[64];
        for (int y = 0; y < 8; y++) {
            for (int u = 0; u < 8; u++) {
                double sum = 0;
                for (int x = 0; x < 8; x++) sum += COSINES[u][x] * samples[y * 8 + x];
                rows[y * 8 + u] = sum;
            }
        }
        for (int v = 0; v < 8; v++) {
            for (int u = 0; u < 8; u++) {
                double sum = 0;
                for (int y = 0; y < 8; y++) sum += COSINES[v][y] * rows[y * 8 + u];
                int index = v * 8 + u;
                coefficients[index] = (int) Math.round(sum / quantization[table][index]);
            }
        }
        int difference = coefficients[0] - predictors[component];
        predictors[component] = coefficients[0];
        int size = magnitude(difference);
        writeBits(codes[table * 2][size], lengths[table * 2][size], stream);
        writeBits(difference < 0 ? difference - 1 : difference, size, stream);
        int run = 0;
        for (int i = 1; i < 64; i++) {
            int value = coefficients[ZIGZAG[i]];
            if (value == 0) {
                run++;
                continue;
            }
            for (; run > 15; run -= 16) writeBits(codes[table * 2 + 1][0xF0], lengths[table * 2 + 1][0xF0], stream);
            size = magnitude(value);
            int symbol = run << 4 | size;
            writeBits(codes[table * 2 + 1][symbol], lengths[table * 2 + 1][symbol], stream);
            writeBits(value < 0 ? value - 1 : value, size, stream);
            run = 0;
        }
        if (run > 0) writeBits(codes[table * 2 + 1][0], lengths[table * 2 + 1][0], stream);
    }

    private static int magnitude(int value) {
        return 32 - Integer.numberOfLeadingZeros(Math.abs(value));
    }

    /** Appends the low count bits of value to the scan, a zero stuffed after each 0xFF byte. */
    private void writeBits(int value, int count, OutputStream stream) throws IOException {
        for (int i = count - 1; i >= 0; i--) {
            bits = bits << 1 | (value >> i & 1);
            if (++bitCount == 8) {
                putScan(bits, stream);
                if (bits == 0xFF) putScan(0, stream);
                bits = bitCount = 0;
            }
        }
    }

    private void start(byte[] buffer) {
        pending = buffer;
        filled = 0;
    }

    private void put(int... values) {
        for (int value : values) pending[filled++] = (byte) value;
    }

    private void putScan(int value, OutputStream stream) throws IOException {
        if (filled == pending.length) flush(stream);
        pending[filled++] = (byte) value;
    }

    private void flush(OutputStream stream) throws IOException {
        stream.write(pending, 0, filled);
        filled = 0;
    }
}
