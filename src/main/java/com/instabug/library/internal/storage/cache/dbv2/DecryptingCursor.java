/*
 * Wraps another Cursor and forwards almost every call to it unchanged. The exceptions are the
 * string and numeric getters: they read the stored text, decrypt it with EncryptionHelper and, for
 * numbers, parse the result. Position, movement, observers, extras and closing all act on the
 * wrapped cursor, so closing this wrapper closes that cursor too.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import encryption.EncryptionHelper;

// Decrypts values read through the typed getters; unparsable numbers read as 0
public final class DecryptingCursor implements Cursor {

    /**
     * The wrapped cursor. The wrapper keeps no state of its own, so its current row is always the
     * wrapped cursor's row.
     */
    public final Cursor cursor;

    public DecryptingCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void close() {
        this.cursor.close();
    }

    @Override
    public final void copyStringToBuffer(int columnIndex, CharArrayBuffer charArrayBuffer) {
        this.cursor.copyStringToBuffer(columnIndex, charArrayBuffer);
    }

    @Override
    public final void deactivate() {
        this.cursor.deactivate();
    }

    @Override
    public final byte[] getBlob(int columnIndex) {
        // Blobs are returned exactly as stored, without decryption.
        return this.cursor.getBlob(columnIndex);
    }

    @Override
    public final int getColumnCount() {
        return this.cursor.getColumnCount();
    }

    @Override
    public final int getColumnIndex(String columnName) {
        return this.cursor.getColumnIndex(columnName);
    }

    @Override
    public final int getColumnIndexOrThrow(String columnName) {
        return this.cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public final String getColumnName(int columnIndex) {
        return this.cursor.getColumnName(columnIndex);
    }

    @Override
    public final String[] getColumnNames() {
        return this.cursor.getColumnNames();
    }

    @Override
    public final int getCount() {
        return this.cursor.getCount();
    }

    @Override
    public final double getDouble(int columnIndex) {
        double d;
        // Reads the column with getString rather than getDouble, because ContentValuesBuilder
        // writes every value as text. If decrypt returns null, the result is 0.0.
        String decrypted = EncryptionHelper.decrypt(2, this.cursor.getString(columnIndex));
        if (decrypted == null) {
            return 0.0d;
        }
        try {
            // Example: decrypted "3.5" gives 3.5, while "abc" throws NumberFormatException and
            // gives 0.0. A stored zero and an unreadable value therefore look the same.
            d = Double.parseDouble(decrypted);
        } catch (NumberFormatException ignored) {
            d = 0.0d;
        }
        return d;
    }

    @Override
    public final Bundle getExtras() {
        return this.cursor.getExtras();
    }

    @Override
    public final float getFloat(int columnIndex) {
        String decrypted = EncryptionHelper.decrypt(2, this.cursor.getString(columnIndex));
        if (decrypted == null) {
            return 0.0f;
        }
        try {
            // Example: "1e3" parses to 1000.0f, and text that is not a float gives 0.0f.
            return Float.parseFloat(decrypted);
        } catch (NumberFormatException ignored) {
            return 0.0f;
        }
    }

    @Override
    public final int getInt(int columnIndex) {
        String decrypted = EncryptionHelper.decrypt(2, this.cursor.getString(columnIndex));
        if (decrypted == null) {
            return 0;
        }
        try {
            // Example: "42" gives 42. Both "42.0" and "3000000000", which exceeds the int range,
            // fail to parse and give 0 rather than a truncated number.
            return Integer.parseInt(decrypted);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    @Override
    public final long getLong(int columnIndex) {
        long value;
        String decrypted = EncryptionHelper.decrypt(2, this.cursor.getString(columnIndex));
        if (decrypted == null) {
            return 0;
        }
        try {
            // Example: "9223372036854775808", one past Long.MAX_VALUE, fails to parse and reads as
            // 0.
            value = Long.parseLong(decrypted);
        } catch (NumberFormatException ignored) {
            value = 0;
        }
        return value;
    }

    @Override
    public final Uri getNotificationUri() {
        return this.cursor.getNotificationUri();
    }

    @Override
    public final int getPosition() {
        return this.cursor.getPosition();
    }

    @Override
    public final short getShort(int columnIndex) {
        String decrypted = EncryptionHelper.decrypt(2, this.cursor.getString(columnIndex));
        if (decrypted == null) {
            return 0;
        }
        try {
            // Values outside -32768 to 32767, such as "40000", give 0 instead of wrapping around.
            return Short.parseShort(decrypted);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    @Override
    public final String getString(int columnIndex) {
        // Unlike the numeric getters, this returns decrypt's result directly, so a null from
        // decrypt comes back as null.
        String string = this.cursor.getString(columnIndex);
        return EncryptionHelper.decrypt(2, string);
    }

    @Override
    public final int getType(int columnIndex) {
        return this.cursor.getType(columnIndex);
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return this.cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public final boolean isAfterLast() {
        return this.cursor.isAfterLast();
    }

    @Override
    public final boolean isBeforeFirst() {
        return this.cursor.isBeforeFirst();
    }

    @Override
    public final boolean isClosed() {
        return this.cursor.isClosed();
    }

    @Override
    public final boolean isFirst() {
        return this.cursor.isFirst();
    }

    @Override
    public final boolean isLast() {
        return this.cursor.isLast();
    }

    @Override
    public final boolean isNull(int columnIndex) {
        // Checks the stored value, not the decrypted one.
        return this.cursor.isNull(columnIndex);
    }

    @Override
    public final boolean move(int offset) {
        // Movement is delegated directly, and the getters above read whichever row the wrapped
        // cursor is on.
        return this.cursor.move(offset);
    }

    @Override
    public final boolean moveToFirst() {
        return this.cursor.moveToFirst();
    }

    @Override
    public final boolean moveToLast() {
        return this.cursor.moveToLast();
    }

    @Override
    public final boolean moveToNext() {
        return this.cursor.moveToNext();
    }

    @Override
    public final boolean moveToPosition(int position) {
        return this.cursor.moveToPosition(position);
    }

    @Override
    public final boolean moveToPrevious() {
        return this.cursor.moveToPrevious();
    }

    @Override
    public final void registerContentObserver(ContentObserver contentObserver) {
        this.cursor.registerContentObserver(contentObserver);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.cursor.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final boolean requery() {
        return this.cursor.requery();
    }

    @Override
    public final Bundle respond(Bundle bundle) {
        return this.cursor.respond(bundle);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        this.cursor.setExtras(bundle);
    }

    @Override
    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        this.cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public final void unregisterContentObserver(ContentObserver contentObserver) {
        this.cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
