package app.esde2

import java.io.File

/**
 * True when [path] names an existing directory this app may read; false for regular files and
 * missing paths.
 */
fun canReadFolder(path: String): Boolean = File(path).let { it.isDirectory && it.canRead() }
