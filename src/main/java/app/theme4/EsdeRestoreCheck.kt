/*
 * Pairs an optional theme stamp with a boolean drop flag.
 */
package app.theme4

data class EsdeRestoreCheck(
    val update: EsdeThemeStamp?,
    val drop: Boolean,
)
