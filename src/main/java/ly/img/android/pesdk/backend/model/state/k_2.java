/*
 * Implements the layer interface with empty bodies. The methods b, h and d and the size callbacks
 * e and g change no state and ignore their arguments, and i answers false for any touch event.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.TouchEvent;

// Layer that does nothing and reports false for every query.
public final class k_2 implements ly.img.android.pesdk.backend.layer.base.h_2 {

	@Override
	public final void b() {
	}

	@Override
	public final void g(Rect rect) {
	}

	@Override
	public final void h() {
	}

	@Override
	public final boolean a() {
		return false;
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final boolean f() {
		return false;
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final boolean i(TouchEvent touchEvent) {
		return false;
	}

	@Override
	public final void d(TouchEvent touchEvent) {
	}

	@Override
	public final void e(int width, int height) {
	}

}
