package app.esde

/** A system name mapped to a storage tree URI and the path shown for it. */
data class Mapping(var systemName: String, var treeUri: String, var displayPath: String)
