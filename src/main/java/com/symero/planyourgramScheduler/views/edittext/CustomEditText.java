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

public class CustomEditText extends EditText {

    ImageView txtView;
    Context context;

    public CustomEditText(Context context) {
        super(context);
        this.context = context;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setImageView(ImageView imageView) {
        this.txtView = imageView;
    }

    /**
     * Only Back is consumed here; other pre-IME key events get the default handling.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back clears focus and hides the keyboard itself so the view does not take focus again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
