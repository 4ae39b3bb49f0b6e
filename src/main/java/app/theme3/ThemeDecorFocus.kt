/*
 * Holds live and settled sources, focus media, theme directory, hidden set.
 */
package app.theme3

import java.io.File

data class ThemeDecorFocus(val live: ThemeSource, val settled: ThemeSource, val media: ThemeFocusMedia, val themeDir: File?, val hidden: Set<*>)
