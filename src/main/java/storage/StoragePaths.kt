package storage

import app.esde2.AppUtils

/** A document id of the device's storage provider ("primary:Roms/snes/a.sfc") as its file path, or null. */
fun String.toStoragePath(): String? = AppUtils.externalDocumentPath("com.android.externalstorage.documents", this)
