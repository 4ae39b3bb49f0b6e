package util

import java.io.File
import model.RomDirectory

/** Where ROM folders stand on the device. */
object RomPaths {
    /**
     * The folder of [directory] under the ROMs root folder [romsRootPath] (for example
     * "/storage/emulated/0/ROMs/snes"), or null when no root folder is set.
     */
    fun resolve(directory: RomDirectory, romsRootPath: String?): String? {
        if (romsRootPath.isNullOrBlank()) return null
        return File(romsRootPath, directory.systemName).path
    }
}
