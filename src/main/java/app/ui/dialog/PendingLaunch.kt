/*
 * Pairs a Context with a package name, hashing both through LayoutModifiers.combineHash and
 * printing intent=null in toString.
 */
package app.ui.dialog

import android.content.Context
import app.animation3.LayoutModifiers

data class PendingLaunch(val context: Context, val packageName: String) {

    override fun hashCode(): Int = LayoutModifiers.combineHash(context.hashCode() * 31, 31, packageName)

    override fun toString(): String = "PendingLaunch(context=$context, packageName=$packageName, intent=null)"
}
