/*
 * Serializable interface with no methods, exposing the shared ArtSpecCompanion as Companion.
 */
package app.theme5;

import kotlinx.serialization.Serializable;

@Serializable
public interface ArtSpec {
    ArtSpecCompanion Companion = ArtSpecCompanion.INSTANCE;
}
