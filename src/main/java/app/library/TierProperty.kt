package app.library

/**
 * Property reference to Rank.tier, usable as a getter function.
 */
internal object TierProperty {
    val TIER = Rank::tier
}
