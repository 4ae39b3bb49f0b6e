package wallpaper

/**
 * The animated wallpaper's clock, shared by every draw node: [elapsed] is the animated time in
 * nanoseconds and [last] the frame time it was last advanced to.
 */
class WallpaperClock {
    var last = 0L
    var elapsed = 0L
}

/** The one clock all wallpaper draw nodes advance and draw from. */
val lock = WallpaperClock()

/** Length of one frame at [targetFps] frames per second, in nanoseconds (30 fps gives 33_333_333). */
fun frameIntervalNanos(targetFps: Int): Long = 1_000_000_000L / targetFps.coerceAtLeast(1)
