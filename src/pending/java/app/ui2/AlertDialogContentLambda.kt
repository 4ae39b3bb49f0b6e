/*
 * Emits an alert dialog body directly through the Composer: a padded column layout node holding
 * the optional title and text slots, then a box node aligned to the end that holds the buttons.
 * Each slot is wrapped by provideColorAndTextStyle with its Long value and a style from
 * typographyStyle. The fields must be assigned before the lambda is invoked; buttonContent is
 * lateinit and throws if unset, while a null title or text only emits an empty group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.content.provideColorAndTextStyle
import app.tokens.TypographyToken

/**
 * Content of an alert dialog: a column with the optional title and text, followed by the
 * buttons aligned to the end.
 */
class AlertDialogContentLambda : (Composer, Int) -> Unit {
    var titleContent: ((Composer, Int) -> Unit)? = null
    var textContent: ((Composer, Int) -> Unit)? = null
    /**
     * These are passed as the first argument to provideColorAndTextStyle for the title, text and
     * button slots respectively.
     */
    var titleSize: Long = 0L
    var textSize: Long = 0L
    var buttonSize: Long = 0L
    lateinit var buttonContent: (Composer, Int) -> Unit

    override fun invoke(composer: Composer, dirty: Int) {
        // The low two bits of dirty equal to 2 mean no input changed, so the body may be skipped:
        // dirty 2 gives false and the group is skipped unless shouldExecute still asks for it,
        // while dirty 3 gives true. Skipped calls go to skipToGroupEnd.
        if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -652798794, dirty, -1,
                    "androidx.compose.material3.AlertDialogContent.<anonymous> (AlertDialog.kt:315)"
                )
            }
            val modifier: Modifier = Modifier
            val columnModifier = modifier.padding(DialogSpacing.contentPadding)
            val title = titleContent
            val text = textContent
            val titleColor = titleSize
            val textColor = textSize
            val buttonColor = buttonSize
            val buttons = buttonContent
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // A layout node can only be created when an applier is present, so a missing one fails
            // before the node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered one, which avoids rewriting it on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                applyCompositeKeyHash(setKeyHash, keyHash, composer, keyHash)
            }
            updater.set(materializedColumn, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(346092326)
            composer.endReplaceGroup()

            // Null and non-null titles use distinct group keys, so switching between them replaces
            // the group instead of reusing slots laid out for the other case.
            if (title == null) {
                composer.startReplaceGroup(346396529)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(346396530)
                val style = typographyStyle(TypographyToken.Title, composer)
                val titleSlot = TitleContentLambda()
                titleSlot.content = title
                provideColorAndTextStyle(
                    titleColor, style, composableLambda(composer, 71284337, true, titleSlot),
                    composer, 384
                )
                composer.endReplaceGroup()
            }

            if (text == null) {
                composer.startReplaceGroup(347174009)
            } else {
                composer.startReplaceGroup(347174010)
                val style = typographyStyle(TypographyToken.Text, composer)
                val textSlot = TextContentLambda()
                textSlot.content = text
                provideColorAndTextStyle(
                    textColor, style, composableLambda(composer, 705583346, true, textSlot),
                    composer, 384
                )
            }
            // This closes whichever text group was opened above, since both branches leave their
            // group open.
            composer.endReplaceGroup()

            // Buttons sit in a box aligned to the end of the column
            val buttonsModifier = modifier.then(HorizontalAlignElement(Alignment.End))
            // Unlike the column, the box applies its policy and locals through
            // applyPolicyAndLocals, which returns the key hash setter used below.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBox = composer.materialize(buttonsModifier)
            val boxConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxSetKeyHash = applyPolicyAndLocals(
                ComposeUiNode.Companion, composer, boxPolicy, composer, boxLocalMap
            )
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                applyCompositeKeyHash(boxSetKeyHash, boxKeyHash, composer, boxKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedBox, ComposeUiNode.SetModifier)
            provideColorAndTextStyle(
                buttonColor, typographyStyle(TypographyToken.Button, composer), buttons, composer, 0
            )
            // traceEventEnd runs only when endNodesAndCheckTrace returns true, pairing the
            // traceEventStart above.
            if (endNodesAndCheckTrace(composer)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
