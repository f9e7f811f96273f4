/*
 * A toggle button that makes itself its own click and checked-change listener in the base class,
 * keeps the caller's listeners in e and f, forwards each event to them, and posts an animation
 * runnable on every checked change.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import ui.animation.AnimationRunnable;

public class ExpandToggleButton extends AppCompatToggleButton implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int g;

    static {
        g = 0;
    }

    public View.OnClickListener e;
    public CompoundButton.OnCheckedChangeListener f;

    public ExpandToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackgroundResource(2131232028);
        // Both registrations go to super because the overridden setters below only store a
        // listener, so calling them here would never attach this object to the base class.
        super.setOnClickListener(this);
        super.setOnCheckedChangeListener(this);
        setTextOn("");
        setTextOff("");
        // Text is blank in both states, and an unchecked button starts rotated by 180 degrees.
        if (!isChecked()) {
            setRotation(180);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (this.f != null) {
            this.f.onCheckedChanged(button, isChecked);
        }
        // The forwarded listener runs first, and the animation runnable with mode 3 is queued to
        // run later on the view's thread.
        post(new AnimationRunnable(this, 3));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.f = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.e != null) {
            this.e.onClick(view);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.e = listener;
    }
}
