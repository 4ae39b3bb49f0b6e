package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The onboarding walkthrough's highlight: the theme's primary colour. */
@Composable
fun onboardingHighlightColor(): Color = MaterialTheme.colorScheme.primary

/** The bottom sheets' background: the theme's surface. */
@Composable
fun sheetContainerColor(): Color = MaterialTheme.colorScheme.surface
