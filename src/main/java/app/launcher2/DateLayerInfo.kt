package app.launcher2

/** No screen swap is pending. */
object DateLayerInfo : ActionCallbackHolder
