package flags

import app.input.JarnInputState
import state.SettingsEditor

/**
 * The app's feature switches as the settings read them: JarnDisplaySection shows its two-screens,
 * Spotlight and Playing-screen groups only while [Flags.desktopBehavior] is on. The
 * switches' source is missing, so they hold their off values.
 */
class FeatureFlags {
    private val flags = Flags()

    /** The switches in force now. */
    fun current(): Flags = flags

    class Flags(@JvmField val desktopBehavior: Boolean = false)

    companion object {
        /** The one set of switches the settings read. */
        @JvmField val shared = FeatureFlags()

        /** The stage's state, which the stage and deck activities read and update (state.SettingsEditor). */
        @JvmField val editor = SettingsEditor()

        /** [editor] as the shell root (app.shell.ShellRootKt) reads it. */
        @JvmField val current = editor

        /** The input state that the stage's and the deck's screens share (app.input.ModeScope provides it). */
        @JvmField val modeConfig = JarnInputState()
    }
}
