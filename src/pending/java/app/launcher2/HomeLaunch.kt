/*
 * Mutable pairing of an EditorBlock with a nullable display id.
 */
package app.launcher2

data class HomeLaunch(var activity: EditorBlock, var displayId: Int?)
