package app.keyboard2

/** One of the special keys of the on-screen keyboard that KeyboardLayouts lists beside the letters. */
object ReadExternalStoragePermissionSlot : StartupStatistics
