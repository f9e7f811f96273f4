/*
 * Makes text views that use it display every character as an asterisk, by wrapping the text in a
 * MaskedCharSequence.
 */
package app.ui.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskingTransformationMethod extends PasswordTransformationMethod {
   public CharSequence getTransformation(CharSequence charSequence, View view) {
      return new MaskedCharSequence(charSequence);
   }
}
