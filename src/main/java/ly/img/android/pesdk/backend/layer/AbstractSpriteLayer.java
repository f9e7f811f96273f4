/*
 * Decides, for a sprite layer, whether it can be selected or counts as active, from pause flags
 * and a time window. The settings q give the sprite's start and end times. The lazily fetched
 * VideoState r gives the playback position and the video's pause state. isSelectable and u both
 * fall back to the window test v.
 */
package ly.img.android.pesdk.backend.layer;

import kotlin.Lazy;
import kotlin.LazyKt;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractSpriteLayer extends ly.img.android.pesdk.backend.layer.base.e_2 {

  public final SpriteLayerSettings q;
  public final Lazy r;

  public AbstractSpriteLayer(StateHandler stateHandler,
      SpriteLayerSettings settings) {
    super(stateHandler);
    this.q = settings;
    LazyKt.lazy(() -> getStateHandler().getStateModel(TrimSettings.class));
    // VideoState is looked up from the state handler on the first getValue call, not during
    // construction.
    this.r = LazyKt.lazy(() -> getStateHandler().getStateModel(VideoState.class));
  }

  @Override
  public final boolean isSelectable() {
    return getPaused() || v();
  }

  @Override
  public final boolean u() {
    // This needs both the layer and the video paused, where isSelectable needs only the layer
    // paused.
    return getPaused() && ((VideoState) r.getValue()).getPaused() || v();
  }

  // Whether the current playback time lies within this sprite's start and end time.
  public final boolean v() {
    long startMillis = q.getStartTimeInNano();
    long endMillis = q.getEndTimeInNano();
    VideoState videoState = (VideoState) r.getValue();
    // Trim start plus presentation time: a 0.5 s trim and 2 s of play give 2.5 s, which lies
    // inside a 1 s to 3 s sprite; both bounds are inclusive.
    long time = videoState.getTrimSettingsLazy().getValue().getStartTimeInNanoseconds() + videoState.getPresentationTimeInNano();
    return startMillis <= time && time <= endMillis;
  }

  public final boolean w() {
    return ((AbsLayerSettings) q).isInEditMode() || q.isInTempMoveMode();
  }

}
