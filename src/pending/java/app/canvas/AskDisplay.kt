package app.canvas

// Page marker holding the package name of the app to ask about.
internal data class AskDisplay(
    var packageName: String,
) : PageMarker
