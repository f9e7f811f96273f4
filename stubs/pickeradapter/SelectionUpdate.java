/*
 * Stand-in for the image picker library's selection change (relocated package, no registry has it):
 * run by the grid adapter's mutateSelection; kind 0 takes the item out of the selection.
 */
package pickeradapter;

import com.picker.model.Image;

import imagepicker.ImagePickerFragment;

public final class SelectionUpdate implements Runnable {
    private final ImagePickerFragment.GridAdapter adapter;
    private final Image image;
    private final int position;
    private final int kind;

    public SelectionUpdate(ImagePickerFragment.GridAdapter adapter, Image image, int position, int kind) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (position >= 0 && position < adapter.selectedImages.size()) {
                adapter.selectedImages.remove(position);
            } else {
                adapter.selectedImages.remove(image);
            }
        } else {
            adapter.selectedImages.add(image);
        }
        adapter.notifyDataSetChanged();
    }
}
