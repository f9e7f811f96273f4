/*
 * TextLayout.pushToRenderState fills the pending fields under the lock and sets dirty, and publish
 * moves them into the rendered fields. draw and getPaddedBounds read only rendered values, so a
 * layout change becomes visible only after publish has run.
 */
package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * Double-buffered render state of a {@link TextLayout}: pending values are written under
 * {@link #lock} and copied to the rendered values by {@link #publish()}.
 */
public final class TextRenderState
{
	/**
	 * The lock is fair, so waiting threads get it in the order they arrived.
	 */
	public final    ReentrantLock lock     = new ReentrantLock(true);

	public final MultiRect renderedBounds   = MultiRect.permanent();
	public final MultiRect textBounds       = MultiRect.permanent();
	public  int[][]    pendingLines     = new int[100][2];
	public  int[][]    renderedLines    = new int[100][2];
	public final TextPaint pendingPaint     = new TextPaint();
	public final TextPaint renderedPaint    = new TextPaint();
	public  String      pendingText      = null;
	public  String      renderedText     = null;
	public  int         pendingWidth     = 0;
	public  int         renderedWidth    = 0;
	public final Path      path             = new Path();
	/**
	 * Volatile so that publish can test it without the lock and skip the copy when nothing was
	 * pushed.
	 */
	public volatile boolean     dirty   = false;


	/* METHODS */

	/**
	 * Renders the text on the canvas, with {@link Canvas#drawText} in fast mode and as a path otherwise.
		*/
	public void draw(Canvas canvas, final boolean fastMode)
	{
		final String renderedText = this.renderedText != null ? this.renderedText : "";
		final Paint paint = renderedPaint;
		final float x;
		// Alignment picks the anchor x within renderedWidth; center uses integer halving, so 101
		// gives 50.
		switch (paint.getTextAlign())
		{
			case LEFT:
			{
				x = 0;
			}
			break;
			case CENTER:
			{
				x = renderedWidth / 2;
			}
			break;
			case RIGHT:
			{
				x = renderedWidth;
			}
			break;
			default:
			{
				throw new RuntimeException("Paint has not Align align");
			}
		}
		float yPos = 0;
		Paint.FontMetrics metrics = paint.getFontMetrics();
		final float totalHeight = (metrics.bottom - metrics.top);
		for (int a = 0; a < renderedLines.length; a++)
		{
			if (renderedLines[a][0] == -1)
			{
				break;
			}

			final int from = Math.max(renderedLines[a][0], 0);
			int to = Math.min(renderedLines[a][1], renderedText.length());

			// Remove last whitespace
			if (to > 1 && renderedText.charAt(to - 1) <= 32)
			{
				// A last character at or below 32, such as a space that wrapping keeps at a line
				// end, is not drawn.
				to--;
			}

			// The first baseline sits at -top, so glyph tops start at y 0; each row then moves
			// down by bottom - top, empty rows included.
			if (a == 0)
			{
				yPos -= paint.getFontMetrics().top;
			}

			final int length = to - from;
			if (length > 0)
			{
				if (fastMode)
				{
					canvas.drawText(renderedText, from, to, x, yPos, paint);
				}
				else
				{
					// The path field is reused for every line and every draw.
					paint.getTextPath(renderedText, from, to, x, yPos, path);
					canvas.drawPath(path, paint);
				}
			}
			yPos += totalHeight;
		}
	}

	public MultiRect getPaddedBounds()
	{
		final MultiRect rect = MultiRect.obtain();
		rect.set(textBounds);

		final Paint.FontMetrics metrics = renderedPaint.getFontMetrics();
		final float totalHeight = (metrics.bottom - metrics.top);
		// Pads by a fifth of the line height, for example 234.4 for a height of 1172.
		rect.addMargin(totalHeight / 5f);
		return rect;
	}

	public void publish()
	{
		if (dirty)
		{
			lock.lock();
			renderedText = pendingText;
			renderedWidth = pendingWidth;
			renderedPaint.set(pendingPaint);
			textBounds.set(renderedBounds);
			// Rows are shared with pendingLines, not cloned; this holds up because
			// pushToRenderState puts fresh clones into pendingLines instead of overwriting rows.
			if (pendingLines.length != renderedLines.length)
			{
				renderedLines = Arrays.copyOf(pendingLines, pendingLines.length);
			}
			else
			{
				System.arraycopy(pendingLines, 0, renderedLines, 0, pendingLines.length);
			}
			dirty = false;
			lock.unlock();
		}
	}
}
