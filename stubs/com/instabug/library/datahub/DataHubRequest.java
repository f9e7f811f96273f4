/*
 * Stand-in for com.instabug.library.datahub.DataHubRequest (in no file, not served): the bug-report SDK's file store
 * write of a session replay monitoring record. On a session's folder, the file its selector picks of the session
 * (its analytics.txt, as SessionDirectory names it) is written with the record's JSON; a failure is logged.
 */
package com.instabug.library.datahub;

import app.files.ops.FileSelector;
import app.files.ops.Operation;

import com.instabug.library.norlavo.monitoring.SrAnalytics;
import com.instabug.library.sessionreplay.monitoring.v_2;
import com.instabug.library.util.InstabugUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

public final class DataHubRequest implements Operation {
    private final FileSelector selector;
    private final SrAnalytics record;

    public DataHubRequest(FileSelector selector, SrAnalytics record) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public Object invoke(Object input) {
        File file = (File) selector.invoke(new v_2(new File((File) input, "analytics.txt")));
        try {
            FilesKt.writeText(file, record.toJson().toString(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            InstabugUtils.logErrorWithException("IBG-SR", "[Monitoring] Couldn't write monitoring data", e);
        }
        return null;
    }
}
