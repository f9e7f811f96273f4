/*
 * Stand-in for the image picker library's language setting (relocated package, no registry has it):
 * the language the picker's screens use, set before it starts.
 */
package extensions

var pickerLanguage: String? = null
