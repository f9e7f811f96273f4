/*
 * Stand-in for the image picker library's interaction listener (relocated package, no registry has
 * it): what the picker fragment tells the screen that holds it.
 */
package listener;

import android.content.Intent;

import java.util.ArrayList;

public interface PickerInteractionListener {
    void setTitle(String title);

    void finishPickImages(Intent result, ArrayList list);

    void showImages(ArrayList imageList);

    void cancel();

    void onError(Throwable exception);

    void openAppSettings();
}
