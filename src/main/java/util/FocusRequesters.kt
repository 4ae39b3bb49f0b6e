package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/** A focus requester kept across recompositions. */
@Composable
fun rememberFocusRequester(): FocusRequester = remember { FocusRequester() }
