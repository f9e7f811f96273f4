/*
 * Stand-in for the bug-report SDK's ANR incident (anr.Anr, in no file): an ANR of a session, its trace file, when
 * it happened and whether it happened in the background; its metadata names it by a new id.
 */
package anr;

import android.content.Context;

import com.instabug.commons.models.Incident;

import java.io.File;
import java.util.UUID;

public final class Anr implements Incident {
    private final String sessionId;
    private final File traceFile;
    private final long timestamp;
    private final Type type;
    private final Metadata metadata = new Metadata(UUID.randomUUID().toString());

    public Anr(String sessionId, File traceFile, long timestamp, boolean background) {
        this.sessionId = sessionId;
        this.traceFile = traceFile;
        this.timestamp = timestamp;
        this.type = background ? Type.BG_ANR : Type.ANR;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public File getFile(Context context) {
        return traceFile;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public Type getType() {
        return type;
    }

    public static final class Metadata {
        private final String uuid;

        Metadata(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
