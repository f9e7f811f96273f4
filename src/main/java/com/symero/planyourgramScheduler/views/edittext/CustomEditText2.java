package com.symero.planyourgramScheduler.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Edittext class created so that edit text loses focus as soon as it is dismissed and focus is not regained.
 */

public class CustomEditText2 extends EditText {

    ImageView txtView;
    Context context;

    public CustomEditText2(Context context) {
        super(context);
        this.context = context;
    }

    public CustomEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setImageView(ImageView imageView) {
        this.txtView = imageView;
    }

    /**
     * Only Back is consumed pre-IME; other key events pass through to the default handling.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // txtView must be set through setImageView before Back is pressed, or this throws a
            // NullPointerException.
            txtView.performClick(); // Calling performClick() method in OnKeyPreIme method of the EditText
            clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
