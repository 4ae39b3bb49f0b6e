package app.datahost

/** The update failed. */
data class UpdateFailed(val offer: JarnUpdateOffer, val variant: UpdateVariant) : StateAction
