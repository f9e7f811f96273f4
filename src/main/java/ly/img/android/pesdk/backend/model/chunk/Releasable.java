/*
 * Closeable resource that also offers an explicit release call.
 */
package ly.img.android.pesdk.backend.model.chunk;

import java.io.Closeable;

public interface Releasable extends Closeable {

  public void release() ;

}
