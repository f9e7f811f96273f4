/*
 * Contract for a parcelable container of state models, looked up by Java or Kotlin class or read
 * as one map, with a URI-permission flag and a release call.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcelable;

import java.util.Map;

import kotlin.reflect.KClass;

public interface IDocumentSettings extends Parcelable {
  void setSaveUriPermissions(boolean saveUriPermissions);

  boolean getSaveUriPermissions();

  <StateClass extends StateModel> StateClass get(Class<StateClass> stateClass);

  <StateClass extends StateModel> StateClass get(KClass<StateClass> stateClass);

  Map<Class<? extends StateModel>, StateModel> getAsMap();

  void release();
}
