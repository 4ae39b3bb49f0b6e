/*
 * Singleton String-to-Boolean function object that forwards each call to canReadFolder through
 * interface delegation.
 */
package app.esde2

internal object ReadableFolderCheck : (String) -> Boolean by ::canReadFolder
