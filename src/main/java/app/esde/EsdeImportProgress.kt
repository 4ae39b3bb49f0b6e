package app.esde

/** Progress of a running ES-DE import. */
data class EsdeImportProgress(
    var done: Int,
    var total: Int,
    var systemLabel: String,
)
