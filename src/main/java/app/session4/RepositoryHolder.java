/*
 * Built from a repository but keeps nothing of it, only rejecting a null argument;
 * SyriVexCleanupTask removes instances from a listeners collection.
 */
package app.session4;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {

    public RepositoryHolder(com.instabug.library.sessionprofiler.c_2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
