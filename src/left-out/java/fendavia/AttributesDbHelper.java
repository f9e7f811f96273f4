package fendavia;

import app.core.TaskHolder;

public final class AttributesDbHelper {

    public final TaskHolder database;

    public AttributesDbHelper() {
        TaskHolder database = TaskHolder.getInstance();
        this.database = database;
    }
}
