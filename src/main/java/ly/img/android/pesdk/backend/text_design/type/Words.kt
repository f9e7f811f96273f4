/*
 * Holds a list of words and offers helpers on it: filling it from space-separated text, making
 * upper- or lower-case copies in the default locale, counting letters, and joining words back
 * together.
 */
package ly.img.android.pesdk.backend.text_design.type

import java.util.Locale
import kotlin.math.min

class Words : ArrayList<String> {

  constructor() : super()

  constructor(initialCapacity: Int) : super(initialCapacity)

  constructor(collection: Collection<String>) : super(collection)

  /**
   * Calls init once for each index from 0 up to initialCapacity minus one, in order, and adds each
   * result.
   */
  constructor(initialCapacity: Int, init: (Int) -> String) : super(initialCapacity) {
    for (i in 0 until initialCapacity) {
      add(init(i))
    }
  }

  fun splitIntoWords(text: String) {
    // Empty pieces from repeated or edge spaces are dropped, and the new words are added after any
    // words already in the list.
    text.split(" ").filter { it != " " && it != "" }.let(this::addAll)
  }

  fun copyInUpperCase(): Words = Words(size) { this[it].uppercase(Locale.getDefault()) }
  fun copyInLowerCase(): Words = Words(size) { this[it].lowercase(Locale.getDefault()) }

  fun countNumberOfCharacters(): Int {
    return sumOf { it.length }
  }

  /**
   * Tries to split the words in as many chunks as
   * possible with the given amount of max chunks.
   */
  fun joined(maxChunks: Int = 1): List<String> {
    val result = ArrayList<String>(maxChunks)
    // Try to split the words into chunks.
    val size = size
    // For 5 words and maxChunks 2, length is 2 and remainder is 1, so chunk 0 gets 3 words and
    // chunk 1 gets 2. When there are more chunks than words, the extra chunks are empty strings. A
    // maxChunks of 0 throws ArithmeticException.
    val length = size / maxChunks
    val remainder = size % maxChunks
    var start   = 0
    for (i in 0 until maxChunks) {
      val end = min(start + (if(i < remainder) length+1 else length), size)

      var joined = ""
      for (j in start until end) {
        val word = this[j]
        val s = if (j == start) word else " $word"
        joined += s
      }
      result.add(joined)
      start = end
    }
    return result
  }

  fun joined(separator: String): String {
    // An empty list returns an empty string.
    var result = ""
    forEachIndexed { index, word ->
      result = if (index == 0) word else result + separator + word
    }
    return result
  }
}
