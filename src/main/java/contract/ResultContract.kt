package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The stage's result launchers start an intent and get back its result code and data: AndroidX's contract. */
typealias ResultContract = ActivityResultContracts.StartActivityForResult
