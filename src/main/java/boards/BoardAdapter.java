/*
 * Shows a list of boards, each row with a name, a private marker, an optional cover image and a
 * selection state, with the one BoardCallback passed into every holder. Each holder is inflated
 * once, then filled by bindItem from getItem; when a bind arrives with a BoardChangePayload, only
 * the selection part is redone through BoardViewHolder.bind instead of the whole row.
 */
package boards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.MediaPreviewItemBinding;

import java.util.List;

import model.BoardChangePayload;
import model.PinterestBoardItem;

import app.ui.view.ViewFinder;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BoardAdapter extends TipListAdapter {

    public final BoardCallback callback;

    public BoardAdapter(BoardCallback callback) {
        // The shared stateless BoardDiffCallback instance is passed to the superclass constructor.
        super(BoardDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The payload-free bind always redraws the whole row.
        bindItem((BoardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // fail when it does.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_pinterest_board, viewGroup, false);
        // Each lookup stores its id in missingId before searching, so the exception below names the first
        // view that is missing.
        int missingId = R.id.iv_add;
        AppCompatImageView addIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(missingId, inflate);
        if (addIcon != null) {
            missingId = R.id.iv_cover;
            AppCompatImageView coverImage = (AppCompatImageView) ViewFinder.findViewByIdRecursive(missingId, inflate);
            if (coverImage != null) {
                missingId = R.id.iv_private_board;
                AppCompatImageView privateBoardIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(missingId, inflate);
                if (privateBoardIcon != null) {
                    missingId = R.id.tv_name;
                    TextView nameView = (TextView) ViewFinder.findViewByIdRecursive(missingId, inflate);
                    if (nameView != null) {
                        missingId = R.id.view_clickable;
                        View clickableView = ViewFinder.findViewByIdRecursive(missingId, inflate);
                        if (clickableView != null) {
                            // The inflated root must be a ConstraintLayout or this cast throws
                            // ClassCastException; the holder gets the shared callback.
                            return new BoardViewHolder(new MediaPreviewItemBinding((ConstraintLayout) inflate, addIcon, coverImage, privateBoardIcon, nameView, clickableView, 1), this.callback);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; getResourceName turns the stored id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        BoardViewHolder boardViewHolder = (BoardViewHolder) holder;
        Intrinsics.checkNotNullParameter(boardViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A non-empty payload list is treated as a selection-only change, so the row is not
        // rebuilt; an empty list falls through to a full bind.
        if (!list.isEmpty()) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            PinterestBoardItem pinterestBoardItem = (PinterestBoardItem) item;
            // Entries that are not BoardChangePayload are ignored, so a list holding only other
            // objects updates nothing; each matching entry calls bind once.
            for (Object next : list) {
                if (next instanceof BoardChangePayload) {
                    boardViewHolder.bind(pinterestBoardItem.id, pinterestBoardItem.isSelected);
                }
            }
            return;
        }
        bindItem(boardViewHolder, position);
    }

    public final void bindItem(BoardViewHolder boardViewHolder, int position) {
        Intrinsics.checkNotNullParameter(boardViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PinterestBoardItem pinterestBoardItem = (PinterestBoardItem) item;
        // Binding fields are used by the names they carry: durationText holds the board name,
        // unselectedIcon the private marker and selectedIcon the cover.
        MediaPreviewItemBinding mediaPreviewItemBinding = boardViewHolder.binding;
        mediaPreviewItemBinding.durationText.setText(pinterestBoardItem.name);
        View view = mediaPreviewItemBinding.unselectedIcon;
        Intrinsics.checkNotNullExpressionValue(view, "ivPrivateBoard");
        view.setVisibility(pinterestBoardItem.isPrivate ? View.VISIBLE : View.GONE);
        AppCompatImageView appCompatImageView = mediaPreviewItemBinding.selectedIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivCover");
        String coverUrl = pinterestBoardItem.coverUrl;
        int coverHidden = 1;
        // coverHidden becomes 0 only for a non-empty URL, so the cover is shown only when there is
        // something to load. A null or empty URL hides it.
        if (!(coverUrl == null || coverUrl.length() == 0)) {
            coverHidden = 0;
        }
        appCompatImageView.setVisibility(coverHidden == 0 ? View.VISIBLE : View.GONE);
        // The load is requested even when the cover is hidden, with a null URL passed as an empty
        // string so the call never gets null.
        MediaUtils.loadRoundedImage(4, appCompatImageView,
                coverUrl == null ? "" : coverUrl);
        // Selection is applied last, after the content, setting the backgrounds and a fresh click
        // listener for this item's id.
        boardViewHolder.bind(pinterestBoardItem.id, pinterestBoardItem.isSelected);
    }
}
