package app.tallara

import app.session.AnchorRules

/** What settling an open session does to it: keep it open, delete it, or finish it with its play time. */
sealed interface SessionCloseAction {
    data object Keep : SessionCloseAction

    data object Cancel : SessionCloseAction

    data class Finalize(val seconds: Int) : SessionCloseAction
}

fun isSameBoot(anchor: PlayAnchor, nowMs: Long, bootCount: Int?): Boolean = AnchorRules.isFromCurrentBoot(anchor, nowMs, bootCount)

/** A session that its screen ends at uptime [nowMs] is finished with the whole seconds since it started. */
fun resolveAction(anchor: PlayAnchor, nowMs: Long): SessionCloseAction =
    SessionCloseAction.Finalize(((nowMs - anchor.startedUptimeMs) / 1000).toInt())
