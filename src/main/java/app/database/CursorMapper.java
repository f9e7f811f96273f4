/*
 * Contract for turning a database Cursor into a list of results.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;

public interface CursorMapper {
    ArrayList mapCursor(Cursor cursor);
}
