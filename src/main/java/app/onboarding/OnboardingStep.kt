package app.onboarding

/**
 * Data class representing a single onboarding step/tooltip
 */
data class OnboardingStep(
    val targetId: String,  // Identifier for the UI element this points to
    val title: String,
    val description: String
)
