package app.preview

/** How the app came to be on the device: installed fresh, or updated over an earlier version. */
enum class InstallSource {
    FreshInstall,
    Update,
}
