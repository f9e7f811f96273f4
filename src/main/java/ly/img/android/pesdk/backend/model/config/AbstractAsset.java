/*
 * Base of config assets keyed by an id string, with an optional parent id, a resolver and a
 * temporary flag. The fields go into a Parcel in a fixed order (parent id, id, temporary byte,
 * resolver), and the Parcel constructor reads them back in that order. getId adds a version suffix
 * when getLegacyVersion returns a version, while equals and hashCode use only the runtime class
 * and the id without version. Subclasses give their config type and write their own fields after
 * these.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.AssetResolver;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractAsset  implements Parcelable {

   /**
    * hashCode uses this value and would throw if it were null.
    */
   private String idWithoutVersion;
   private String parentId;
   private AssetResolver<?> resolver;
   private boolean isTemporary;

   public AbstractAsset (String id){
    super();
    this.idWithoutVersion = id;
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public AbstractAsset (final Parcel parcel){
    super();
    this.parentId = parcel.readString();
    final String idWithoutVersion = parcel.readString();
    // A missing id in the parcel ends reading with a NullPointerException.
    if(idWithoutVersion==null){
      throw new NullPointerException();
    }else{
      this.idWithoutVersion = idWithoutVersion;
      // Only byte 1 reads as temporary; any other byte reads as false.
      this.isTemporary = parcel.readByte() == (byte)1;
      // use Classloader of AssetResolver
      final ClassLoader classLoader=AssetResolver.class.getClassLoader();
      if(classLoader==null){
        throw new NullPointerException();
      }else{
        // writeToParcel may have written a null resolver, which reads back as null.
        this . resolver =((AssetResolver) parcel.readParcelable(classLoader));
      }
    }
  }

  public final String getParentId(){
    return parentId;
  }

  public final AssetResolver<?> getResolver() {
    return resolver;
  }
  public final void setParentId(final String parentId) {
    this.parentId = parentId;
  }

  public final String getId() {
    String id;
    final SemVersion version = this.getLegacyVersion();
    if (version != null) {
      // With id "brush" and version 1.2.3 this gives "brush-v1_2_3".
      id = this.idWithoutVersion + "-v" + version.getMajor() + '_' + version.getMinor() + '_' + version.getPatch();
      if (id != null) {
        return id;
      }
    }

    id = this.idWithoutVersion;
    return id;
  }

  public final String getIdWithoutVersion() {
    return idWithoutVersion;
  }


  public final boolean isTemporary() {
    return isTemporary;
  }


  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && Intrinsics.areEqual(this.getClass(), obj.getClass())) {
      AbstractAsset other = (AbstractAsset)obj;
      return Intrinsics.areEqual(this.idWithoutVersion, other.idWithoutVersion);
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    return this.idWithoutVersion.hashCode();
  }

  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the order the Parcel constructor reads in.
    dest.writeString(this.parentId);
    dest.writeString(this.idWithoutVersion);
    dest.writeByte((byte)(this.isTemporary ? 1 : 0));
    dest.writeParcelable(this.resolver, flags);
  }

  /**
   * The default of null makes getId return the id unchanged.
   */
  public  SemVersion getLegacyVersion() {
    return null;
  }

  public abstract Class<?extends AbstractAsset> getConfigType() ;

  public final void flagAsTemporary() {
    // Marks the asset temporary and clears any resolver.
    this.flagAsTemporary(( AssetResolver)null);
  }

  public final void flagAsTemporary( AssetResolver<?> resolver) {
    this.resolver = resolver;
    this.isTemporary = true;
  }
}
