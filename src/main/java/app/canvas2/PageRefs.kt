/*
 * Mutable pairing of a folder list and a rom item list held as one record.
 */
package app.canvas2

import app.launcher.model.RomItem
import app.launcher.model2.Folder

internal data class PageRefs(var folders: List<Folder>, var roms: List<RomItem>)
