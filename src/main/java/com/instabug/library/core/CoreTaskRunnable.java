/*
 * Runs one of three jobs picked by an integer type. The shared payload is cast to whatever that
 * job needs, so a type must come with a matching payload or run throws ClassCastException. Type 0
 * runs the payload as a Runnable. Type 1 takes a collection of retention targets, lists the logs
 * directory files for each, selects those the logs policy marks expired (or all of them), and
 * hands the result to one DataRetentionTask. Any other type upserts a UserAttribute and trims the
 * attribute table inside one transaction.
 */
package com.instabug.library.core;

import android.content.Context;

import com.instabug.fatalhangs.configuration.FileLister;
import com.instabug.library.InstabugContext;
import com.instabug.library.internal.dataretention.core.DataRetentionTask;
import com.instabug.library.internal.dataretention.core.RetentionPolicy;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.InstabugUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import attributes.PurchaseUtils;
import cleanup.CleanupRequest;
import app.handler.SqlDatabase;
import app.retention.FileHolder;
import database.DatabaseProvider;
import fileinfo.FileTimeUtils;
import retention.RetentionSource;
import retention.RetentionTarget;
import retentionfiles.DirectoryRetentionSource;
import storage.DiskUtils;
import app.task.TaskRunnable;

public final class CoreTaskRunnable implements TaskRunnable {
    /**
     * Selects the branch in run: 0 for a Runnable, 1 for retention cleanup, anything else for the
     * attribute upsert.
     */
    public final int taskType;

    /**
     * A Runnable, a collection of RetentionTarget or a UserAttribute, matching taskType.
     */
    public final Object payload;

    public CoreTaskRunnable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object value = this.payload;
        switch (type) {
            case 0:
                ((Runnable) value).run();
                return;
            case 1:
                // Collects the expired files of every retention target and deletes them
                chat.ui.DynamicTask dynamicTask = new chat.ui.DynamicTask(4);
                // Targets are copied into the Set held by the DynamicTask payload, so equal
                // targets are processed only once.
                for (RetentionTarget retentionTarget : (Collection<RetentionTarget>) value) {
                    ((Set) dynamicTask.payload).add(retentionTarget);
                }
                Set targets = (Set) dynamicTask.payload;
                LinkedList filesToDelete = new LinkedList<>();
                for (RetentionTarget target : (Set<RetentionTarget>) targets) {
                    LinkedList targetFiles = new LinkedList<>();
                    // Without an application context no source is built, and this target adds no
                    // files.
                    Context context = InstabugContext.getApplicationContext();
                    DirectoryRetentionSource logsSource;
                    if (context == null) {
                        logsSource = null;
                    } else {
                        String absolutePath = DiskUtils.getLogsDirectory(context).getAbsolutePath();
                        RetentionPolicy logsPolicy = RetentionPolicy.LOGS;
                        logsSource = new DirectoryRetentionSource(absolutePath, logsPolicy);
                    }
                    // The iterator covers zero or one source: the logs directory, and only when a
                    // context exists.
                    for (Iterator iterator = (logsSource == null ? Collections.emptyList() : Collections.singleton(logsSource))
                            .iterator(); iterator.hasNext();) {
                        RetentionSource source = (RetentionSource) iterator.next();
                        DirectoryRetentionSource directorySource = (DirectoryRetentionSource) source;
                        FileLister fileLister = new FileLister();
                        String sourcePath = directorySource.path;
                        CleanupRequest request = new CleanupRequest(fileLister, sourcePath);
                        String directoryPath = (String) request.path;
                        LinkedList directoryFiles = new LinkedList<>();
                        try {
                            File directory = new File(directoryPath);
                            File[] children = directory.listFiles();
                            // A missing directory or a null listing leaves the list empty instead
                            // of failing.
                            if (directory.exists() && children != null) {
                                for (File child : children) {
                                    directoryFiles.add(new FileHolder(child));
                                }
                            }
                        } catch (Exception e) {
                            // An exception while listing is logged, and the files gathered so far
                            // are still used.
                            InstabugUtils.logErrorWithException("IBG-Core", "Error while getting files to delete", e);
                        }
                        RetentionPolicy policy = directorySource.policy;
                        LinkedList selectedFiles;
                        // When the policy says delete all, every listed file is selected
                        // regardless of its age.
                        if (policy.shouldDeleteAll()) {
                            selectedFiles = RetentionTarget.toDeletionList(directoryFiles);
                        } else {
                            // Age is the current time minus the creation time, and the comparison
                            // is strict: with maxAge 1000, a file aged 1001 is selected and one
                            // aged exactly 1000 is kept.
                            long maxAge = policy.getMaxAge();
                            LinkedList expiredFiles = new LinkedList<>();
                            for (FileHolder retentionFile : (LinkedList<FileHolder>) directoryFiles) {
                                File file = retentionFile.file;
                                long creationTime = FileTimeUtils.getCreationTime(file);
                                // Falls back to the last modification time when no creation time is known
                                if ((creationTime == -1L ? TimeUtils.currentTimeMillis() - file.lastModified()
                                        : TimeUtils.currentTimeMillis() - creationTime) > maxAge) {
                                    expiredFiles.add(retentionFile);
                                }
                            }
                            // The HashSet drops equal holders before conversion, so the expired
                            // files do not keep their listing order.
                            selectedFiles = RetentionTarget.toDeletionList(new HashSet<>(expiredFiles));
                        }
                        targetFiles.addAll(selectedFiles);
                    }
                    filesToDelete.addAll(targetFiles);
                }
                // The files of all targets go to a single DataRetentionTask, which is executed
                // even when the list is empty.
                new DataRetentionTask(filesToDelete, 0).execute();
                return;
            default:
                // Inserts the attribute, or updates it when the insert fails
                UserAttribute userAttribute = (UserAttribute) value;
                // Locking on PurchaseUtils.class makes concurrent attribute writes from these
                // tasks run one at a time.
                synchronized (PurchaseUtils.class) {
                    SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
                    database.beginTransaction();
                    try {
                        // An insert result of -1 means the row was not added, so the existing
                        // attribute is updated instead.
                        if (database.insert("user_attributes_table", PurchaseUtils.toValues(userAttribute)) == -1) {
                            PurchaseUtils.update(userAttribute);
                        }
                        com.instabug.library.tracking.ActivityTracker activityTracker = com.instabug.library.internal.servicelocator.ServiceLocator.activityTracker;
                        // The trim runs in the same transaction as the upsert, so both are marked
                        // successful together.
                        PurchaseUtils.trimTo(100);
                        // This is reached only if the insert, update and trim all return without
                        // throwing; endTransaction in finally runs either way.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        synchronized (database) {}
                    }
                }
                return;
        }
    }

    /**
     * Builds a type 1 task. With no extra targets the payload is an immutable one-element set;
     * otherwise it is a LinkedList holding the first target followed by the array in order.
     */
    public CoreTaskRunnable(RetentionTarget retentionTarget, RetentionTarget[] retentionTargetArr) {
        this.taskType = 1;
        if (retentionTargetArr.length == 0) {
            this.payload = Collections.singleton(retentionTarget);
            return;
        }
        LinkedList linkedList = new LinkedList();
        this.payload = linkedList;
        linkedList.add(retentionTarget);
        linkedList.addAll(Arrays.asList(retentionTargetArr));
    }
}
