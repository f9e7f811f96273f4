package callback;

import com.symero.planyourgramScheduler.screens.googleDrive.DriveFileItem;

import java.util.List;

/**
 * Receives the Drive files of a listing or a search as they are fetched: a batch each time more than 400
 * have been collected, and the rest (possibly none) once the listing ends.
 */
public interface FilesFetchedCallback {
    void invoke(List<DriveFileItem> files);
}
