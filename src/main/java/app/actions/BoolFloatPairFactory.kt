package app.actions

// Suspending adapter of the Pair constructor, used as a combine transform.
object BoolFloatPairFactory : suspend (Boolean, Float) -> Pair<Boolean, Float> {
    /**
     * Stateless, so this single instance can be reused in every combine.
     */
    override suspend operator fun invoke(flag: Boolean, value: Float): Pair<Boolean, Float> =
        Pair(
            flag,
            value,
        )
}
