/*
 * Marks serializable system types and exposes AbstractPackageLoader.INSTANCE as their shared
 * Companion.
 */
package app.theme5;

import kotlinx.serialization.Serializable;

@Serializable
public interface SystemBase {
   AbstractPackageLoader Companion = AbstractPackageLoader.INSTANCE;
}
