package routing

import android.app.Activity

/**
 * One home target of the router: the activity to start and the display to start it on, or null
 * to let Android choose (a device with one screen).
 */
data class ColorSlot(val activity: Class<out Activity>, val displayId: Int?)
