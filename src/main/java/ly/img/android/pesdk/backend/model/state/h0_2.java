/*
 * Builds a composition video Uri from the VESDK composition_video query prefix and the given
 * width, height and fps.
 */
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

public final class h0_2 {

	public static Uri a(int width, int height, int fps) {
		return Uri.parse(unnamed.ComposeHelpersKt.builderIntStrIntStr("VESDK://composition_video?width=", width, "&height=", height, "&fps=").append(fps).toString());
	}

}
