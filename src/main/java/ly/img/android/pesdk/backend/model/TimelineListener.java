/*
 * Callback that is handed a TrimmableMediaSource through onPartChanged.
 */
package ly.img.android.pesdk.backend.model;

public interface TimelineListener {
    void onPartChanged(TrimmableMediaSource sourceInfo);
}
