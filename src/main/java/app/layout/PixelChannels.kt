package app.layout

/** The mean of one 8-bit channel of ARGB [pixels], the channel that sits [shift] bits up (16 red, 8 green, 0 blue). */
fun average(shift: Int, pixels: List<Int>): Int =
    if (pixels.isEmpty()) 0 else (pixels.sumOf { ((it ushr shift) and 0xFF).toLong() } / pixels.size).toInt()
