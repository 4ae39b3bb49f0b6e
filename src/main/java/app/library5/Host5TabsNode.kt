package app.library5

/** A library tab entry held by [Granularity]'s key and pending states. */
interface Host5TabsNode
