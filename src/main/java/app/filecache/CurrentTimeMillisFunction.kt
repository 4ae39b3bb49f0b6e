package app.filecache

/** Wall-clock now, in millis. */
val CurrentTimeMillis: () -> Long = System::currentTimeMillis
