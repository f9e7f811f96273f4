package com.symero.planyourgramScheduler.screens.dropbox;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel;
import com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.DropboxFolderBinding;
import app.dropbox.DropboxFilesAdapter;
import app.dropbox.DropboxFilesLoadTask;
import app.dropbox.FileDownloadTask;
import dropboxclient.CollectionUtils;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Import from Dropbox: lists the signed-in user's Dropbox folder by folder (images, videos and folders, as the
 * media filter allows), downloads a tapped file into the app's Pictures directory and, once the user confirms,
 * hands it to the container service as a new post of the sheet's container type (DownloadCompleteAction).
 * Opened by the upload sheet through DropboxFilesContract, with the extras of createIntent.
 */
public final class DropboxFilesActivity extends DropboxActivityBase {

    public static final DropboxFilesCompanion Companion = new DropboxFilesCompanion();
    public static final DropboxFilesCompanion companion = Companion;

    /** What can be done with a Dropbox file, with the permissions it needs and its request code. */
    public enum FileAction {
        UPLOAD(Manifest.permission.READ_EXTERNAL_STORAGE),
        DOWNLOAD(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        private final String[] permissions;

        FileAction(String... permissions) {
            this.permissions = permissions;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public int getCode() {
            return ordinal();
        }
    }

    /** Which files the list shows. */
    public enum MediaFilterParams {
        PHOTOS, VIDEOS, ALL
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private UploadLimitationViewModel viewModel;
    /** Adds the downloaded file to the existing container the sheet was opened for (selectedIndex). */
    public ImagePickerController imagePickerController;
    private DropboxFolderBinding binding;
    public DropboxFilesAdapter adapter;

    /** The folder listed, "" for the root. */
    public String remotePath = "";
    public MediaFilterParams mediaFilterParams = MediaFilterParams.ALL;
    public FileMetadata selectedFile;
    public File pendingFile;
    public boolean isCancelled;
    public int downloadedCount;
    public int selectedIndex = -1;

    // From the extras: the container type, the account's platform, the uploads left and the videos left, where
    // the post goes (placeholder, collection) and whether the screen closes with its result.
    public ContainerType mediaType = ContainerType.POST;
    public ContainerType mediaTypes = ContainerType.POST;
    public String mediaFilter = "";
    public String postId;
    public String pageId;
    public String captionText;
    public int totalCount;
    public int maxMediaCount = Integer.MAX_VALUE;
    public boolean finishOnResult = true;
    public Bundle resultIntentBundle = ResultBundleFactory.INSTANCE.invoke();

    public static Intent createIntent(Context context, String containerType, String accountPlatform, int totalCount,
                                      boolean isCalendarSelectionTypeGlobal, boolean finishOnDemand, Integer containerId,
                                      MediaFilterParams mediaFilterParams, String placeholderTargetId, String collectionId,
                                      int videoScheduledLimitCount) {
        Bundle extras = new Bundle();
        extras.putString("CONTAINER_TYPE", containerType);
        extras.putString("ACCOUNT_PLATFORM", accountPlatform);
        extras.putInt("TOTAL_COUNT", totalCount);
        extras.putBoolean("IS_GLOBAL_LAUNCH", isCalendarSelectionTypeGlobal);
        extras.putBoolean("FINISH_ON_DEMAND", finishOnDemand);
        if (containerId != null) {
            extras.putInt("CONTAINER_ID", containerId);
        }
        extras.putSerializable("MEDIA_FILTER_PARAMS", mediaFilterParams);
        extras.putString("PLACEHOLDER_TARGET_ID", placeholderTargetId);
        extras.putString("COLLECTION_ID", collectionId);
        extras.putInt("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", videoScheduledLimitCount);
        return new Intent(context, DropboxFilesActivity.class).putExtras(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dropbox_folder);
        binding = (DropboxFolderBinding) new ActivityBindingFactory().invoke(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UploadLimitationViewModel.class);
        getLifecycle().addObserver(viewModel);
        imagePickerController = new ViewModelProvider(this, viewModelFactory).get(ImagePickerController.class);
        imagePickerController.getPickedFiles().observe(this, new UploadStartAction(this)::invoke);
        imagePickerController.getVideoWarnings().observe(this, new VideoCarouselWarningAction(this)::invoke);
        Intent intent = getIntent();
        String type = intent.getStringExtra("CONTAINER_TYPE");
        for (ContainerType containerType : ContainerType.values()) {
            if (containerType.getType().equals(type)) {
                mediaType = containerType;
                mediaTypes = containerType;
            }
        }
        postId = intent.getStringExtra("ACCOUNT_PLATFORM");
        mediaFilter = postId == null ? "" : postId;
        pageId = intent.getStringExtra("PLACEHOLDER_TARGET_ID");
        captionText = intent.getStringExtra("COLLECTION_ID");
        totalCount = intent.getIntExtra("TOTAL_COUNT", 0);
        selectedIndex = intent.getIntExtra("CONTAINER_ID", -1);
        maxMediaCount = intent.getIntExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", Integer.MAX_VALUE);
        finishOnResult = intent.getBooleanExtra("FINISH_ON_DEMAND", true);
        if (intent.getSerializableExtra("MEDIA_FILTER_PARAMS") != null) {
            mediaFilterParams = (MediaFilterParams) intent.getSerializableExtra("MEDIA_FILTER_PARAMS");
        }

        adapter = new DropboxFilesAdapter(this);
        binding.recyclerFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerFiles.setAdapter(adapter);
        binding.textDropboxDone.setOnClickListener(new FileActionClickListener(this, 0));
        binding.textDropboxLogout.setOnClickListener(new FileActionClickListener(this, 1));
        binding.searchEdit.addTextChangedListener(new SearchClearWatcher(binding, 0));
        binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        binding.searchClear.setOnClickListener(new KeyboardHidingClickListener(this, binding));
    }

    public DropboxFolderBinding getBinding() {
        return binding;
    }

    public UploadLimitationViewModel getViewModel() {
        return viewModel;
    }

    /** Signed in: lists the folder shown (on the thread pool, as the search, so it does not queue behind other AsyncTasks). */
    @Override
    public void onTokenSaved() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.dropbox_file_activity_loading));
        dialog.setCancelable(false);
        dialog.show();
        new DropboxFilesLoadTask(CollectionUtils.savedSession(), new TaskCallback(this, dialog))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{remotePath});
    }

    /** The search's clear button: the field is emptied and the folder shown is listed again. */
    public void clearSearch() {
        binding.searchEdit.setText("");
        binding.searchEdit.clearFocus();
        binding.emptySearchFoundLayout.setVisibility(android.view.View.GONE);
        binding.recyclerFiles.setVisibility(android.view.View.VISIBLE);
        onTokenSaved();
    }

    /** A folder tapped in the list is listed next. */
    public void openFolder(FolderMetadata folder) {
        remotePath = folder.getPathLower();
        onTokenSaved();
    }

    public void performFileAction(FileAction action) {
        if (FileActionSwitchMap.$SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$FileAction[action.ordinal()] == 2) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.dropbox_file_activity_loading));
            dialog.setCancelable(false);
            dialog.show();
            isCancelled = false;
            new FileDownloadTask(this, CollectionUtils.savedSession(), new DownloadCallback(this, dialog, selectedFile))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FileMetadata[]{selectedFile});
        }
    }

    /** The answer to a permission request of a file action, matched on the action's code; only a grant goes on with the file. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (FileAction action : FileAction.values()) {
            if (action.getCode() == requestCode && selectedFile != null && grantResults.length > 0
                    && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                new DropboxFileChooser(this).handleFile(selectedFile);
            }
        }
    }

    /** An image or a video file, by its name's extension. */
    public static boolean isSupportedFile(FileMetadata file) {
        return isImagePath(file.getName()) || isVideoFile(file.getName());
    }

    public static boolean isVideoFile(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MediaUtils.getFileExtension(path));
        return type != null && type.startsWith("video/");
    }

    public static boolean isImagePath(String path) {
        return MediaUtils.isImagePath(path);
    }

    /** Left out of the photos: a video. */
    public static boolean isExcluded(String path) {
        return isVideoFile(path);
    }

    /** Folders first, then files, each by name. */
    public static List sortEntries(List entries) {
        List<Metadata> sorted = new ArrayList<>((List<Metadata>) entries);
        sorted.sort(Comparator.comparing((Metadata entry) -> !(entry instanceof FolderMetadata))
                .thenComparing(entry -> entry.getName().toLowerCase()));
        return sorted;
    }

    public static List toMetadataList(List<SearchMatch> matches) {
        List<Metadata> list = new ArrayList<>();
        if (matches != null) {
            for (SearchMatch match : matches) {
                list.add(match.getMetadata());
            }
        }
        return list;
    }

    public static void showError(DropboxFilesActivity activity) {
        ToastUtils.INSTANCE.show(activity.getApplicationContext(), activity.getString(R.string.dropbox_file_activity_error_download));
    }

    public static void onSearchFailed(DropboxFilesActivity activity) {
        showError(activity);
    }
}
