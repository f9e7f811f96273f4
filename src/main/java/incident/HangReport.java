/*
 * Incident record for a fatal hang, keyed by an id and carrying optional metadata plus mutable
 * report fields. Its file location is resolved from the type name and the id.
 */
package incident;

import android.content.Context;
import android.net.Uri;

import androidx.navigation.p_2;

import app.jalmeria.ReportFiles;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.State;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class HangReport implements Incident {
    public final p_2 metadata;
    public final Incident.Type type;
    public final String incidentId;
    public int retryCount;
    public String filePath;
    public String errorMessage;
    public String networkStatus;
    public final com.instabug.commons.a store;
    public String traceId;
    public String reportKey;
    public State state;
    public Uri uri;

    /**
     * id must be non-null, but metadata is not checked. retryCount starts at 1 and networkStatus
     * at "NA"; the other String fields, state and uri start null.
     */
    public HangReport(final p_2 metadata, final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.incidentId = id;
        this.metadata = metadata;
        this.store = new com.instabug.commons.a();
        this.retryCount = 1;
        this.networkStatus = "NA";
        this.type = Incident.Type.FatalHang;
    }

    @Override
    public final File getFile(final Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // type is always FatalHang, so name() passes "FatalHang" as the first key.
        return ReportFiles.resolve(context, this.type.name(), this.incidentId);
    }

    @Override
    public final p_2 getMetadata() {
        return this.metadata;
    }

    @Override
    public final Incident.Type getType() {
        return this.type;
    }
}
