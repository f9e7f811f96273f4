package viewmodels;

import android.net.Uri;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.List;

/**
 * A termination report as read from its cached row: its id, its state on the server's side, the server's temporary
 * token, its state file and the state read from it, and its attachments, kept when loaded.
 */
public final class BusinessAccountsViewModel {
    /** Takes a report's attachments once they are read. */
    public interface AttachmentsCallback {
        void onAttachmentsLoaded(List<Attachment> attachments);
    }

    public final String reportId;
    public int terminationState;
    public String temporaryServerToken;
    public Uri stateUri;
    public State stateInfo;
    public List<Attachment> attachments = new ArrayList<>();
    public final AttachmentsCallback callback = loaded -> attachments = loaded;

    public BusinessAccountsViewModel(String reportId) {
        this.reportId = reportId;
    }
}
