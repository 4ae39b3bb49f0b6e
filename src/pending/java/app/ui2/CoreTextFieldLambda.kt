/*
 * Supplies two composable bodies used around a core text field, and kind picks one. Kind 0
 * forwards every stored field to DecoratedFieldLayout.content, and the other kind composes the
 * field itself. The same fields hold different types per kind and must be set before invoking, or
 * their casts throw. In the field body, the focus state, selection state and current
 * TextFieldValue feed one modifier chain, and a remembered ActionDispatcher and a cursor offset
 * feed a selection-handle modifier; the content is then laid out in a SimpleBox.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.box.SimpleBox
import app.compose.lambdas.ProgressSource
import app.focus.FocusHandle
import app.focus.FocusModifiers
import app.landatro.ContentLambda2
import app.layout.ContentPadding
import app.layout.heightAtLeast
import app.links.CoreTextFieldInspector
import app.links.FieldFirst
import app.links.FieldFocusState
import app.links.FieldSecond
import app.links.FieldSelectionState
import app.links.VisualTransformations
import app.modifiers.StyleModifierFactory
import app.obsanix.OrientationType
import app.settings2.ActionDispatcher
import app.settings2.ComposeLambda

class CoreTextFieldLambda(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Passed first to DecoratedFieldLayout.content by kind 0. In the field body it sits after the
     * selection-handle modifier and before innerModifier.
     */
    lateinit var modifier: Modifier
    var state: Any? = null
    var textStyle: Any? = null
    var selectionState: Any? = null
    var value: Any? = null
    var visualTransformation: Any? = null
    var innerModifier: Any? = null
    var startModifier: Any? = null
    var endModifier: Any? = null
    /**
     * A three-parameter composable lambda for kind 0, but a FocusHandle in the field body, where
     * focus modifiers are bound to it.
     */
    var interactionSource: Any? = null
    var colors: Any? = null
    var offsetMapping: Any? = null
    var density: Any? = null
    var enabled: Boolean = false
    lateinit var callback: Function1<*, *>
    /**
     * Kind 0 treats these as change flags. The field body reads changed and changedOther as
     * minimum and maximum line counts and passes changedOther on to the content lambda.
     */
    var changed: Int = 0
    var changedOther: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                return run {
            val composer = p1 as Composer
            // changed gets its lowest bit set before updateChangedFlags, while changedOther passes
            // through without that bit.
            DecoratedFieldLayout.content(
                modifier,
                state as (Composer, Int) -> Unit,
                interactionSource as Function3<Any?, Composer, Int, Unit>,
                textStyle as (Composer, Int) -> Unit,
                selectionState as (Composer, Int) -> Unit,
                value as (Composer, Int) -> Unit,
                visualTransformation as (Composer, Int) -> Unit,
                innerModifier as (Composer, Int) -> Unit,
                enabled,
                colors as LayoutVariant,
                offsetMapping as ProgressSource,
                callback,
                startModifier as (Composer, Int) -> Unit,
                endModifier as (Composer, Int) -> Unit,
                density as ContentPadding,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changedOther),
            )
            Unit
        }
            }
            else -> {
                return run<Unit> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // The body may be skipped only when the low two flag bits equal 2 and the composer
            // allows skipping; in every other case it composes.
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -44346382,
                        flags,
                        -1,
                        "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous> (CoreTextField.kt:591)"
                    )
                }
                val fieldState = state as FieldFocusState
                val style = textStyle as TextStyle
                val stable = changed
                val composerChanged = changedOther
                val selection = selectionState as FieldSelectionState
                val fieldValue = value as TextFieldValue
                val basistextfield = Modifier.heightAtLeast(fieldState.height.value)
                val inspectorInfo: InspectorInfo.() -> Unit =
                    if (isDebugInspectorInfoEnabled) CoreTextFieldInspector(stable, composerChanged, style)
                    else NoInspectorInfo
                val linesFactory = ComposeLambda(2).also {
                    it.minLines = stable
                    it.maxLines = composerChanged
                    it.textStyle = style
                }
                // composed defers building the line-limit modifier from ComposeLambda(2) until the
                // modifier is applied in a composition.
                val a = basistextfield.composed(
                    inspectorInfo,
                    linesFactory as @Composable Modifier.() -> Modifier
                )
                // Recreated whenever the field state instance changes.
                val changedInstance = composer.changedInstance(fieldState)
                var remembered = composer.rememberedValue()
                // The dispatcher is also built on the first composition, when the slot still holds
                // Composer.Empty. Otherwise later compositions reuse the stored instance as the
                // provider passed to the handle modifier.
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = ActionDispatcher(11).also {
                        it.target = fieldState
                    }
                    composer.updateRememberedValue(remembered)
                }
                val a2 = remembered as () -> Any?
                val updateonscrollifsomevisible = selection.handleState.value as OrientationType
                val text = fieldValue.selection
                // Prefer the selection edge that moved since the last composition.
                val validatedtextfield: Int =
                    if (text.start != selection.previousSelection.start)
                        // Example: previous selection 2..5 and new 3..5 give 3, new 2..7 gives 7,
                        // and an unchanged 2..5 gives the smaller bound, 2.
                        text.start
                    else if (text.end != selection.previousSelection.end)
                        text.end
                    else text.min
                // Saved only after the comparison, so the next composition compares against this
                // one. Saving it earlier would make both edges look unchanged and always pick the
                // smaller bound.
                selection.previousSelection = fieldValue.selection
                val outputtransformationtextfield = VisualTransformations.transform(
                    visualTransformation as VisualTransformation,
                    fieldValue.annotatedString
                )
                // Handle state ordinal 0 picks FieldFirst and 1 picks FieldSecond; both get the
                // same selection, offset, transformed text and provider, and any other ordinal
                // throws.
                val extra: Modifier =
                    when (updateonscrollifsomevisible.ordinal) {
                        0 -> {
                            FieldFirst().also {
                                it.selectionState = selection
                                it.cursorOffset = validatedtextfield
                                it.transformedText = outputtransformationtextfield
                                it.provider = a2
                            }
                        }
                        1 -> {
                            FieldSecond().also {
                                it.selectionState = selection
                                it.cursorOffset = validatedtextfield
                                it.transformedText = outputtransformationtextfield
                                it.provider = a2
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                // The minimum height and line limits come first, then clipping, then the handle
                // modifier, the caller's modifier and innerModifier, so the clip applies to
                // everything chained after it.
                val clippedModifier = a.clipToBounds().then(extra).then(modifier).then(innerModifier as Modifier)

                val inspecter = clippedModifier.composed(
                    factory = StyleModifierFactory(14).also {
                        it.style = style
                    } as @Composable Modifier.() -> Modifier
                )
                // The style modifier, start modifier and end modifier are chained before focus
                // handling is bound through the FocusHandle.
                val modifierchain = FocusModifiers.bind(
                    inspecter.then(startModifier as Modifier).then(endModifier as Modifier),
                    interactionSource as FocusHandle
                )

                val wrapperLambda = ContentLambda2(5).also {
                    it.colors = colors
                    it.state = fieldState
                    it.enabled = enabled
                    it.callback = callback
                    it.value = fieldValue
                    it.offsetMapping = offsetMapping
                    it.density = density
                    it.changedOther = composerChanged
                }
                // The wrapper lambda carries colors, state, enabled flag, callback, value, offset
                // mapping, density and changedOther into the box content.
                SimpleBox.layout(
                    modifierchain,
                    composableLambda(composer, 1412697320, true, wrapperLambda),
                    composer,
                    48,
                )
                // Ends the trace under the same condition that started it, so start and end stay
                // paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipped, the group keeps its output from the previous composition.
                composer.skipToGroupEnd()
            }
        }
            }
        }
    }
}
