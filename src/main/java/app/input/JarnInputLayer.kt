package app.input

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent

/** The input state of the subtree, as [ProvideJarnInput] supplies it. */
val LocalJarnState: ProvidableCompositionLocal<JarnInputState>
    get() = JarnInputComposeKt.LocalJarnState

/** The screen that the subtree's input is routed for. */
val LocalJarnScreen: ProvidableCompositionLocal<CompanionMode>
    get() = JarnInputComposeKt.LocalJarnScreen

/**
 * Kotlin callers' form of [JarnInputComposeKt.JarnInputLayer]: registers an input layer of
 * [dialogType] for the current screen while composed and [activate]d, and provides [content].
 * [type], [container], [dialog] and [inputType] name the layer's mode as well, and the layer is
 * active only while every one of [activate], [focused], [visible], [enabled], [handleTouch],
 * [hasSelection], [selectedGame], [capRef] and [setInteractiveSurface] holds. [onInput] names
 * [tabWrap]. The layer binds [bindings], Back to the first of [onBack], [onCancel], [onClose],
 * [onDismiss] and [onDismissRequest] given, the context action to [actions], Confirm to
 * [onRelease] (true on a tap, false on a long press), and every action to [onAction]; the other
 * callbacks get the action that fired. [onKey] and [onKeyEvent] see the key
 * events that reach the content first.
 */
@Composable
fun JarnInputLayer(
    dialogType: DialogType = DialogType.Passive,
    activate: Boolean = true,
    tabWrap: ((Boolean) -> Any?)? = null,
    bindings: (KeyBindingTable) -> Unit = {},
    type: DialogType = dialogType,
    container: DialogType = type,
    dialog: DialogType = container,
    inputType: DialogType = dialog,
    focused: Boolean = true,
    visible: Boolean = true,
    enabled: Boolean = true,
    handleTouch: Boolean = true,
    hasSelection: Boolean = true,
    selectedGame: Boolean = true,
    capRef: Boolean = true,
    setInteractiveSurface: Boolean = true,
    onInput: ((Boolean) -> Any?)? = tabWrap,
    onKey: ((KeyEvent) -> Boolean)? = null,
    onKeyEvent: ((KeyEvent) -> Boolean)? = onKey,
    onBack: ((ActionType) -> Unit)? = null,
    onCancel: ((ActionType) -> Unit)? = onBack,
    onClose: ((ActionType) -> Unit)? = onCancel,
    onDismiss: ((ActionType) -> Unit)? = onClose,
    onDismissRequest: ((ActionType) -> Unit)? = onDismiss,
    onAction: ((ActionType) -> Unit)? = null,
    actions: ((ActionType) -> Unit)? = null,
    onRelease: ((Boolean) -> Unit)? = null,
    inputContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit = inputContent,
) {
    val active = activate && focused && visible && enabled && handleTouch && hasSelection && selectedGame && capRef &&
        setInteractiveSurface
    val layerBindings: (KeyBindingTable) -> Unit = { table ->
        bindings(table)
        // Mask 126 leaves the hint, repeat and hold arguments at their defaults.
        if (onAction != null) {
            for (action in ActionType.entries) {
                KeyBindingTable.bind(table, action, null, false, null, null, null, null, { onAction(action) }, 126)
            }
        }
        if (actions != null) {
            KeyBindingTable.bind(table, ActionType.Context, null, false, null, null, null, null, { actions(ActionType.Context) }, 126)
        }
        if (onRelease != null) {
            // Mask 118 keeps the long press; a tap releases with true, a long press with false.
            KeyBindingTable.bind(table, ActionType.Confirm, null, false, { onRelease(false) }, null, null, null, { onRelease(true) }, 118)
        }
        if (onDismissRequest != null) {
            KeyBindingTable.bind(table, ActionType.Back, null, false, null, null, null, null, { onDismissRequest(ActionType.Back) }, 126)
        }
    }
    val layerContent: @Composable () -> Unit = if (onKeyEvent == null) content else {
        { Box(Modifier.onPreviewKeyEvent(onKeyEvent)) { content() } }
    }
    JarnInputComposeKt.JarnInputLayer(
        inputType, active, onInput, layerBindings,
        rememberComposableLambda(-1046254347, true, layerContent), currentComposer, 0, 0,
    )
}
