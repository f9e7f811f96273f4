/*
 * Video texture tied to a composition operation that remembers which trimmable media source fed
 * it, and exposes that source only while the texture still shows it.
 */
package ly.img.android.pesdk.backend.operator.operations;

import java.util.Objects;

import ly.img.android.opengl.textures.GlVideoTexture;
import ly.img.android.pesdk.backend.model.TrimmableMediaSource;

public final class VideoCompositionTexture extends GlVideoTexture {
  public final RoxVideoCompositionOperation composition;

  public VideoCompositionTexture(RoxVideoCompositionOperation composition) {
    this.composition = composition;
    // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
    setFilterAndWrap(9729, 9729, 33071, 33071);
  }

  private TrimmableMediaSource videoSource;

  public final TrimmableMediaSource getVideoSource() {
    TrimmableMediaSource videoSource = this.videoSource;
    // Compared with equals, so a stored source whose video no longer matches the shown one yields
    // null, as does an unset field.
    if (videoSource != null && Objects.equals(videoSource.getVideoSource(), getShownSource())) {
      return videoSource;
    } else {
      return null;
    }
  }

  public final void setVideoSource(TrimmableMediaSource videoSource) {
    this.videoSource = videoSource;
    // A null argument clears the field but keeps the current shown source.
    if (videoSource != null) {
      setSource(videoSource.getVideoSource());
    }
  }


}
