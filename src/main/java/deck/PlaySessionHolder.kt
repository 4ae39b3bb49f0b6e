/*
 * Holds a process-wide untyped session list and an observable Compose state slot.
 */
package deck

import androidx.compose.runtime.mutableStateOf

object PlaySessionHolder {

    val sessions = mutableListOf<Any>()
    val sessionState = mutableStateOf<Any?>(null)
  
}
