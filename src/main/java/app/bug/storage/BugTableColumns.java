/*
 * Defines each column of the bug table as a static constant: a kotlin Pair holding the column name
 * and a boolean flag.
 */
package app.bug.storage;

import kotlin.Pair;

/**
 * Abstract and holding only static fields, it is never instantiated directly and serves purely as
 * a constant holder.
 */
public abstract class BugTableColumns {

    /**
     * The Pair's first value is the column name; its second is true here and for bug_state,
     * temporary_server_token, type, categories_list and view_hierarchy, and false for the rest.
     */
    public final static Pair idColumn = new Pair("id", true);
    public final static Pair messageColumn = new Pair("message", false);
    public final static Pair bugStateColumn = new Pair("bug_state", true);
    public final static Pair temporaryServerTokenColumn = new Pair("temporary_server_token", true);
    public final static Pair typeColumn = new Pair("type", true);
    public final static Pair categoriesListColumn = new Pair("categories_list", true);
    public final static Pair viewHierarchyColumn = new Pair("view_hierarchy", true);
    /**
     * Separate from the bug_state column above; both are declared as distinct columns.
     */
    public final static Pair stateColumn = new Pair("state", false);
    public final static Pair connectionErrorColumn = new Pair("connection_error", false);
    public final static Pair actionableConsentColumn = new Pair("actionable_consent", false);
    public final static Pair initialFrustratingExperienceIdColumn = new Pair("initial_frustrating_experience_id", false);
    public final static Pair backendFrustratingExperienceIdColumn = new Pair("backend_frustrating_experience_id", false);
}
