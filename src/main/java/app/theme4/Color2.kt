package app.theme4

/** The ES-DE folders could not be scanned: the app lacks all-files access (see [ExternalStorageCheck]). */
internal object Color2 : CompanionPayload
