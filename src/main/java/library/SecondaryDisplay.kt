package library

import android.content.Context
import brirevan.helpers.HomeUtils

/** The id of the display the deck goes on (the first one other than the default), or null when there is none. */
fun getSecondaryDisplayId(context: Context): Int? = HomeUtils.findSecondaryDisplayId(context)
