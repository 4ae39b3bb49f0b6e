package firstrun

/**
 * The steps of the first run, in the order firstRunStepContent and the stage caption read them by
 * ordinal: the setup steps, the six button lessons (A, B, Select, X with its hold, the shoulder
 * buttons, the triggers), Done, and Ready, where an arrival starts. A lesson needs the tutorial
 * ([requiresTutorial]); the ES-DE step is left out when ES-DE is not offered ([requiresEsde]).
 * The current step is saved by [name].
 */
enum class FirstRunStep(
    @JvmField val requiresTutorial: Boolean = false,
    @JvmField val requiresEsde: Boolean = false,
) {
    Welcome,
    Library,
    Esde(requiresEsde = true),
    Media,
    Look,
    SwitchCue,
    PressA(requiresTutorial = true),
    PressB(requiresTutorial = true),
    PressSelect(requiresTutorial = true),
    PressX(requiresTutorial = true),
    PressBumpers(requiresTutorial = true),
    PressTriggers(requiresTutorial = true),
    Done,
    Ready,
    ;

    companion object {
        /** Every step in order; the full path shows them all but Ready. */
        @JvmField
        val guidedSetupSteps: List<FirstRunStep> = entries.toList()

        /** The button lessons, which the arrival-with-lessons path shows between Look and Done. */
        @JvmField
        val practiceSteps: List<FirstRunStep> = listOf(PressA, PressB, PressSelect, PressX, PressBumpers, PressTriggers)
    }
}
