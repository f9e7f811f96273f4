/*
 * Input filter that rejects a whole edit when any inserted character is a surrogate half or an
 * other symbol.
 */
package text.layout;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharTypeInputFilter implements InputFilter
{
	@Override
	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend)
	{
		for (int index = start; index < end; index++)
			switch (Character.getType(source.charAt(index)))
			{
				// Reject surrogate halves and other symbols, such as emoji
				case Character.SURROGATE:
				case Character.OTHER_SYMBOL:
					// The empty string discards the entire insertion.
					return "";
			}
		// Null keeps the input as typed.
		return null;
	}
}
