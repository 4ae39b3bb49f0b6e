package app.landatro

import app.coroutines.CleanerViewModel
import java.io.File

// Sums the sizes of the files under the local landatro folder; otherwise the view model measures it.
fun CleanerViewModel.directorySize(
    init: Boolean,
    jingleBaseDir: String,
): suspend () -> Long = {
    if (init) {
        // The walk happens on each call of the returned lambda. A missing folder sums to 0, since
        // nothing in it passes isFile.
        val root = File(store.resolveDir(jingleBaseDir), "landatro")
        root.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
    } else {
        fetchSize(jingleBaseDir)
    }
}
