package app.library5

// True when both selections are of different kinds and neither is a NoNowState
internal fun isRouteChange(from: Marker4, to: Marker4): Boolean =
	from !is NoNowState &&
		to !is NoNowState &&
		from.javaClass != to.javaClass
