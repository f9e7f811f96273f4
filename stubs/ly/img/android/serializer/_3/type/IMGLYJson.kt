/*
 * Stand-ins for the photo editor SDK's JSON types of the settings file (in no file, not served): the file's
 * version and creation date, and the reader and writer that turn JSON text into nested maps and lists and back.
 */
package ly.img.android.serializer._3.type

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ly.img.android.pesdk.backend.model.config.SemVersion
import org.json.JSONArray
import org.json.JSONObject

class IMGLYJsonSemVersion(major: Int, minor: Int, patch: Int) : SemVersion(major, minor, patch) {
  override fun toString() = "$major.$minor.$patch"

  companion object {
    /** A version read from its text, "major.minor.patch". */
    fun parse(text: String): IMGLYJsonSemVersion = IMGLYJsonSemVersion(0, 0, 0).also { it.set(text) }
  }
}

/** A point in time, written as its ISO 8601 text in UTC. */
class IMGLYJsonDate(val date: Date = Date()) {
  override fun toString(): String = format().format(date)

  companion object {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

    fun parse(text: String?): IMGLYJsonDate =
      IMGLYJsonDate(text?.let { runCatching { format().parse(it) }.getOrNull() } ?: Date())
  }
}

object IMGLYJsonReader {
  @JvmStatic fun readJson(input: File, sinceImage: Boolean): Map<String, Any> = readJson(input.readText(), sinceImage)
  @JvmStatic fun readJson(input: InputStream, sinceImage: Boolean): Map<String, Any> =
    readJson(input.bufferedReader().readText(), sinceImage)
  @JvmStatic fun readJson(input: Reader, sinceImage: Boolean): Map<String, Any> = readJson(input.readText(), sinceImage)
  @JvmStatic fun readJson(input: ByteArray, sinceImage: Boolean): Map<String, Any> =
    readJson(String(input, Charsets.UTF_8), sinceImage)

  /** The file's JSON as maps and lists; the embedded image's data is kept only when it is asked for. */
  @JvmStatic
  fun readJson(input: String, sinceImage: Boolean): Map<String, Any> {
    @Suppress("UNCHECKED_CAST")
    val map = toValue(JSONObject(input)) as MutableMap<String, Any>
    if (!sinceImage) {
      @Suppress("UNCHECKED_CAST")
      (map["image"] as? MutableMap<String, Any>)?.remove("data")
    }
    return map
  }

  private fun toValue(value: Any?): Any? = when (value) {
    is JSONObject -> LinkedHashMap<String, Any>().also { map ->
      value.keys().forEach { key -> toValue(value.opt(key))?.let { map[key] = it } }
    }
    is JSONArray -> (0 until value.length()).mapNotNull { toValue(value.opt(it)) }
    JSONObject.NULL -> null
    else -> value
  }
}

object IMGLYJsonWriter {
  @JvmStatic fun writerJson(map: Map<String, Any>, file: File) = file.writeText(writerJsonAsString(map))
  @JvmStatic fun writerJson(map: Map<String, Any>, writer: Writer) = writer.apply { write(writerJsonAsString(map)) }.flush()
  @JvmStatic fun writerJson(map: Map<String, Any>, os: OutputStream) = os.apply { write(writerJsonAsByteArray(map)) }.flush()
  @JvmStatic fun writerJsonAsString(map: Map<String, Any>): String = toJson(map).toString()
  @JvmStatic fun writerJsonAsByteArray(map: Map<String, Any>): ByteArray = writerJsonAsString(map).toByteArray(Charsets.UTF_8)

  private fun toJson(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), toJson(v)) } }
    is Collection<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
    is Array<*> -> toJson(value.toList())
    is Float -> value.toString().toDouble()
    else -> value
  }
}
