package app.library

import app.esde2.ScanState

/** A library scan that runs: [current] of [total] folders started. */
data class ScanRunning(val current: Int, val total: Int) : ScanState

/** The last library scan has finished. */
object ScanCompleted : ScanState
