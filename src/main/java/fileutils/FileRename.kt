package fileutils

import java.io.File

/** Renames the file within its folder; false when the rename fails. */
fun File.rename(newName: String): Boolean = renameTo(File(parentFile, newName))
