/*
 * Holds the names of three EditorSDKResult.Extra constants as strings, so a equals
 * "SETTINGS_LIST".
 */
package ly.img.android.pesdk.backend.model;

public abstract class d_2 {
    public static final String a = EditorSDKResult.Extra.SETTINGS_LIST.name();
    public static final String b = EditorSDKResult.Extra.SOURCE_URI.name();
    public static final String c = EditorSDKResult.Extra.RESULT_URI.name();
}
