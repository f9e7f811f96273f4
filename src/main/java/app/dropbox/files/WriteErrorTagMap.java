/*
 * Maps each WriteError.Tag ordinal to a fixed case number from 1 to 8, so a switch can branch on a
 * stable number rather than on the enum's ordinal.
 */
package app.dropbox.files;

import com.dropbox.core.v2.files.WriteError;

// Switch lookup table from WriteError.Tag constants to case numbers.
public abstract class WriteErrorTagMap {
    /**
     * The array is sized to the tag count of the enum loaded at run time, and any tag not set
     * below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag = new int[WriteError.Tag.values().length];

    static {
        // Each entry sits in its own try so that, if the WriteError enum present at run time lacks
        // one constant, only that entry stays 0 and the rest are still filled in.
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.MALFORMED_PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.NO_WRITE_PERMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.INSUFFICIENT_SPACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.DISALLOWED_NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.TEAM_FOLDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.TOO_MANY_WRITE_OPERATIONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.OTHER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
