package ly.img.android.pesdk.ui.utils

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.AspectSelectable
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.panels.item.ParcelableListCreator
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * List that also keeps an id-to-item map so lookups by id need no scan; every add, set and remove
 * keeps the map in step with the list contents.
 */
open class DataSourceIdItemList<TYPE : AbstractIdItem?> : DataSourceArrayList<TYPE> {

  private val hashMap: MutableMap<String?, TYPE?> = HashMap()

  internal constructor() : super()

  internal constructor(initialCapacity: Int) : super(initialCapacity)

  /**
   * Constructs a list containing the elements of the specified
   * collection, in the order they are returned by the collection's
   * iterator.
   *
   * @param c the collection whose elements are to be placed into this list
   * @throws NullPointerException if the specified collection is null
   */
  internal constructor(c: Collection<TYPE>) : super(c)

  /**
   * Reads the map written after the list by writeToParcel: a count, then per entry a key and a
   * class, followed by the value only when the class is not null.
   */
  internal constructor(parcel: Parcel) : super(parcel) {
    val mapSize = parcel.readInt()
    var i = 0

    while (i < mapSize) {
      val key: String? = parcel.readString()

      val valueType = parcel.readSerializable() as Class<*>?
      if (valueType != null) {
        // Entries whose class was written as null carry no value, so they are skipped and not put
        // back in the map.
        @Suppress("UNCHECKED_CAST") val value = parcel.readValue(valueType.classLoader) as TYPE
        hashMap[key] = value
      }
      i++
    }
  }

  // Items with several ids are registered under each of them; the first item registered for an id keeps it.
  private fun putIdOf(item: TYPE) {
    if (item is AspectSelectable) {
      item.ids.forEach {
        // Only absent ids are stored, so an earlier item with the same id is not replaced by a
        // later one.
        if (!hashMap.containsKey(it)) {
          hashMap[it] = item
        }
      }
    } else if (item?.id !in hashMap) {
      hashMap[item?.id] = item
    }
  }

  private fun removeIdOf(item: TYPE?) {
    if (item is AspectSelectable) {
      item.ids.forEach { hashMap.remove(it) }
    } else {
      hashMap.remove(item?.id)
    }
  }

  override fun clear() {
    hashMap.clear()
    super.clear()
  }

  override fun add(element: TYPE): Boolean {
    putIdOf(element)
    return super.add(element)
  }

  override fun add(index: Int, element: TYPE) {
    putIdOf(element)
    super.add(index, element)
  }

  @JvmOverloads
  fun findById(id: String?, isDeep: Boolean = false): TYPE? {
    var item: TYPE? = hashMap[id]
    // A deep search is tried only when this level has no match, and it stops at the first folder
    // whose list holds the id.
    if (item == null && isDeep) {
      loop@ for (child in this) {
        if (child is FolderItem) {
          @Suppress("UNCHECKED_CAST")
          item = child.itemList.findById(id) as TYPE?
          if (item != null) {
            break@loop
          }
        }
      }
    }
    return item
  }

  override fun removeAt(index: Int): TYPE {
    val item = super.removeAt(index)
    removeIdOf(item)
    return item
  }

  /**
   * Removes the first occurrence of the specified element from this list,
   * if it is present.  If the list does not contain the element, it is
   * unchanged.  More formally, removes the element with the lowest index
   * {@code i} such that
   * <tt>(o==null&nbsp;?&nbsp;get(i)==null&nbsp;:&nbsp;o.equals(get(i)))</tt>
   * (if such an element exists).  Returns {@code true} if this list
   * contained the specified element (or equivalently, if this list changed
   * as a result of the call).
   *
   * @param element element to be removed from this list, if present
   * @return {@code true} if this list contained the specified element
   */
  override fun remove(element: TYPE): Boolean {
    // Every id the item was registered under is dropped, including all ids of an AspectSelectable item.
    removeIdOf(element)
    return super.remove(element)
  }

  override fun removeAll(elements: Collection<TYPE>): Boolean {
    // The map entries for the given items are removed even when the list did not contain them.
    var b = super.removeAll(elements)
    elements.forEach { item ->
      if(item != null)
        removeIdOf(item)
    }
    return b
  }

  /**
   * Removes from this list all of the elements whose index is between
   * {@code fromIndex}, inclusive, and {@code toIndex}, exclusive.
   * Shifts any succeeding elements to the left (reduces their index).
   * This call shortens the list by {@code (toIndex - fromIndex)} elements.
   * (If {@code toIndex==fromIndex}, this operation has no effect.)
   *
   * @throws IndexOutOfBoundsException if {@code fromIndex} or
   * {@code toIndex} is out of range
   * ({@code fromIndex < 0 ||
   *          fromIndex >= size() ||
   *          toIndex > size() ||
   *          toIndex < fromIndex})
   */
  override fun removeRange(fromIndex: Int,
                           toIndex: Int) {
    // Ids are read before the range is removed, because afterwards these indices point to other
    // items.
    for(index in fromIndex until toIndex) {
      removeIdOf(this[index])
    }
    super.removeRange(fromIndex, toIndex)
  }

  override fun set(index: Int,
                   element: TYPE): TYPE {
    val oldValue =  super.set(index, element)
    // The old item's id is removed before the new one is added, so an id shared by both ends up
    // pointing at the new item.
    removeIdOf(oldValue)
    putIdOf(element)
    return oldValue as TYPE
  }

  override fun set(content: List<TYPE>) {
    super.set(content)
    // The map is rebuilt from the new content, so ids of the items that were replaced do not
    // remain.
    hashMap.clear()
    val iter = this.iterator()
    while (iter.hasNext()) {
      putIdOf(iter.next())
    }
  }

  override fun addAll(elements: Collection<TYPE>): Boolean {
    val r = super.addAll(elements)
    elements.forEach {
      putIdOf(it)
    }
    return r
  }

  override fun addAll(index: Int,
                      elements: Collection<TYPE>): Boolean {
    val r = super.addAll(index, elements)
    elements.forEach {
      putIdOf(it)
    }
    return r
  }

  override fun writeToParcel(dest: Parcel,
                             flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(hashMap.size)
    // Each value is preceded by its class so it can be read back with that class's loader.
    hashMap.entries.forEach {
      dest.writeString(it.key)
      if(it.value != null) {
        // The class is written next to the value so the reader can use that class's loader.
        dest.writeSerializable(it.value!!.javaClass)
        dest.writeValue(it.value)
      }
      else
        dest.writeSerializable(null)
    }
  }

  override fun lastIndexOf(element: TYPE): Int = super.lastIndexOf(element)

  override fun indexOf(element: TYPE): Int = super.indexOf(element)

  override fun contains(element: TYPE): Boolean = super.contains(element)

  companion object {
    @JvmField
    val CREATOR = ParcelableListCreator(5)

    @JvmStatic
    fun <T : AbstractIdItem?> createTypedDataSourceIdItemList(
      parcel: Parcel,
      classLoader: ClassLoader?): DataSourceIdItemList<T> {
      val size = parcel.readInt()
      // A negative size marks a null list; this overload throws for it, while the creator overload
      // returns null.
      if (size < 0) {
        throw RuntimeException("Is required to be not null")
      }
      val list = DataSourceIdItemList<T>(size)
      for (i in size downTo 1) {
        @Suppress("UNCHECKED_CAST") val item = parcel.readValue(classLoader) as T
        list.add(item)
      }
      return list
    }

    @JvmStatic
    fun <T : AbstractIdItem?> createTypedDataSourceIdItemList(
      parcel: Parcel,
      creator: Parcelable.Creator<T>): DataSourceIdItemList<T>? {
      val size = parcel.readInt()
      if (size < 0) {
        return null
      }
      val list = DataSourceIdItemList<T>(size)
      for (i in size downTo 1) {
        // Each element is preceded by an int flag; 0 marks a null element and no data follows it.
        val value = if (parcel.readInt() != 0) {
          creator.createFromParcel(parcel)
        } else {
          null
        }
        list.add(value as T)
      }
      return list
    }

  }
}
