/*
 * Binds the inline reply editor row, the row type RepliesAdapter gives a reply with an empty id.
 * It fills the EditText with the formatted handle of that reply's text, takes focus, makes the
 * keyboard action send with plain text input, and wires Send and Cancel to listeners that receive
 * the adapter, the binding and this holder.
 */
package com.symero.planyourgramScheduler.widgets.comment;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.PhotoClickListener;

import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.screens.dropbox.SearchEditorActionListener;

import app.databinding.StoryCountBinding;

import app.diff.ProductTagClickListener;

public final class EditorViewHolder extends RecyclerView.ViewHolder {
    public final StoryCountBinding binding;
    public final RepliesAdapter adapter;

    public EditorViewHolder(RepliesAdapter adapter, StoryCountBinding binding) {
        super(binding.layoutRoot);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position) {
        // Reads the item at the bound position from the adapter's shared list, which must hold
        // Reply objects.
        Reply items = (Reply) this.adapter.replies.get(position);
        EditText editTextCreateReply = (EditText) this.binding.tvMessagesUnread;
        editTextCreateReply.setText(AppUtils.INSTANCE.formatHandle(items.getText(), this.adapter.accountPlatform));
        editTextCreateReply.requestFocus();
        editTextCreateReply.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editTextCreateReply.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard's send clicks Send (SearchEditorActionListener, case 3).
        editTextCreateReply.setOnEditorActionListener(new SearchEditorActionListener(this.binding, 3));
        TextView textViewCancel = this.binding.tvMessagesCount;
        PhotoClickListener listener = new PhotoClickListener(this.adapter, 8, this.binding, this);
        // Send sends the row's text (kind 8); Cancel takes the row away (kind 6).
        View textViewSend = this.binding.tvEvriNia;
        textViewSend.setOnClickListener(listener);

        ProductTagClickListener productTagListener = new ProductTagClickListener(6, this.adapter, this);
        textViewCancel.setOnClickListener(productTagListener);

        // Long presses on the editor row are consumed here, so they get no further handling.
        this.binding.layoutRoot.setOnLongClickListener(new ConsumeLongClickListener());
    }
}
