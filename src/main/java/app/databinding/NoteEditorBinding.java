/*
 * Keeps a ScrollView root, a text input field and two labels, all assigned once by the
 * constructor.
 */
package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class NoteEditorBinding implements j5.a {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText noteEditor;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameter order (root, label, editor, hint) differs from field order, and labelText and
   * hintText share a type, so swapping them compiles without error.
   */
  public NoteEditorBinding(@NonNull final ScrollView rootView,
      @NonNull final TextView labelText, @NonNull final TextInputEditText noteEditor,
      @NonNull final TextView hintText) {
    this.rootView = rootView;
    this.noteEditor = noteEditor;
    this.labelText = labelText;
    this.hintText = hintText;
  }
}
