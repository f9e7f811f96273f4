/*
 * Writes the X-Cloud-Trace-Context header through the given setter as trace text, a slash, a
 * decimal span number and ;o=0.
 */
package trace2;

import com.google.common.base.Preconditions;
import com.google.common.primitives.UnsignedLongs;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import jq.e_2;
import jq.i_2;
import jq.q_2;

import lq.b_2;

public final class CloudTracePropagator extends b_2 {

    public static final List TRACE_HEADER_KEYS =
            Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new q_2(q_2.a);
    }

    @Override
    public final void a(i_2 spanContext, Object carrier, lq.a setter) {
        // Each check throws NullPointerException carrying the argument's name when that argument
        // is null.
        Preconditions.checkNotNull(spanContext, "spanContext");
        Preconditions.checkNotNull(setter, "setter");
        Preconditions.checkNotNull(carrier, "carrier");
        spanContext.getClass();
        char[] traceIdChars = new char[32];
        e_2.b(traceIdChars, 0);
        e_2.b(traceIdChars, 16);
        String traceId = new String(traceIdChars);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(new byte[8]);
        // getLong reads the 8 bytes as one big-endian long, and UnsignedLongs.toString prints it
        // unsigned, so high values never show a minus sign.
        setter.put(carrier, "X-Cloud-Trace-Context", traceId + "/" + UnsignedLongs.toString(buffer.getLong(0)) + ";o=0");
    }
}
