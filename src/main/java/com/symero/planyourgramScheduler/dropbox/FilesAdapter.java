/*
 * Shows a Dropbox folder listing in a RecyclerView, one row per Metadata entry with its name and
 * an icon, and reports taps to a Callback. setFiles replaces the whole list and redraws it. Each
 * MetadataViewHolder keeps the entry it was last bound to, so a click can be sent as a folder or a
 * file. Image and video files get a thumbnail through the supplied Picasso using
 * FileThumbnailRequestHandler URIs; folders and other files show a folder drawable.
 */
package com.symero.planyourgramScheduler.dropbox;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter for displaying Dropbox folder entries.  This displays a list of folders and files in
 * a file/root hierarchy and needs to be supplied a list of {@link Metadata} entries to display.
 */
public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.MetadataViewHolder> {

    public interface Callback {
        void onFolderClicked(FolderMetadata folder);
        void onFileClicked(FileMetadata file);
    }

    /**
     * Copies the entries into an unmodifiable list, so later changes to the caller's list do not
     * show until setFiles is called again.
     */
    public void setFiles(List<Metadata> entries) {
        mFiles = Collections.unmodifiableList(new ArrayList<>(entries));
        notifyDataSetChanged();
    }

    private final Callback mCallback;
    private final Picasso mPicasso;
    /**
     * Null until setFiles is first called; getItemCount returns 0 in that state.
     */
    private List<Metadata> mFiles;

    public FilesAdapter(Picasso picasso, Callback callback) {
        mPicasso = picasso;
        mCallback = callback;
    }

    @Override
    public MetadataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drive_list_item, parent, false);

        return new MetadataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MetadataViewHolder holder, int position) {
        holder.bind(mFiles.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Uses the hash of the lowercase path as the id; RecyclerView reads it only when stable
        // ids are enabled.
        return mFiles.get(position).getPathLower().hashCode();
    }

    @Override
    public int getItemCount() {
        return mFiles == null ? 0 : mFiles.size();
    }

    public class MetadataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mImageView;
        private final TextView mTextView;

        /**
         * Null before the first bind, in which case a click calls neither callback.
         */
        private Metadata mItem;

        public MetadataViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.item_icon);
            mTextView = itemView.findViewById(R.id.item_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItem instanceof FolderMetadata) {
                mCallback.onFolderClicked((FolderMetadata) mItem);
            } else if (mItem instanceof FileMetadata) {
                mCallback.onFileClicked((FileMetadata) mItem);
            }
        }

        public void bind(Metadata item) {
            mItem = item;
            mTextView.setText(mItem.getName());

            if (item instanceof FileMetadata) {

                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // Text after the last dot, e.g. "clip.MOV" gives "MOV"; with no dot the whole name
                // is used.
                String ext = item.getName().substring(item.getName().lastIndexOf(".") + 1);
                String type = mime.getMimeTypeFromExtension(ext);
                // && binds tighter than ||, so a file counts as an image either by its MIME type
                // or by a jpg, jpeg or png extension in any case, e.g. "holiday.JPEG".
                if (type != null && type.startsWith("image/") || ext != null && ext.equalsIgnoreCase("jpg")  ||
                       ext != null && ext.equalsIgnoreCase("jpeg") || ext != null && ext.equalsIgnoreCase("png")) {
                    mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) item))
                            .placeholder(R.drawable.file_icon)
                            .noFade()
                            .error(R.drawable.file_icon)
                            .into(mImageView);
                }else if (type != null && type.startsWith("video/") || ext != null && ext.equalsIgnoreCase("mp4") ||
                        ext != null && ext.equalsIgnoreCase("mov")) {

                    mPicasso.load(FileThumbnailRequestHandler.buildPicassoUri((FileMetadata) item))
                            .placeholder(R.drawable.video_file)
                            .noFade()
                            .error(R.drawable.video_file)
                            .into(mImageView);
                }else {
                    // Files that are neither image nor video also show the folder drawable.
                    mPicasso.load(R.drawable.folder)
                            .noFade()
                            .into(mImageView);
                }




            } else if (item instanceof FolderMetadata) {
                mPicasso.load(R.drawable.folder)
                        .noFade()
                        .into(mImageView);
            }
        }

    }
}
