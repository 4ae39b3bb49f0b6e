/*
 * Serializable interface exposing a primary ArtSpec and a secondary ThemeRect through getters.
 */
package app.theme5;
import kotlinx.serialization.Serializable;

@Serializable
public interface ThemeProvider {
    ThemeProviderCompanion Companion = ThemeProviderCompanion.INSTANCE;

    ArtSpec getPrimary();

    ThemeRect getSecondary();
}
