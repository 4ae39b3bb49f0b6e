package app.library

/** Paths that [StorageClassifier] treats specially when it looks at media folders. */
internal object MediaFilters {
    /**
     * Shared-storage folders that apps other than their owner can read only with special access
     * (Android 11 and later), so a media folder below one counts as unreachable without it.
     */
    val STORAGE_ROOTS: List<String> = listOf(
        "/storage/emulated/0/Android/data",
        "/storage/emulated/0/Android/obb",
        "/sdcard/Android/data",
        "/sdcard/Android/obb",
    )
}
