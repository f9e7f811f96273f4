package text.layout;

import ranges.CodePointRange;

import java.text.BreakIterator;
import java.util.ArrayList;

public abstract class GraphemeClusters
{
	static
	{
		// Regional indicator symbols (unused)
		new CodePointRange(0x1F1E6, 0x1F1FF);
	}

	public static final CodePointRange skinToneRange = new CodePointRange(0x1F3FB, 0x1F3FF);
	public static final CodePointRange tagSequenceRange = new CodePointRange(0xE0020, 0xE007F);
	public static final BreakIterator characterBreaker = BreakIterator.getCharacterInstance();


	/**
	 * Fills {@code breaks} with the character boundaries of {@code text}, keeping zero width joiner
	 * sequences, skin-tone modifiers and tag sequences together. The last entry is the length of the text.
	 */
	public static void splitGraphemes(final String text, final ArrayList<Integer> breaks)
	{
		// Clearing first means a reused list never keeps boundaries from earlier text.
		breaks.clear();
		characterBreaker.setText(text);
		// The iterator is shared and static, so calls from more than one thread at once would
		// disturb each other's positions.
		for (int index = characterBreaker.next(); index != BreakIterator.DONE; index = characterBreaker.next())
		{
			final int length = text.length();
			if (index == length)
			{
				// The end of the text is always added, so the last entry always equals the text
				// length.
				breaks.add(index);
				continue;
			}
			// Don't split 0x200D joiner character sequences
			if (text.charAt(index - 1) == 0x200D || inRange(text, index, 0x200D)) continue;
			// Don't split before a skin-tone modifier
			if (inRange(skinToneRange, text, index)) continue;
			// Don't split inside Unicode tag sequences
			if (inRange(tagSequenceRange, text, index)) continue;
			breaks.add(index);
		}
	}

	/**
	 * @return {@code true} if the character located at {@code index} is specified within the
	 * {@code range}. Supports UTF-16 surrogate pairs.
	 */
	private static boolean inRange(final CodePointRange range, final CharSequence text, final int index)
	{
		// When index sits on a high surrogate, the full supplementary code point is read, not just
		// its first half.
		return range.contains(Character.codePointAt(text, index));
	}

	/**
	 * @param character A single character not including UTF-16 surrogates.
	 * @return {@code true} if the character located at {@code index} equals {@code character}
	 */
	private static boolean inRange(final CharSequence text, final int index, final int character)
	{
		// An index outside the text counts as no match instead of throwing.
		final Character current = index >= 0 && index < text.length() ? text.charAt(index) : null;
		return current != null && current == character;
	}
}
