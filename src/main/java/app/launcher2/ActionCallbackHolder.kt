package app.launcher2

/** State of a screen swap: idle ([DateLayerInfo]) or a swap in progress ([Swapping]). */
interface ActionCallbackHolder
