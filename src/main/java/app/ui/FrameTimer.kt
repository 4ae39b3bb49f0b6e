/*
 * Turns successive Long timestamps into frame deltas for an ObstacleSimulation, keeping the last
 * timestamp in the Ref.LongRef previous. Both previous and target must be assigned before the
 * first invoke, and both kind branches behave the same.
 */
package app.ui

import app.functions.UnaryFunction
import ui.components.apps.ObstacleSimulation
import kotlin.jvm.internal.Ref

public class FrameTimer(public final val kind: Int) : UnaryFunction {
  public lateinit var previous: Ref.LongRef

  public lateinit var target: ObstacleSimulation

  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val refMicros = (p1 as Long)
        val prev = previous.element
        // A stored 0 means there was no earlier frame, so the first call only records its
        // timestamp. A gap of 100,000,000 gives 0.1, which is capped to 0.05.
        if (prev != 0L) {
          val dt = ((refMicros - prev).toFloat() / 1.0E9F).coerceAtMost(0.05F)
          target.step(dt)
        }
        previous.element = refMicros
      }
      else -> {
        val refMicros = (p1 as Long)
        val prev = previous.element
        if (prev != 0L) {
          val realDt = ((refMicros - prev).toFloat() / 1.0E9F).coerceAtMost(0.05F)
          target.step(realDt)
        }
        previous.element = refMicros
      }
    }
  }
}
