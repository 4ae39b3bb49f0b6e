package app.canvas2

/**
 * Both lists can be reassigned after construction.
 */
internal data class PageRefs(var folders: List<Folder>, var roms: List<RomItem>)
