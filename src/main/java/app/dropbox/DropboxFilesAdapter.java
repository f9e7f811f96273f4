/*
 * Lists the entries of one Dropbox folder in a RecyclerView. items holds the entries and is
 * replaced from outside; each row shows the entry's name, in bold for folders. A tap either asks
 * the activity to open the folder or passes the file to a new DropboxFileChooser. getItemCount
 * reads items directly, so changes show only after the adapter is notified, as RecyclerView
 * requires.
 */
package app.dropbox;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFileChooser;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the Dropbox folder shown (the load and search tasks set items): a folder, in bold, opens
 * that folder; a file goes to the screen's file chooser.
 */
public final class DropboxFilesAdapter extends RecyclerView.Adapter<DropboxFilesAdapter.EntryHolder> {
    public final DropboxFilesActivity activity;
    /**
     * Raw list: each element is cast to Metadata at bind time, so an element of any other type
     * fails then with ClassCastException.
     */
    public List items = new ArrayList();

    public DropboxFilesAdapter(DropboxFilesActivity activity) {
        this.activity = activity;
    }

    static final class EntryHolder extends RecyclerView.ViewHolder {
        final TextView name;

        EntryHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every rebind.
            name = view.findViewById(R.id.text_view_file_name);
        }
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropbox_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        Metadata entry = (Metadata) items.get(position);
        holder.name.setText(entry.getName());
        // Set on every bind, not only for folders, because a recycled holder may still carry bold
        // from an earlier folder row.
        holder.name.setTypeface(null, entry instanceof FolderMetadata ? Typeface.BOLD : Typeface.NORMAL);
        // The listener captures this bind's entry, so a recycled row acts on the entry it shows
        // now; an entry that is neither a folder nor a file does nothing when tapped.
        holder.itemView.setOnClickListener(view -> {
            if (entry instanceof FolderMetadata) {
                activity.openFolder((FolderMetadata) entry);
            } else if (entry instanceof FileMetadata) {
                // A new chooser is made for each tap, tied to the same activity.
                new DropboxFileChooser(activity).handleFile((FileMetadata) entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
