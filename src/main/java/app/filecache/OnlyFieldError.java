package app.filecache;

/**
 * What ThemeScripts.validateName finds wrong with a theme name: Ok when nothing is, BadCharacters
 * outside [A-Za-z0-9._-], TooLong past 64 characters, NotAName for ".", ".." or a leading "-".
 */
public enum OnlyFieldError {
    Ok,
    BadCharacters,
    TooLong,
    NotAName
}
