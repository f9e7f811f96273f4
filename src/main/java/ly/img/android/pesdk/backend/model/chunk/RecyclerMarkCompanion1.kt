/*
 * A singleton function object that builds a new PooledChunk each time it is invoked.
 */
package ly.img.android.pesdk.backend.model.chunk

internal object RecyclerMarkCompanion1 : () -> PooledChunk {
    override fun invoke() = PooledChunk()
}
