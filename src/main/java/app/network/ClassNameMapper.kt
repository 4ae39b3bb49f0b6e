/*
 * Maps a WorkManager constraint controller to the simple name of its runtime class.
 */
package app.network

import androidx.work.impl.constraints.controllers.ConstraintController

val classNameMapper: (ConstraintController) -> String = { item -> item.javaClass.simpleName }
