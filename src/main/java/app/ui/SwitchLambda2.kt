package app.ui

import ping.PingProfile

/** Where PingService reports an encounter (LaunchHelper.throttle): the peer's address and the profile it gave. */
fun interface SwitchLambda2 {
    fun invoke(address: String, profile: PingProfile)
}
