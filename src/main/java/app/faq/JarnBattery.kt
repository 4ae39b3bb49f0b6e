package app.faq

/** Battery level in percent, charging state and remaining time in milliseconds. */
data class JarnBattery(
  var percent: Int? = null,
  var charging: Boolean = false,
  var remainingMs: Long? = null,
)
