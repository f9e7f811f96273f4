package callback;

import com.picker.model.Image;

/**
 * A click on a picked item of the image picker's strip (the adapter's item and remove handlers).
 */
public interface ImageCallback {
    void invoke(Image image);
}
