/*
 * Stand-in for the image picker library's picker fragment (relocated package, no registry has it):
 * a grid of the device's photos (and videos, as configured) read from the MediaStore; a tap selects
 * or unselects an item, up to the configured limit, and each change is told to the interaction
 * listener; done hands the selection to it. The camera entries start the device's camera.
 */
package imagepicker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.picker.features.ImagePickerConfig;
import com.picker.features.fileloader.DefaultImageFileLoader;
import com.picker.features.imageloader.ImageType;
import com.picker.model.Image;
import com.picker.view.SquareFrameLayout;

import java.util.ArrayList;
import java.util.List;

import listener.PickerInteractionListener;
import logging.PickerLogger;
import pickeradapter.SelectionUpdate;

/**
 * Loading waits on the read permissions (the two media ones from API 33, else external storage):
 * if all are granted the grid loads, and a refusal asks the listener to open the app settings.
 * Every tap goes through GridAdapter.mutateSelection. It re-titles the screen (count/limit, or the
 * configured title in mode 1 or with nothing selected) and hands the listener a copy of the
 * selection. The camera permission's answer comes back under RC_CAPTURE and, if granted, starts
 * the capture.
 */
public class ImagePickerFragment extends Fragment {
    public static final int RC_CAPTURE = 2000;
    private static final int RC_PERMISSIONS = 23;

    public PickerInteractionListener interactionListener;
    public RecyclerViewManager recyclerViewManager;
    public final Presenter presenter = new Presenter();
    public final PickerLogger logger = PickerLogger.getInstance();
    private ImagePickerConfig config;

    public ImagePickerConfig getBaseConfig() {
        if (config == null) {
            Bundle args = getArguments();
            config = args == null ? null : args.getParcelable("ImagePickerConfig");
            if (config == null) {
                config = new ImagePickerConfig();
            }
        }
        return config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        GridAdapter adapter = new GridAdapter(this);
        grid.setAdapter(adapter);
        recyclerViewManager = new RecyclerViewManager(grid, adapter);
        return grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] permissions = readPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, RC_PERMISSIONS);
                return;
            }
        }
        loadData();
    }

    private String[] readPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RC_PERMISSIONS) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                loadData();
            } else {
                logger.log("Read permission is not granted");
                if (interactionListener != null) {
                    interactionListener.openAppSettings();
                }
            }
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureImage();
        }
    }

    private void loadData() {
        ImagePickerConfig config = getBaseConfig();
        new DefaultImageFileLoader(requireContext()).loadDeviceImages(config.includeVideo, config.onlyVideo, images -> {
            if (recyclerViewManager != null) {
                recyclerViewManager.gridController.selectionHolder.imageAdapter.setImages(images);
                updateTitle();
            }
        }, error -> {
            if (interactionListener != null) {
                interactionListener.onError(error);
            }
        });
    }

    void onSelectionChanged(List<Image> selected) {
        updateTitle();
        if (interactionListener != null) {
            interactionListener.showImages(new ArrayList<>(selected));
        }
    }

    private void updateTitle() {
        if (interactionListener == null || recyclerViewManager == null) {
            return;
        }
        ImagePickerConfig config = getBaseConfig();
        int count = recyclerViewManager.gridController.selectionHolder.imageAdapter.selectedImages.size();
        String title = config.imageTitle == null ? "" : config.imageTitle;
        if (count > 0) {
            title = config.mode == 1 ? title : count + "/" + config.limit;
        }
        interactionListener.setTitle(title);
    }

    /** Nothing of the picker's own to go back to: the screen goes back. */
    public boolean handleBack() {
        return false;
    }

    public boolean isShowDoneButton() {
        return recyclerViewManager != null && !recyclerViewManager.gridController.selectionHolder.imageAdapter.selectedImages.isEmpty();
    }

    public void onDone() {
        if (recyclerViewManager == null || interactionListener == null) {
            return;
        }
        ArrayList<Image> selected = new ArrayList<>(recyclerViewManager.gridController.selectionHolder.imageAdapter.selectedImages);
        interactionListener.finishPickImages(new Intent().putParcelableArrayListExtra("selectedImages", selected), selected);
    }

    public void captureImage() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissions();
            return;
        }
        Intent intent = presenter.getCameraModule().getCameraIntent(requireContext());
        if (intent != null) {
            startActivityForResult(intent, RC_CAPTURE);
        }
    }

    public void requestCameraPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // What the camera took is in the MediaStore now.
        if ((requestCode == RC_CAPTURE || requestCode == 2001) && resultCode == android.app.Activity.RESULT_OK) {
            loadData();
        }
    }

    public static final class Presenter {
        private final CameraModule cameraModule = new CameraModule();

        public CameraModule getCameraModule() {
            return cameraModule;
        }
    }

    /** The device's camera app, for a photo or a video of at most the given length (ms; none if not positive). */
    public static final class CameraModule {
        public Intent getCameraIntent(Context context) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
        }

        public Intent getVideoCameraIntent(Context context, ImagePickerConfig config, int maxDurationMs) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (maxDurationMs > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMs / 1000);
            }
            return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
        }
    }

    public static final class RecyclerViewManager {
        public final RecyclerView recyclerView;
        public final GridController gridController;

        RecyclerViewManager(RecyclerView recyclerView, GridAdapter adapter) {
            this.recyclerView = recyclerView;
            this.gridController = new GridController(new SelectionHolder(adapter));
        }
    }

    public static final class GridController {
        public final SelectionHolder selectionHolder;

        GridController(SelectionHolder selectionHolder) {
            this.selectionHolder = selectionHolder;
        }
    }

    public static final class SelectionHolder {
        public final GridAdapter imageAdapter;

        SelectionHolder(GridAdapter imageAdapter) {
            this.imageAdapter = imageAdapter;
        }
    }

    /** The grid: a tap selects an item (in single mode, instead of the one selected) or unselects it. */
    public static final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ImagePickerFragment fragment;
        public final List<Image> images = new ArrayList<>();
        public final List<Image> selectedImages = new ArrayList<>();

        GridAdapter(ImagePickerFragment fragment) {
            this.fragment = fragment;
        }

        void setImages(List<Image> loaded) {
            images.clear();
            images.addAll(loaded);
            notifyDataSetChanged();
        }

        public void mutateSelection(Runnable update) {
            update.run();
            fragment.onSelectionChanged(selectedImages);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Image image = images.get(position);
            ImageView view = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            PickerComponentHolder.getInstance().imageLoader.loadImage(image.getPath(), view, ImageType.GALLERY);
            boolean selected = selectedImages.contains(image);
            holder.itemView.setAlpha(selected ? 0.5f : 1f);
            holder.itemView.setOnClickListener(v -> onTap(image));
        }

        private void onTap(Image image) {
            int index = selectedImages.indexOf(image);
            if (index >= 0) {
                mutateSelection(new SelectionUpdate(this, image, index, 0));
                return;
            }
            ImagePickerConfig config = fragment.getBaseConfig();
            if (config.mode == 1 && !selectedImages.isEmpty()) {
                selectedImages.clear();
            } else if (selectedImages.size() >= config.limit) {
                return;
            }
            mutateSelection(new SelectionUpdate(this, image, -1, 1));
        }
    }
}
