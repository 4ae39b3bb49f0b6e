package app.ixtelor.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The motion of a look: one [MotionToken] per kind of movement, and whether motion is reduced.
 */
data class JarnMotion(
    val reduced: Boolean = false,
    val quick: MotionToken = MotionToken(120, FastOutSlowInEasing),
    val standard: MotionToken = MotionToken(220, FastOutSlowInEasing),
    val fade: MotionToken = MotionToken(180, LinearEasing),
    val idleMotion: MotionToken = MotionToken(300, LinearOutSlowInEasing),
    val exitMotion: MotionToken = MotionToken(150, FastOutLinearInEasing),
    val enterExit: MotionToken = MotionToken(220, LinearOutSlowInEasing),
    val routeSpring: MotionToken = MotionToken(280, FastOutSlowInEasing),
    val hoverSpring: MotionToken = MotionToken(160, FastOutSlowInEasing),
    val pressSpring: MotionToken = MotionToken(100, FastOutSlowInEasing),
    val releaseSpring: MotionToken = MotionToken(240, FastOutSlowInEasing),
    val exitSpring: MotionToken = MotionToken(200, FastOutLinearInEasing),
    val pulseSpring: MotionToken = MotionToken(600, FastOutSlowInEasing),
    val shortScroll: MotionToken = MotionToken(200, FastOutSlowInEasing),
    val longScroll: MotionToken = MotionToken(400, FastOutSlowInEasing),
    val settle: MotionToken = MotionToken(260, LinearOutSlowInEasing),
    val reveal: MotionToken = MotionToken(320, LinearOutSlowInEasing),
    val dragSpring: MotionToken = MotionToken(200, FastOutSlowInEasing),
    val routeReleaseSpring: MotionToken = MotionToken(300, LinearOutSlowInEasing),
    val browseSpec: MotionToken = MotionToken(220, FastOutSlowInEasing),
    val reducedBrowseSpec: MotionToken = MotionToken(0, LinearEasing),
    /** How far a letter travels as it slides in. */
    val letterOffset: Dp = 12.dp,
    /** How long a panel waits before it starts to show, in milliseconds. */
    val ambientPercent: Int = 60,
) {
    val reducedMotion: Boolean get() = reduced
    val reduceMotion: Boolean get() = reduced
    /** How long a change takes while motion is reduced: the look's reduced token. */
    val reducedDuration: Int get() = reducedBrowseSpec.durationMillis
    val animationsDisabled: Boolean get() = reduced
    /** Whether the wallpaper may move. */
    val wallpaperMotion: Boolean get() = !reduced
    val enterSpring: MotionToken get() = enterExit
    val enterToken: MotionToken get() = enterExit
    val exitToken: MotionToken get() = exitMotion
    val crossfade: MotionToken get() = fade
    val transitionDurationMillis: Int get() = enterExit.durationMillis
    /** The token of a change at rest (a tab's content revealed): the idle motion. */
    val idleSpec: MotionToken get() = idleMotion

    /** A tile's press leg: from full size down to 96%. */
    val tileSpec: RouteLeg get() = RouteLeg(0, pressSpring.durationMillis, pressSpring.easing, 1f, 0.96f)

    /** A route change: the old screen leaves, and the new one follows a third of the way in. */
    val routeSpecs: RouteStep
        get() = RouteStep(
            RouteLeg(0, exitMotion.durationMillis, exitMotion.easing, 1f, 0.98f),
            RouteLeg(0, routeSpring.durationMillis, routeSpring.easing, 1.02f, 1f),
            1f / 3f,
        )
    val transition: MotionToken get() = enterExit
    val tilePress: MotionToken get() = pressSpring

    /** How far a modal panel slides in and out. */
    val pressRadius: Dp get() = 24.dp

    /** Fade of a freshly loaded image; a jump when motion is reduced. */
    val imageFade: AnimationSpec<Float> get() = if (reduced) snap() else fade.toAnimationSpec()

    /** A default spring that settles within [visibilityThreshold]; a jump when motion is reduced. */
    fun springSpec(visibilityThreshold: Float): AnimationSpec<Float> =
        if (reduced) snap() else spring(visibilityThreshold = visibilityThreshold)

    /** [springSpec] for a value at rest; with no threshold, the default spring's one. */
    fun idleSpec(visibilityThreshold: Float?): AnimationSpec<Float> =
        springSpec(visibilityThreshold ?: Spring.DefaultDisplacementThreshold)
}
