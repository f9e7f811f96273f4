package app.state

import com.instabug.library.model.State.StateItem
import org.json.JSONArray
import featureflags.FeatureFlagMapper
import common.ToastUtils

/**
 * Turns a list of state items into a flat key/value map. Feature flags stored under `ff` are
 * reshaped on the list first, depending on the requested mode, so the final step is a plain
 * conversion.
 */
object StateMapper {

  /**
   * Converts [stateItems] into a map keyed by item key.
   *
   * @param content how `ff` is handled: 0 drops it, 1 turns it into a JSON object, 2 moves its
   * entries into `experiments`; any other value leaves the items unchanged.
   */
  @JvmStatic
  fun toStateMap(content: Int, stateItems: List<StateItem>?): Map<String, Any?> {
    // The three mode values match the documented `content` codes: 0, 1 and 2.
    val iBug = 0
    val iCrash = 1
    val iOom = 2
    // A mutable copy, so removing and adding `ff` never touches the caller's list; a null input
    // yields an empty map in every mode.
    val entries: MutableList<StateItem>? = stateItems?.toMutableList()
    return when (content) {
      iBug -> {
        // "ff" is excluded from the state entirely
        entries?.filterNot { it.key == "ff" }?.filterNot { it.key == null }?.toMap() ?: emptyMap()
      }

      iCrash -> {
        entries?.firstOrNull { it.key == "ff" }?.let { stateItem ->
          entries.remove(stateItem)
          // Throws ClassCastException if the `ff` value is not a JSONArray.
          val jsonSerializedFF = ToastUtils.convert(stateItem.value as JSONArray)
          // The reshaped `ff` is appended at the end, so the entry's position in the list changes
          // but its key stays the same.
          entries.add(StateItem("ff", jsonSerializedFF))
        }

        // items without a key are filtered out in this mode too
        entries?.filterNot { it.key == null }?.toMap() ?: emptyMap()
      }

      iOom -> {
        entries?.firstOrNull { it.key == "ff" }?.let { stateItem ->
          entries.remove(stateItem)
          val jsonSerializedProperty = stateItem.value as JSONArray
          // When `experiments` exists, the serialized flags are appended to its existing array in
          // place; otherwise a new `experiments` item is created.
          entries.firstOrNull { it.key == "experiments" }?.let {
            // append "ff" experiments
            for (i in 0 until jsonSerializedProperty.length()) {
              val jsonObject = jsonSerializedProperty.getJSONObject(i)
              val serialized = FeatureFlagMapper.toExperiment(jsonObject)
              (it.value as JSONArray).put(serialized)
            }
          } ?: run {
            val ffExperimentsArray = JSONArray()
            for (i in 0 until jsonSerializedProperty.length()) {
              val jsonObject = jsonSerializedProperty.getJSONObject(i)
              ffExperimentsArray.put(FeatureFlagMapper.toExperiment(jsonObject))
            }

            entries.add(StateItem("experiments", ffExperimentsArray))
          }
        }

        // With duplicate keys, associateBy keeps the last item, so an appended `experiments` item
        // would win over an earlier one.
        entries?.filterNot { it.key == null }?.toMap() ?: emptyMap()
      }

      else -> {
        entries?.filterNot { it.key == null }?.toMap() ?: emptyMap()
      }
    }
  }

  /**
   * Callers must drop null keys first, or `!!` throws.
   */
  private fun List<StateItem>.toMap(): Map<String, Any?> =
    associateBy({ it.key!! }, { it.value })
}
