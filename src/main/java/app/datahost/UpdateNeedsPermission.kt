package app.datahost

/** The update needs a permission before it can go on. */
data class UpdateNeedsPermission(val offer: JarnUpdateOffer, val variant: UpdateVariant) : StateAction
