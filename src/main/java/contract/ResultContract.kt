package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * The stage's result launchers pick a folder and get back its tree Uri, or null when none was
 * picked (the launch controller's and StageContext's results, app.game.flow.PickerCallback):
 * AndroidX's contract.
 */
typealias ResultContract = ActivityResultContracts.OpenDocumentTree
