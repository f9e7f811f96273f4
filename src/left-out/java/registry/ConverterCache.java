/*
 * Gives each instance its own new f_2 and an AtomicReference that starts out holding null. It also
 * keeps one static LoadPath whose three class arguments are all Object and whose single DecodePath
 * has an empty decoder list.
 */
package registry;

import androidx.collection.f_2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a map of load paths and a shared empty load path entry.
 */
public final class ConverterCache {

  public final f_2 cache = new f_2();

  public final AtomicReference reference = new AtomicReference();

  /**
   * Built once when the class is initialized and shared by every ConverterCache instance.
   */
  @SuppressWarnings("unchecked")
  public static final LoadPath EMPTY_ENTRY =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new com.facebook.appevents.integrity.b_2(),
                  null)),
          null);
}
