/*
 * Contract for pooled objects linked into a recycle chain through alsoRecyclable.
 */
package ly.img.android.pesdk.backend.model.chunk;

public  interface Recyclable {

  public  Recyclable getAlsoRecyclable() ;

  public  void onRecycle() ;

  public  void recycle() ;

  public  void setAlsoRecyclable(Recyclable alsoRecyclable) ;
}
