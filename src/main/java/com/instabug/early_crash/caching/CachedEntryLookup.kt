package com.instabug.early_crash.caching

import androidx.camera.core.impl.utils.r_2
import com.instabug.bug.OperationWrapper
import com.instabug.library.datahub.FileContentOperation
import com.instabug.library.internal.filestore.Directory
import app.files.ops.FileLimitTrimmer
import app.files.ops.FileOperation
import app.files.ops.FileSelector
import app.files.ops.NewestFileSelector
import app.files.ops.Operation
import app.files.ops.OperationChain
import java.io.File
import org.json.JSONObject
import readers.FileReaders

/** Resolve the single crash entry matching a storage key. */
internal class CachedEntryLookup(
    private val owner: EarlyCrashCache,
    private val entryKey: String,
) : FileSelector {
    // The passed directory is not used; the owner's directory is resolved instead.
    override fun invoke(directory: Any?): File? {
        // Resolves the owner's directory before reading it; without this the first lookup on a
        // fresh owner would always return null.
        located(owner)
        val root = owner.directory ?: return null
        // Returns null when the root or its crash directory cannot be resolved, so callers must
        // handle a missing file.
        return r_2.k0(root)?.getCrashFile(entryKey)
    }
}

/** Ensure the backing directory is resolved lazily only when needed. */
private fun located(owner: EarlyCrashCache) {
    // Only the first call assigns the directory; later calls keep the value already stored, even
    // if it has since been deleted on disk.
    if (owner.directory == null) {
        owner.directory = owner.logger()
    }
}

/** Read JSON content associated with an entry key. */
private class ReadEntryJsonAction(
    private val owner: EarlyCrashCache,
    private val entryKey: String,
) : () -> JSONObject? {
    override fun invoke(): JSONObject? {
        located(owner)
        val root = owner.directory ?: return null
        // The entry is read relative to the crash directory, not the root, so both must resolve
        // before any read is attempted.
        val crashDirectory = r_2.k0(root) ?: return null
        return FileContentOperation(
            CachedEntryLookup(owner, entryKey),
            FileReaders(9)
        ).execute(crashDirectory) as JSONObject?
    }
}

/** Apply [r_2.M] to the crash directory when it is available. */
private class LoadCacheAction(private val owner: EarlyCrashCache) : () -> Unit {
    override fun invoke() {
        located(owner)
        val root = owner.directory ?: return
        val crashDirectory = r_2.k0(root) ?: return
        // Skipped silently when no crash directory exists, so loading an empty cache is a no-op.
        r_2.M(crashDirectory)
    }
}

/** Run the file operation (variant 1) on the file stored under an entry key. */
private class EntryActionRunner(
    private val owner: EarlyCrashCache,
    private val entryKey: String,
) : () -> Unit {
    override fun invoke() {
        located(owner)
        val root = owner.directory ?: return
        val crashDirectory = r_2.k0(root) ?: return
        // The lookup resolves the directory itself, so the entry key alone decides which file is
        // affected.
        FileOperation(CachedEntryLookup(owner, entryKey), 1).execute(crashDirectory)
    }
}

/** Apply the count-based trim operation to the crash directory. */
private class DeleteEntryAction(
    private val owner: EarlyCrashCache,
    private val maxEntries: Int,
) : () -> Unit {
    override fun invoke() {
        located(owner)
        val root = owner.directory ?: return
        val crashDirectory = r_2.k0(root) ?: return
        // Trimming runs only on an existing crash directory; with nothing stored there is nothing
        // to trim.
        FileLimitTrimmer(maxEntries).trim(crashDirectory)
    }
}

/** Materialize the current cache contents as files. */
private class ListEntriesAction(private val owner: EarlyCrashCache) : () -> List<File> {
    override fun invoke(): List<File> {
        located(owner)
        val root = owner.directory ?: return emptyList()
        // A missing root, crash directory or listing all yield an empty list rather than null.
        return r_2.k0(root)?.listFiles()?.map { file -> file.normalize() } ?: emptyList()
    }
}

/** Read the selected crash entry alongside its JSON content. */
private class ReadEntryPairAction(private val owner: EarlyCrashCache) : () -> Pair<File, JSONObject>? {
    override fun invoke(): Pair<File, JSONObject>? {
        located(owner)
        val root = owner.directory ?: return null
        val crashDirectory = r_2.k0(root) ?: return null
        // The newest file is chosen once up front, so the read below targets that same file even
        // if another is written meanwhile.
        val newest = NewestFileSelector.newestFile(crashDirectory) ?: return null
        val payload = FileContentOperation(
            FileSelector { directory -> returnFile(newest, directory as Directory) },
            FileReaders(9)
        ).execute(crashDirectory) as JSONObject?
        return payload?.let { Pair(newest.normalize(), it) }
    }

    /**
     * The selector must accept a directory argument, but the already chosen file is returned
     * regardless of it.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun returnFile(file: File, directory: Directory): File = file
}

/** Write the provided entry under its timestamp, preparing the directory first if it does not exist. */
private class WriteEntryAction(
    private val owner: EarlyCrashCache,
    private val timestamp: Long,
    private val payLoad: JSONObject,
) : () -> Unit {
    override fun invoke() {
        located(owner)
        val root = owner.directory ?: return
        // The root is prepared before writing so that creating the entry file does not fail on a
        // missing directory.
        if (!root.exists()) {
            r_2.Z(root)
        }

        // Entries are keyed by the decimal timestamp, so two writes with the same timestamp target
        // the same file.
        val entryLookup = CachedEntryLookup(owner, timestamp.toString())
        val createOperation = OperationWrapper(FileOperation(entryLookup, 0))
        val writeOperation = FileContentOperation(entryLookup, payLoad)
        // Creation is chained before the content write so the file exists when its content is
        // written.
        val writeAction = OperationWrapper(
            OperationChain(createOperation.operation as Operation, writeOperation, 0)
        )

        (writeAction.operation as Operation).invoke(root)
    }
}
