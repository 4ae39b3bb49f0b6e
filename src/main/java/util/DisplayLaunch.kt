package util

import android.content.Context
import brirevan.helpers.HomeUtils

/** The id of the first display other than the default one, or null when there is none. */
fun Context.findSecondaryDisplayId(): Int? = HomeUtils.findSecondaryDisplayId(this)

/** Starts the front end on the display [displayId]. */
fun Context.launchFrontEndOnDisplay(displayId: Int) = HomeUtils.launchFrontEndOnDisplay(this, displayId)
