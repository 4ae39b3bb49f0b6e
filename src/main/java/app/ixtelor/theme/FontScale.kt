package app.ixtelor.theme

/**
 * Size multipliers a font face applies per text role; 1 keeps a role's size.
 */
data class FontScale(
    val titleLg: Float = 1f,
    val titleMd: Float = 1f,
    val bodyLg: Float = 1f,
    val bodyMd: Float = 1f,
    val bodySm: Float = 1f,
) {
    companion object {
        /** Every role at its own size. */
        val DEFAULT = FontScale()
    }
}
