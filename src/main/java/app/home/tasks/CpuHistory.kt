package app.home.tasks

import app.model.CpuInfo

/**
 * The monitor's CPU baseline: the /proc/stat counters of the previous sample, null before the
 * first one, so the next sample's load comes from the change since then.
 */
class CpuHistory {
    var last: CpuInfo? = null
}
