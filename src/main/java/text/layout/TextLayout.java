/*
 * Lays out a text in lines for a paint with text size 1000. splitNewlines cuts the text at
 * newlines into rawLines, and wrapLines fits those lines into width at GraphemeClusters
 * boundaries, preferring whitespace; it also records lineCount and leftInset. Both line tables
 * hold [start, end) character ranges and end with a row whose start is -1. fillBounds turns the
 * line count and the font height into a rectangle. pushToRenderState copies the text, paint, lines
 * and bounds into renderState under that state's lock.
 */
package text.layout;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectPool;

public final class TextLayout
{
	public final TextRenderState renderState           = new TextRenderState();
	/**
	 * Rows are [start, end) pairs into text. The first row with start -1 ends the list, and grow
	 * adds room whenever a row index reaches the array length.
	 */
	public         int[][]    rawLines               = new int[100][2];
	public         int[][]    wrappedLines           = new int[100][2];
	public         String    text                   = "";
	public         int        width                  = 0;
	public         int        lineCount              = 0;
	public         int        leftInset              = 0;
	public         boolean    breakOnWords           = true;
	public         boolean    fixedWidth             = false;
	/** A caller's ask to wrap a text that holds no space (a masked row fits its text to its frame). */
	public         boolean    forceWrap              = false;
	/**
	 * This is the text last split into breakPoints; wrapLines recomputes the breaks only when text
	 * no longer equals it.
	 */
	public     String             breakerText            = null;
	public Paint.FontMetrics metrics                = null;
	/**
	 * Grapheme boundaries of breakerText in ascending order; the last entry is its length.
	 */
	public final ArrayList<Integer>   breakPoints           = new ArrayList<>();

	public TextPaint paint;


	public TextLayout()
	{
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(1000);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setHinting(Paint.HINTING_OFF);
		this.paint = paint;
		this.width = 0;
	}

	/**
	 * Returns a copy that is 100 rows longer. Existing row arrays are shared with arr, not copied,
	 * and the added rows start as {0, 0}.
	 */
	public static int[][] grow(int[][] arr)
	{
		final int[][] copy = new int[arr.length + 100][2];
		System.arraycopy(arr, 0, copy, 0, arr.length);
		return copy;
	}

	/**
	 * Measures the width of the widest line in {@link #rawLines}, plus one pixel.
	 */
	public int measureWidth()
	{
		int width = 0;
		for (int a = 0, len = rawLines.length; a < len; a++)
		{
			final int start = rawLines[a][0];
			if (start == -1)
			{
				break;
			}
			final String text = this.text;
			final int end = rawLines[a][1];
			final Rect bounds = RectPool.obtain();
			paint.getTextBounds(text, start, end, bounds);
			int right = bounds.right;
			RectPool.recycle(bounds);
			width = Math.max(width, right);
		}
		// The result is the largest bounds.right over the raw lines plus one, so with no lines it
		// is 1.
		return width + 1;
	}

	/**
	 * Wraps {@link #rawLines} into {@link #wrappedLines} so that they fit into {@link #width},
	 * then updates the width, the line count and the left inset.
	 */
	public void wrapLines()
	{
		int currentLine = 0;
		lineCount = 0;
		for (int a = 0, len = rawLines.length; a < len; a++)
		{
			final int start = rawLines[a][0];
			if (start == -1)
			{
				break;
			}
			final int end = rawLines[a][1];
			// Empty lines are copied as they are
			if (start == end)
			{
				if (currentLine >= wrappedLines.length)
				{
					wrappedLines = grow(wrappedLines);
				}
				wrappedLines[currentLine][0] = start;
				wrappedLines[currentLine][1] = end;
				currentLine++;
				continue;
			}

			int offset = start;
			while (offset < end)
			{
				// Determines where to break the line.
				int lineEnd;
				findEnd:
				{
					// Holds the same monitor as fillBounds, so breakPoints and breakerText are
					// replaced together.
					synchronized (this)
					{
						final String text = this.text;

						if (!text.equals(breakerText))
						{
							GraphemeClusters.splitGraphemes(text, breakPoints);
							breakerText = text;
						}

						final ArrayList<Integer> breaks = breakPoints;
						final int fromIndex = offset == 0 ? 0 : Collections.binarySearch(breaks, offset) + 1;
						int index = Collections.binarySearch(breaks, end);
						// Binary search for the last break position that still fits into the width
						int low = fromIndex;
						int high = index - fromIndex + index;
						while (true)
						{
							if (low <= high)
							{
								// Measures the text from offset to the break at cursor. Too wide
								// moves high below cursor, narrower moves low above it, and an
								// exact fit keeps cursor as index.
								final int cursor = low + (high - low) / 2;
								final int position = breaks.get(cursor);
								final Rect bounds = RectPool.obtain();
								paint.getTextBounds(text, offset, position, bounds);
								final int right = bounds.right;
								RectPool.recycle(bounds);
								final int containerWidth = this.width;
								if (containerWidth < right)
								{
									index = cursor - 1;
									high = index;
									continue;
								}
								if (containerWidth > right)
								{
									low = cursor + 1;

									final int nextPosition = breaks.get(cursor);
									// Once a break at or past the raw line end still fits, the
									// rest of the line fits, and leaving the loop makes lineEnd
									// equal end.
									if (nextPosition >= end)
									{
										break;
									}
									continue;
								}
								index = cursor;
							}
							// Not even the first grapheme fits; the line still takes it, so offset
							// always advances.
							if (index < fromIndex)
							{
								lineEnd = breaks.get(fromIndex);
								break findEnd;
							}
							if (breaks.get(index) > text.length())
							{
								lineEnd = text.length();
								break findEnd;
							}

							// Back to last white space
							for (lineEnd = breaks.get(index) - 1; lineEnd > offset + 1; lineEnd--)
							{
								// Scanning back from before the chosen break down to offset + 2,
								// the line ends just after the last whitespace. For "ab cd" from 0
								// with the break at 4, index 3 is 'c' and index 2 is a space, so
								// lineEnd is 3 and the next row starts at "cd".
								if (("" + text.charAt(lineEnd)).trim().isEmpty())
								{
									lineEnd++;
									break findEnd;
								}
							}

							// When there is no whitespace before the break and breakOnWords is
							// false, the line extends past the next space, or to the raw line end
							// if none follows. When it is true, the line is cut at the grapheme
							// break instead.
							if (!breakOnWords)
							{
								// Try to break behind the next space
								for (lineEnd = breaks.get(index); lineEnd < end; lineEnd++)
								{
									if (text.charAt(lineEnd) == ' ')
									{
										lineEnd++;
										break findEnd;
									}
								}
								break;
							}
							lineEnd = breaks.get(index);
							break findEnd;
						}
					}
					// Reached only when the search loop exits with a plain break, which leaves the
					// rest of the raw line on this row.
					lineEnd = end;
				}

				if (currentLine >= wrappedLines.length)
				{
					wrappedLines = grow(wrappedLines);
				}
				wrappedLines[currentLine][0] = offset;
				wrappedLines[currentLine][1] = lineEnd;

				// Increase line, go to next line
				offset = lineEnd;
				currentLine++;
			}
		}

		// Rows below lineCount hold wrapped lines, and the sentinel row is written right after
		// them.
		lineCount = currentLine;

		if (currentLine >= wrappedLines.length)
		{
			wrappedLines = grow(wrappedLines);
		}
		wrappedLines[currentLine][0] = -1;

		int width = 0;
		int insetLeft = 0;
		final Rect bounds = RectPool.obtain();
		for (int a = 0, len = wrappedLines.length; a < len; a++)
		{
			final int start = wrappedLines[a][0];
			if (start == -1)
			{
				break;
			}

			final int end = wrappedLines[a][1];
			paint.getTextBounds(this.text, start, end, bounds);
			width = Math.max(width, bounds.right);
			// insetLeft tracks the farthest glyph overhang left of x = 0, so fillBounds can widen
			// the box to the left.
			insetLeft = Math.max(insetLeft, -bounds.left);
		}


		// With fixedWidth or breakOnWords the container width is kept. Otherwise it only grows to
		// the widest wrapped line; for example, a container of 500 with a 620 line becomes 620.
		if (fixedWidth)
		{
			// Fixed width until the end
			width = this.width;
		}
		else if (breakOnWords)
		{
			width = this.width;
		}
		else
		{
			width = Math.max(width, this.width);
		}
		this.width = width;
		RectPool.recycle(bounds);
		this.leftInset = Math.max(0, insetLeft);
	}


	public synchronized void fillBounds(MultiRect bounds)
	{
		// The box spans from -leftInset to width, with one font height (bottom - top) per line.
		// For top -928 and bottom 244, three lines give 3 × 1172 = 3516.
		float left = -leftInset;
		float right = width;
		float lineHeight = lineCount;

		final Paint.FontMetrics metrics;
		// Font metrics are read from paint on the first call and reused on later calls.
		if (this.metrics == null)
		{
			metrics = this.paint.getFontMetrics();
			this.metrics = metrics;
		}
		else
		{
			metrics = this.metrics;
		}

		final float height = (metrics.bottom - metrics.top) * lineHeight;
		bounds.set(left, 0, right, height);
	}



	/* METHODS */

	/**
	 * Splits the text at newlines into {@link #rawLines} and wraps them,
	 * measuring the width first if requested.
	 */
	public void splitNewlines(boolean alsoWrapLines)
	{
		int lastIndex = 0;
		int lineCount = 0;
		// Each newline closes a raw line without including itself. "a\n\nb" gives [0,1], [2,2] and
		// [3,4], and a trailing newline adds no empty last row.
		for (int a = 0; a < text.length(); a++)
		{
			if (text.charAt(a) == '\n')
			{
				if (lineCount >= rawLines.length)
				{
					rawLines = grow(rawLines);
				}
				rawLines[lineCount][0] = lastIndex;
				rawLines[lineCount][1] = a;
				lastIndex = a + 1;
				lineCount++;
			}
		}
		// Text after the last newline forms the final line; empty text leaves only the sentinel
		// row.
		if (lastIndex < text.length())
		{
			if (lineCount >= rawLines.length)
			{
				rawLines = grow(rawLines);
			}
			rawLines[lineCount][0] = lastIndex;
			rawLines[lineCount][1] = text.length();
			lineCount++;
		}
		if (lineCount >= rawLines.length)
		{
			rawLines = grow(rawLines);
		}
		rawLines[lineCount][0] = -1;


		// With alsoWrapLines, the container width is first set to the widest raw line plus one;
		// both branches then wrap.
		if (alsoWrapLines)
		{
			width = measureWidth();
			wrapLines();
		}
		else
		{
			wrapLines();
		}
	}

	public void pushToRenderState()
	{
		// Bounds are computed before locking, so the lock covers only the copying.
		MultiRect bounds = MultiRect.obtain();
		fillBounds(bounds);

		final TextRenderState state = renderState;

		// Push to state
		state.lock.lock();
		// publish takes the same lock, so it copies either all of these values from one push or
		// none of them.
		state.pendingText = text;
		state.pendingWidth = width;
		state.pendingPaint.set(paint);
		state.renderedBounds.set(bounds);
		if (wrappedLines.length != state.pendingLines.length)
		{
			// The rows are copied below, so later changes to wrappedLines do not show in the
			// pending state.
			state.pendingLines = Arrays.copyOf(wrappedLines, wrappedLines.length);
		}
		else
		{
			System.arraycopy(wrappedLines, 0, state.pendingLines, 0, wrappedLines.length);
		}
		// Each row is replaced by a new clone rather than written into, so rows that publish
		// shared into renderedLines keep their values.
		for (int a = 0; a < wrappedLines.length; a++)
		{
			state.pendingLines[a] = wrappedLines[a].clone();
		}
		// dirty is set last, still inside the lock, so publish finds a complete set whenever it
		// sees the flag.
		state.dirty = true;
		state.lock.unlock();
		bounds.recycle();
	}
}
