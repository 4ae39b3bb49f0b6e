/*
 * A second singleton String-to-Boolean function object, which also forwards every call to
 * canReadFolder.
 */
package app.esde2

internal object ReadableFolderPredicate : (String) -> Boolean by ::canReadFolder
