package ly.img.android.pesdk.backend.model.state.manager;

import kotlin.reflect.KClass;

import editor.img.android.Feature;
import editor.img.android.IMGLYProduct;

public interface SettingsHolderInterface extends IDocumentSettings {
  /**
   * Resets the model of the given class.
   */
  void reset(Class<? extends Settings<?>> settingsClass);


  IMGLYProduct getProduct();

  boolean hasFeature(Feature feature);

  /**
   * Returns a holder for continued use; how references are counted is not shown.
   */
  SettingsHolderInterface acquireReference();

  /**
   * Returns the settings model of the given class.
   *
   * @param <StateClass> the class of your settings model.
   * @return the settings model.
   */
  <StateClass extends Settings<?>> StateClass getSettingsModel(Class<StateClass> stateClassClass);

  <StateClass extends Settings<?>> StateClass getSettingsModel(KClass<StateClass> stateClassClass);
}
