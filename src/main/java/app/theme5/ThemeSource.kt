package app.theme5

import kotlinx.serialization.Serializable

/**
 * A layer of a theme view; every kind has an id, a box, a z-order, an opacity and a show condition.
 * Stands in for ThemeSource.java beside it in src/pending/java (not yet compiled), whose
 * members (frame, alpha, style, order) no element class overrides.
 */
@Serializable
sealed interface ThemeSource {
    val rect: ThemeRect

    val opacity: Float

    val visibleWhen: ThemeVisibleWhen?

    val z: Int

    val id: String
}
