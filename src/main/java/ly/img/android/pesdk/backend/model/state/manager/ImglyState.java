package ly.img.android.pesdk.backend.model.state.manager;

/**
 * State model built with the no-argument constructor of StateModel.
 */
public class ImglyState extends StateModel {
  public ImglyState() {
    super();
  }
}
