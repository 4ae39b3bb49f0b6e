/*
 * Turns the text files ES-DE writes into its log folder into callbacks on the main thread. Changes
 * come in through dispatchChanged, called by the log observer or by poll, which repeats every 500
 * ms on workerHandler. dispatchChanged drops files that are not newer than lastEventTime or whose
 * modification time was already dispatched. dispatchFileEvent then reads the trigger file and its
 * name and system companions with readEsdeFile, and hands a task to runOnMainThread, so
 * mainHandler must be set before any dispatch from a worker thread.
 */
package app.launcher

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.io.File
import services.LogFileObserver

class EsdeEventDispatcher {
    lateinit var events: SetupPreferences
    internal lateinit var watcher: MusicCallbacks
    /**
     * poll reads this on the worker thread after each pass; once it is false no further pass is
     * posted, though a pass already queued still runs.
     */
    @Volatile var running = false
    var workerThread: HandlerThread? = null
    var workerHandler: Handler? = null
    lateinit var mainHandler: Handler
    /** Watches the ES-DE log folder while the main activity lives; it stops it in onDestroy. */
    var logObserver: LogFileObserver? = null
    /**
     * Zero until the first poll stores the wall-clock time; dispatchChanged skips any file whose
     * modification time is at or before it.
     */
    private var lastEventTime = 0L
    private var lastEvent: ((Any?, Any?, Any?) -> Any?)? = null
    @Volatile var lastFilename: String? = null
    @Volatile var lastSystem: String? = null

    /**
     * Only the trigger file names matched below produce a callback; companion name and system
     * files, and any other file in the folder, fall through the when and do nothing. For game-type
     * events, name may be null, but filename and system must be non-blank.
     */
    fun dispatchFileEvent(eventFile: String) {
        when (eventFile) {
            ESDE_FILE_GAME -> {
                val filename: String?
                filename = readEsdeFile(ESDE_FILE_GAME)
                val name: String?
                name = readEsdeFile(ESDE_FILE_GAME_NAME)
                val system: String?
                system = readEsdeFile(ESDE_FILE_GAME_SYSTEM)
                if (filename != null && system != null) {
                    // Index 0 is used for ESDE_FILE_GAME; the start, end and screensaver-select
                    // branches pass 1, 2 and 3 with the same three arguments.
                    runOnMainThread(TripleCallbackTask(0).apply {
                            owner = this@EsdeEventDispatcher
                            arg1 = filename
                            arg2 = name
                            arg3 = system
                        })
                }
            }

            ESDE_FILE_GAMESTART -> {
                val filename: String?
                filename = readEsdeFile(ESDE_FILE_GAMESTART)
                val name: String?
                name = readEsdeFile(ESDE_FILE_GAMESTART_NAME)
                val system: String?
                system = readEsdeFile(ESDE_FILE_GAMESTART_SYSTEM)
                if (filename != null && system != null) {
                    runOnMainThread(TripleCallbackTask(1).apply {
                            owner = this@EsdeEventDispatcher
                            arg1 = filename
                            arg2 = name
                            arg3 = system
                        })
                }
            }

            ESDE_FILE_GAMEEND -> {
                val filename: String?
                filename = readEsdeFile(ESDE_FILE_GAMEEND)
                val name: String?
                name = readEsdeFile(ESDE_FILE_GAMEEND_NAME)
                val system: String?
                system = readEsdeFile(ESDE_FILE_GAMEEND_SYSTEM)
                if (filename != null && system != null) {
                    runOnMainThread(TripleCallbackTask(2).apply {
                            owner = this@EsdeEventDispatcher
                            arg1 = filename
                            arg2 = name
                            arg3 = system
                        })
                }
            }

            ESDE_FILE_SCREENSAVER_START -> {
                // Reads no file; if watcher.scanHandler is null nothing runs, and watcher must
                // already be initialized when the action executes.
                runOnMainThread { watcher.scanHandler?.invoke() }
            }

            ESDE_FILE_SCREENSAVER_END -> {
                val endType: String
                // A missing, blank or unreadable end file is reported as "cancel", so this event
                // always posts a callback.
                endType = readEsdeFile(ESDE_FILE_SCREENSAVER_END) ?: "cancel"
                runOnMainThread(PathCallbackTask(1).apply {
                        owner = this@EsdeEventDispatcher
                        path = endType
                    })
            }

            ESDE_FILE_SCREENSAVER_GAMESELECT -> {
                val filename: String?
                filename = readEsdeFile(ESDE_FILE_SCREENSAVER_GAMESELECT)
                val name: String?
                name = readEsdeFile(ESDE_FILE_SCREENSAVER_GAME_NAME)
                val system: String?
                system = readEsdeFile(ESDE_FILE_SCREENSAVER_GAME_SYSTEM)
                if (filename != null && system != null) {
                    runOnMainThread(TripleCallbackTask(3).apply {
                            owner = this@EsdeEventDispatcher
                            arg1 = filename
                            arg2 = name
                            arg3 = system
                        })
                }
            }

            ESDE_FILE_SYSTEM -> {
                val filename: String?
                filename = readEsdeFile(ESDE_FILE_SYSTEM)
                // Only the filename is read for this event; PathCallbackTask index 0 is used here,
                // index 1 for the screensaver end.
                if (filename != null) {
                    runOnMainThread(PathCallbackTask(0).apply {
                            owner = this@EsdeEventDispatcher
                            path = filename
                        })
                }
            }
        }
    }

    /**
     * Dispatches [eventFile] when its file changed since it was last dispatched, so the log observer
     * and [poll] never run one ES-DE write twice. Files older than the first poll are not events.
     */
    @Synchronized
    fun dispatchChanged(eventFile: String) {
        val modified = File(ESDE_BASE_DIR, eventFile).lastModified()
        // A zero time means the file is absent or unreadable. Example: with lastEventTime 900, a
        // file stamped 1000 is dispatched and 1000 is stored; a later pass that sees 1000 again
        // returns here, while a stamp of 1200 dispatches again.
        if (modified == 0L || modified <= lastEventTime || dispatched[eventFile] == modified) return
        // Stored before dispatching, so a failure inside dispatchFileEvent does not make the same
        // write dispatch again.
        dispatched[eventFile] = modified
        dispatchFileEvent(eventFile)
    }

    /**
     * Last dispatched modification time per file name. Entries are never removed, and in this
     * class the map is only touched under the lock of dispatchChanged.
     */
    private val dispatched = HashMap<String, Long>()

    /**
     * One polling pass on the worker thread: dispatches every ES-DE file written since the last pass
     * (a write the log observer missed), then posts the next pass while polling runs.
     */
    fun poll() {
        if (lastEventTime == 0L) lastEventTime = System.currentTimeMillis()
        // list() returns null when the folder is missing or unreadable; the pass then dispatches
        // nothing but still reschedules.
        File(ESDE_BASE_DIR).list()?.forEach { dispatchChanged(it) }
        if (running) workerHandler?.postDelayed({ poll() }, POLL_INTERVAL_MS)
    }

    /**
     * Returns the trimmed text, or null when the file is absent, holds only whitespace, or reading
     * throws.
     */
    fun readEsdeFile(filename: String): String? {
        return try {
            val file: File
            file = File(ESDE_BASE_DIR, filename)
            if (file.exists()) {
                val content: String
                content = file.readText().trim()
                if (content.isNotEmpty()) {
                    return content
                }
            }
            null as String?
        } catch (_: Exception) {
            null as String?
        }
    }

    fun runOnMainThread(action: () -> Any?) {
        // On the main looper the action runs before this returns; from any other thread it is
        // queued on mainHandler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post { action() }
        }
    }

    companion object {
        /** How often [poll] looks at the ES-DE files. */
        private const val POLL_INTERVAL_MS: Long = 500L
        private const val ESDE_BASE_DIR: String =
            "/storage/emulated/0/ES-DE Brirevan/logs"
        private const val ESDE_FILE_SYSTEM: String = "esde_system_name.txt"
        private const val ESDE_FILE_GAME: String = "esde_game_filename.txt"
        private const val ESDE_FILE_GAME_NAME: String = "esde_game_name.txt"
        private const val ESDE_FILE_GAME_SYSTEM: String = "esde_game_system.txt"
        private const val ESDE_FILE_GAMESTART: String = "esde_gamestart_filename.txt"
        private const val ESDE_FILE_GAMESTART_NAME: String = "esde_gamestart_name.txt"
        private const val ESDE_FILE_GAMESTART_SYSTEM: String = "esde_gamestart_system.txt"
        private const val ESDE_FILE_GAMEEND: String = "esde_gameend_filename.txt"
        private const val ESDE_FILE_GAMEEND_NAME: String = "esde_gameend_name.txt"
        private const val ESDE_FILE_GAMEEND_SYSTEM: String = "esde_gameend_system.txt"
        private const val ESDE_FILE_SCREENSAVER_START: String = "esde_screensaver_start.txt"
        private const val ESDE_FILE_SCREENSAVER_END: String = "esde_screensaver_end.txt"
        private const val ESDE_FILE_SCREENSAVER_GAMESELECT: String = "esde_screensavergameselect_filename.txt"
        private const val ESDE_FILE_SCREENSAVER_GAME_NAME: String = "esde_screensavergameselect_name.txt"
        private const val ESDE_FILE_SCREENSAVER_GAME_SYSTEM: String = "esde_screensavergameselect_system.txt"
    }
}
