package app.theme3;

/** What a theme layer is drawn for: a library system, an app, or a game. */
public interface ThemeSource {
}
