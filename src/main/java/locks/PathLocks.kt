package locks

import java.util.concurrent.locks.ReentrantLock

/**
 * One in-process lock per database path, shared by every open of that path (ThemeStore's driver
 * role); byPath is read and filled only while holding guard.
 */
object PathLocks {
    @JvmField
    val guard = Any()

    @JvmField
    val byPath = HashMap<String, ReentrantLock>()
}
