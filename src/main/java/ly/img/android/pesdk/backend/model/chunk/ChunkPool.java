/*
 * Object pool with up to 10000 spare slots; new items come from RecyclerMarkCompanion1.INSTANCE.
 */
package ly.img.android.pesdk.backend.model.chunk;

public final class ChunkPool  extends ObjectPool{
  public ChunkPool(){
    super(RecyclerMarkCompanion1.INSTANCE, 10000);
  }
}
