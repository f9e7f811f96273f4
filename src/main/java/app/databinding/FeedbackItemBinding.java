/*
 * Abstract base that holds a feedback row's avatar image and three text views in final fields and
 * hands the root view on to the q_2 superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedbackItemBinding extends q_2 {
    public final ShapeableImageView avatar;
    public final MaterialTextView feedback;
    public final MaterialTextView userAccount;
    public final MaterialTextView username;

    public FeedbackItemBinding(Object bindingComponent, View view, ShapeableImageView avatar, MaterialTextView feedback, MaterialTextView userAccount, MaterialTextView username) {
        // The superclass takes the view first, then a fixed 0, then the binding component, which
        // is a different order from this constructor's own parameters.
        super(view, 0, bindingComponent);
        this.avatar = avatar;
        this.feedback = feedback;
        this.userAccount = userAccount;
        this.username = username;
    }
}
