package services

import android.os.FileObserver
import app.launcher.EsdeEventDispatcher
import java.io.File

/**
 * Watches the ES-DE log folder [dir], where the ES-DE scripts write one file per event, and hands
 * each file that ES-DE finishes writing to [eventManager] by its bare name.
 */
class LogFileObserver(dir: File, private val eventManager: EsdeEventDispatcher) :
    FileObserver(dir, CLOSE_WRITE or MOVED_TO) {

    override fun onEvent(event: Int, path: String?) {
        if (path != null) eventManager.dispatchChanged(path)
    }
}
