package app.cysalin

import app.library5.GameEvents

class LibrarySystemOrder: Function1<String, Int> {
    // Position of the system with this id in the library's system list, or -1.
    override fun invoke(systemId: String): Int {
        // The current library state is read on every call. The first matching id wins, and a
        // missing id gives -1, which sorts before every listed system.
        for ((index, system) in GameEvents.resumeModel.state().library.systems.withIndex()) if (system.id == systemId) return index
        return -1
    }

    companion object {
        /**
         * A shared instance for use as a sort key.
         */
        @JvmField
        val LIBRARY_SYSTEM_ORDER = LibrarySystemOrder()
    }
}
