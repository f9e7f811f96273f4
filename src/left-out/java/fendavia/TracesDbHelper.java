package fendavia;

import app.core.TaskHolder;

public final class TracesDbHelper {

    public final TaskHolder database;

    public TracesDbHelper() {
        TaskHolder database = TaskHolder.getInstance();
        this.database = database;
    }
}
