@file:JvmName("ArtStateHolder")

package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Shared snapshot state; starts out empty. */
@JvmField val state: MutableState<Any?> = mutableStateOf(null)
