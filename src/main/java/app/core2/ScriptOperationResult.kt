/*
 * Holds an operation's success flag, its message and the items it failed to delete.
 */
package app.core2

data class ScriptOperationResult<T>(
    val success: Boolean,
    val message: String,
    val failedToDelete: List<T>
)
