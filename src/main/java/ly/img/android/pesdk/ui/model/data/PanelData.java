/*
 * Pairs an asset identifier with a tool panel class and builds that panel on demand. createPanel
 * creates an instance of the class by reflection, passing the caller's StateHandler, and returns
 * it only if the instance reports itself allowed by the license. When parceled, the class is
 * written as a Serializable after the fields that AbstractAsset writes. The Parcel constructor
 * reads them back in that same order.
 */
package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class PanelData extends AbstractAsset {

  /**
   * Static creator that Android looks up to rebuild a PanelData from a Parcel.
   */
  public static final Parcelable.Creator<PanelData> CREATOR = new MultiTypeParcelCreator(7);
  public Class<? extends AbstractToolPanel> panelClass;

  public PanelData(String identifier, Class<? extends AbstractToolPanel> panelClass) {
    super(identifier);
    this.panelClass = panelClass;
  }

  // Returns null when the license does not cover the panel or its class is missing.
  public AbstractToolPanel createPanel(StateHandler stateHandler) {
    try {
      // getConstructor finds only a public constructor that takes exactly one StateHandler.
      // Without one, the NoSuchMethodException below is wrapped in a RuntimeException.
      AbstractToolPanel panelInstance = panelClass.getConstructor(StateHandler.class).newInstance(stateHandler);
      if (panelInstance.allowedByLicense()) {
        return panelInstance;
      } else {
        Log.e("IMGLY", "Your license do not cover this feature");
        return null;
      }
    } catch (java.lang.NoClassDefFoundError e) {
      Log.e("IMGLY", "Panel class not found, you may not have included the package", e);
    } catch (InstantiationException e) {
      // All reflection failures other than a missing class reach the caller as unchecked
      // RuntimeExceptions.
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
    return null;
  }

  @Override
  public Class<? extends AbstractAsset> getConfigType() {
    return PanelData.class;
  }

  public Class<? extends AbstractToolPanel> getPanelClass() {
    return panelClass;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Must stay after super.writeToParcel, because the Parcel constructor reads the superclass
    // part first and expects the class next.
    dest.writeSerializable(this.panelClass);
  }

  public PanelData(Parcel in) {
    super(in);
    // Unchecked cast of the deserialized value, read in the same position writeToParcel wrote it.
    this.panelClass = (Class<? extends AbstractToolPanel>) in.readSerializable();
  }
}
