/*
 * Emits one layout node that wraps an alert dialog's content. It pads dialog.modifier horizontally
 * by DialogInsets with no vertical padding, adds semantics labelled with the m3c_dialog string,
 * places children at the top start, and then runs dialog.content inside the node. The dialog field
 * must be assigned before the composer invokes this object, because the !! on it throws if it is
 * still null. The node calls keep a fixed order: startReusableNode, create or reuse, apply the
 * measure policy and key hash, set the modifier, compose the children, endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.input.StringResourceHelper
import app.compose.NodeSetup
import layout.BoxPolicies
import app.layout.SizeModifiers
import jr.brian.home.R

class QuickAccessIconButtonRecomposeScope : Function2<Composer, Int, Unit> {
    @JvmField
    var dialog: AlertDialogParams? = null

    override fun invoke(composer: Composer, changed: Int) {
        val dialog = this.dialog
        // The body runs only when shouldExecute agrees, given whether the low two bits of changed
        // differ from 2. Otherwise skipToGroupEnd keeps the nodes composed last time.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1163527043,
                    changed,
                    -1,
                    "androidx.compose.material3.DefaultBasicAlertDialogOverride.BasicAlertDialog.<anonymous> (AlertDialog.kt:165)"
                )
            }
            val paneTitle = StringResourceHelper.getString(composer, R.string.m3c_dialog)
            val paddedModifier = SizeModifiers.padding(dialog!!.modifier, DialogInsets.start, Dp(0f), DialogInsets.end, Dp(0f), 10)
            val titleChanged = composer.changed(paneTitle)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block is cached in the slot table and rebuilt only when the title
            // string changes, so an unchanged title reuses the same block instance.
            if (titleChanged || semanticsBlock == Composer.Empty) {
                val block = SemanticsBlock(1)
                semanticsBlock = block
                block.label = paneTitle
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = paddedModifier.then(
                Modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            )
            val measurePolicy = BoxPolicies.policyFor(Alignment.TopStart, true)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(semanticsModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the node already in
            // the slot table is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setKeyHash = NodeSetup.applyPolicy(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
            // The key hash is written only for a new node or when the stored value differs, so an
            // unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeSetup.setKeyHash(setKeyHash, keyHash, composer, keyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            dialog.content.invoke(composer, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
