package app.actions

// Suspending adapter of the Pair constructor, used as a combine transform.
object BoolPairFactory : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    /**
     * Stateless, so this single instance can be reused in every combine.
     */
    override suspend operator fun invoke(flag: Boolean, displayTop: Boolean): Pair<Boolean, Boolean> =
        Pair(
            flag,
            displayTop,
        )
}
