/*
 * UTF-8 helpers for WebSocket data: decodeUtf8 turns a buffer into a String and rejects bad bytes,
 * and encodeUtf8 turns text into bytes.
 */
package websocket.util;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public abstract class WebSocketUtils {
    public static final CodingErrorAction UTF8_ERROR_ACTION;

    /**
     * A fresh decoder is made on each call. With REPORT set, malformed or unmappable bytes raise
     * CharacterCodingException, which is rethrown as InvalidDataException with 1007, the WebSocket
     * close code for payload data that does not match the message type.
     */
    public static String decodeUtf8(ByteBuffer buffer) throws InvalidDataException {
        String decoded;
        try {
            CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
            decoder.onMalformedInput(UTF8_ERROR_ACTION);
            decoder.onUnmappableCharacter(UTF8_ERROR_ACTION);
            // After a successful decode, mark and reset put the buffer's position back so the
            // caller can read the same bytes again.
            buffer.mark();
            String result = decoder.decode(buffer).toString();
            buffer.reset();
            decoded = result;
        } catch (CharacterCodingException e) {
            throw new InvalidDataException(1007, e);
        }

        return decoded;
    }

    public static byte[] encodeUtf8(String text) {
        try {
            return text.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    static {
        // REPORT is used for both malformed and unmappable input in decodeUtf8.
        UTF8_ERROR_ACTION = CodingErrorAction.REPORT;
    }
}
