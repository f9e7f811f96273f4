/*
 * Chooses which old session directories of a monitoring directory are irrelevant: those whose
 * session id is absent from a cached id list. It returns the matching directories and logs their
 * ids at debug level.
 */
package com.instabug.library.norlavo.monitoring;

import app.files.ops.DirectoryListing;
import com.instabug.library.util.extenstions.Logs;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class IrrelevantDirectoryFilter implements DirectoryListing {
    public final List cachedSessionsIds;

    /**
     * Keeps the caller's list itself, so later changes to it affect later invoke calls.
     */
    public IrrelevantDirectoryFilter(ArrayList cachedSessionsIds) {
        this.cachedSessionsIds = cachedSessionsIds;
    }

    @Override
    public final Object invoke(Object monitoringDirectory) {
        MonitoringDirectory directory = (MonitoringDirectory) monitoringDirectory;
        List cachedSessionsIds = this.cachedSessionsIds;
        Iterable oldSessionDirectories = directory.getOldSessionDirectories();
        ArrayList irrelevantDirectories = new ArrayList();
        for (Object element : oldSessionDirectories) {
            SessionDirectory sessionDirectory = (SessionDirectory) element;
            // Example: cached ids [a, b] and old directories a and c give [c]; an empty cached
            // list keeps every old directory.
            if (!cachedSessionsIds.contains(sessionDirectory.getSessionId())) {
                irrelevantDirectories.add(element);
            }
        }

        ArrayList sessionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(irrelevantDirectories, 10));
        for (Object element : irrelevantDirectories) {
            sessionIds.add(((SessionDirectory) element).getSessionId());
        }
        Logs.debug("[Monitoring] Deduced irrelevant directories " + sessionIds, "IBG-SR");
        return irrelevantDirectories;
    }
}
