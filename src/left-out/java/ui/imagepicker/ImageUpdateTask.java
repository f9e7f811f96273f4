/*
 * A Runnable that applies one selection change to the adapter's list and asks the adapter to
 * rebind the affected cell.
 */
package ui.imagepicker;

import com.picker.model.Image;

public final class ImageUpdateTask implements Runnable {
    public final Image image;
    public final int position;
    public final ImageAdapter adapter;
    /**
     * Action 1 adds; action 0 and any other value remove. ImageClickListener passes 1 for select
     * and 2 for deselect.
     */
    public final int action;

    public ImageUpdateTask(ImageAdapter imageAdapter, Image image, int position, int action) {
        this.action = action;
        this.adapter = imageAdapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (action) {
            // Removal uses the Image object's equals, not its path. A negative position skips both
            // the cell refresh and the presenter call.
            case 0:
                adapter.selectedImages.remove(image);
                if (position >= 0) {
                    adapter.notifyItemChanged(position);
                    adapter.selectionManager.canAddImage(false);
                }
                break;
            case 1:
                adapter.selectedImages.add(image);
                adapter.notifyItemChanged(position);
                break;
            // The default case removes and refreshes the cell without asking the presenter, unlike
            // case 0.
            default:
                adapter.selectedImages.remove(image);
                adapter.notifyItemChanged(position);
                break;
        }
    }
}
