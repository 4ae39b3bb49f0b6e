package app.theme5;

@ed.g_2
public interface ThemeProvider {
    /**
     * Companion always refers to the shared ThemeProviderCompanion instance.
     */
    ThemeProviderCompanion Companion = ThemeProviderCompanion.INSTANCE;

    ArtSpec getPrimary();

    ThemeRect getSecondary();
}
