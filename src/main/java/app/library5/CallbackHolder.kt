package app.library5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Backed by snapshot state, so readers in composition recompose when it is reassigned.
 */
var callback: ((Any?) -> Unit)? by mutableStateOf(null)
