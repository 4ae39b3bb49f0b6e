package app.session

import app.tallara.PlayAnchor

/** The rules that a stored play-session anchor is read by. */
object AnchorRules {
    /**
     * Whether [anchor] was written in the boot that runs at uptime [nowUptimeMs] with boot count
     * [bootCount]: the same boot count (both unknown counts alike), and an uptime not below the
     * anchor's, since uptime starts again at each boot.
     */
    @JvmStatic
    fun isFromCurrentBoot(anchor: PlayAnchor, nowUptimeMs: Long, bootCount: Int?): Boolean =
        anchor.bootCount == bootCount && nowUptimeMs >= anchor.startedUptimeMs
}
