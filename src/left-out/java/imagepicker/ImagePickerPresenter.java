/*
 * Decides whether the picker may add another image, reading mode, limit and selection from the
 * host's RecyclerViewManager, and hands an action group's items to the host.
 */
package imagepicker;

import android.content.Context;
import android.widget.Toast;

import adapter.ImagePickerAdapter;
import com.picker.features.ImagePickerConfig;
import com.symero.planyourgramScheduler.R;
import listeners.ActionListener;
import app.survey.model.ItemGroup;
import recycler.RecyclerViewManager;

public final class ImagePickerPresenter implements ActionListener {

    public final ImagePickerHost host;

    public ImagePickerPresenter(ImagePickerHost host) {
        this.host = host;
    }

    public final boolean canAddImage(boolean isCamera) {
        RecyclerViewManager state = host.recyclerViewManager;
        ImagePickerConfig config = state.config;
        if (config.getMode() == 2) {
            // Mode 2 refuses a non-camera add once the selection has reached the limit: with limit
            // 5 and 5 selected, a gallery add shows a toast and returns false, while a camera add
            // still returns true.
            if ((state.adapter.selectedImages.size() >= config.getLimit()) && !isCamera) {
                Context context = state.context;
                Toast.makeText(context, R.string.ef_msg_limit_images, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (config.getMode() == 1) {
            // In mode 1 an existing selection is updated first, but the add is still allowed.
            if (state.adapter.selectedImages.size() > 0) {
                ImagePickerAdapter adapter = state.adapter;
                adapter.updateSelection(new com.instabug.library.diagnostics.d_2(adapter, 21));
            }
        }
        return true;
    }

    @Override
    public final void onAction(ItemGroup type) {
        host.done(type.items);
    }
}
