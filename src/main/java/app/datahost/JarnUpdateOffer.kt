package app.datahost

/** An update that can be offered to the user. */
data class JarnUpdateOffer(
    val version: String,
    val notes: String,
    val isPrerelease: Boolean,
    val releasePageUrl: String,
    val variants: ArrayList<UpdateVariant>,
)
