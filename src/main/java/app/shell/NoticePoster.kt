package app.shell

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf

/**
 * Posts the one transient [JarnNotice], replacing any prior one. Each post is
 * tagged with a fresh [JarnNotice.sequence] so an identical repeat still counts
 * as a new notice. [postQuantityNotice] carries a single format argument; plain
 * [postNotice] carries none.
 */
object NoticePoster {
    /** The notice shown now (the Java host, [NoticeHostKt], reads it as getCurrent). */
    @get:JvmName("getCurrent")
    internal val current = mutableStateOf<JarnNotice?>(null)

    /**
     * Starts at 0, so the first notice carries sequence 1.
     */
    private var sequence = 0L

    /** Post a [messageRes] notice (no quantity). */
    fun postNotice(@StringRes messageRes: Int) {
        // Incremented before each post, so two postNotice(R.x) calls give sequences 1 and 2. That
        // makes them unequal, and the state change is observed.
        sequence++
        current.value = JarnNotice(messageRes, sequence)
    }

    /** Post a [messageRes] notice, as [postNotice] does (the name the stage's controller calls). */
    fun show(@StringRes messageRes: Int) = postNotice(messageRes)

    /** Post a [messageRes] notice carrying [quantity] (the single format argument). */
    fun postQuantityNotice(@StringRes messageRes: Int, quantity: Int) {
        sequence++
        current.value = JarnNotice(messageRes, sequence, quantity)
    }
}
