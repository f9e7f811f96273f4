/*
 * An image button whose background is an animation drawable held in b; a click forwards to the
 * listener stored in c and then posts an animation runnable with mode 4.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.symero.planyourgramScheduler.R;

import ui.animation.AnimationRunnable;

public class ShutterButton extends AppCompatImageButton implements View.OnClickListener {
    public final AnimationDrawable b;
    public OnClickListener c;

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setBackgroundResource(R.drawable.imgly_button_shutter_pressed_animation);
        // The cast requires the background resource set above to be an AnimationDrawable,
        // otherwise the constructor throws ClassCastException.
        b = (AnimationDrawable) getBackground();
    }

    @Override
    public final void onClick(View view) {
        // Skips the callback when no listener is stored.
        if (this.c != null) this.c.onClick(view);
        post(new AnimationRunnable(this, 4));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // This button becomes the real click listener only here, so onClick never runs until a
        // caller sets a listener.
        super.setOnClickListener(this);
        this.c = listener;
    }
}
