/*
 * Binds a title layout by looking up two buttons, an image view and a title text under the given
 * root, and keeps the buttons and the title. bind() checks the views one at a time and stops at
 * the first one missing. It then throws a NullPointerException naming that view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

public final class ButtonsTitleBinding implements j5.a
{
    public final MaterialButton buttonAccent;
    public final MaterialButton buttonGray;
    public final TextView title;
    
    public ButtonsTitleBinding(final MaterialButton buttonAccent, final MaterialButton buttonGray, final TextView title) {
        this.buttonAccent = buttonAccent;
        this.buttonGray = buttonGray;
        this.title = title;
    }
    
    public static ButtonsTitleBinding bind(final View view) {
        // id always holds the ID currently being looked up, so the exception names the first
        // missing view; for example, a missing button_gray leaves id at R.id.button_gray.
        int id = R.id.button_accent;
        final MaterialButton materialButton = (MaterialButton)ViewFinder.findViewByIdRecursive(R.id.button_accent, view);
        if (materialButton != null) {
            id = R.id.button_gray;
            final MaterialButton materialButton2 = (MaterialButton)ViewFinder.findViewByIdRecursive(R.id.button_gray, view);
            if (materialButton2 != null) {
                id = R.id.iv_main;
                // iv_main must be present for bind to succeed, yet it is not stored in the
                // binding.
                final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewFinder.findViewByIdRecursive(R.id.iv_main, view);
                if (appCompatImageView != null) {
                    id = R.id.tv_title;
                    final TextView textView = (TextView)ViewFinder.findViewByIdRecursive(R.id.tv_title, view);
                    if (textView != null) {
                        // The root must be a ConstraintLayout or this cast throws
                        // ClassCastException before any binding is returned.
                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                        return new ButtonsTitleBinding(materialButton, materialButton2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
