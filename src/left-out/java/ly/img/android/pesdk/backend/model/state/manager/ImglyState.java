package ly.img.android.pesdk.backend.model.state.manager;

/**
 * State model built with the integer constructor of StateModel, passing 0.
 */
public class ImglyState extends StateModel {
  public ImglyState() {
    super(0);
  }
}
