package com.instabug.library.internal.storage.cache.dbv2.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * One link of a database's migration chain: it brings the database to its version and hands on to
 * the next link.
 */
public abstract class DbMigration {
    public final SQLiteDatabase db;

    public DbMigration(SQLiteDatabase db) {
        this.db = db;
    }

    public abstract int getVersion();

    /** The link after this one, or null at the chain's end. */
    public abstract DbMigration getNextMigration();

    public abstract void migrate();

    /**
     * Runs each link whose version is newer than the database's old version, in the chain's order;
     * a failing link throws and the links after it don't run.
     */
    public final void migrate(int oldVersion) {
        if (oldVersion < getVersion()) {
            migrate();
        }
        DbMigration next = getNextMigration();
        if (next != null) {
            next.migrate(oldVersion);
        }
    }

    /** Runs a step in one transaction: a step that throws leaves the database as it was. */
    protected final void runStep(Runnable step) {
        db.beginTransaction();
        try {
            step.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
