/*
 * A Paint that applies a Porter-Duff transfer mode set at construction and clamps alpha to 0..255.
 * Below API 30 it writes alpha straight into the color. Locale lists passed to setTextLocales are
 * dropped by its empty override.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import drawing.PaintDefaults;

public final class XfermodePaint extends Paint {
	public XfermodePaint(PorterDuff.Mode mode) {
		setXfermode(new PorterDuffXfermode(mode));
	}
    @Override
	public void setAlpha(int alpha) {
		// Example of the older path: alpha 300 clamps to 255, so color 0x80123456 becomes
		// 0xFF123456 with its RGB bits kept.
		if (Build.VERSION.SDK_INT < 30) {
			// 旧版直接把 alpha 写入颜色的高 8 位
			int color = getColor();
            PointF point = PaintDefaults.sharedPoint;
			int a = Math.max(0, Math.min(255, alpha));
			setColor((a << 24) | (color & 0x00ffffff));
		}
		else {
			// 新版标准透明度调用
            PointF point = PaintDefaults.sharedPoint;
			alpha = Math.max(0, Math.min(255, alpha));
			super.setAlpha(alpha);
		}
	}
    @Override
    public void setTextLocales(LocaleList locales) {}

    public XfermodePaint(PorterDuff.Mode mode, int i) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
