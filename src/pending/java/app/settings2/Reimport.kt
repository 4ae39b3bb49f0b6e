/*
 * Marks artwork as a reimport that carries the update's theme stamp.
 */
package app.settings2

import app.theme4.ThemeStamp

data class Reimport(val update: ThemeStamp) : ArtworkType
