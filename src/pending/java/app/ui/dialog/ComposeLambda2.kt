/*
 * Draws one of two Compose screens from a single three-argument function object, chosen by kind:
 * the body of the app options dialog, or the wallpaper selector's list of saved media rows and
 * wallpaper-type options. Callers fill the public fields before invoking. Each branch casts the
 * same fields to different types, so the field values must match the kind. invoke gets a scope,
 * the Composer and a changed bitmask, and emits layout nodes directly through the composer with
 * balanced start/end node and group calls. In the wallpaper branch, click actions are cached in
 * composer slots and rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import app.ui.ActionLambda4
import app.ui.FilePickerLambda
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import appoptions.AppOptionsList
import callbacks.SettingsLambda
import common.AppName
import common.MediaTypeLambda
import java.lang.invoke.VarHandle
import brian.home.R
import app.launcher.model2.AppInfo
import app.launcher.SetupPreferences
import app.providers.AppViewModel
import app.providers.MediaType
import settingsui.SettingsOption
import app.launcher4.DisplayTarget
import wallpaperui.SavedWallpaperRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

/**
 * Composable content: kind 0 is the body of the app options dialog,
 * any other kind is the option list of the wallpaper selector.
 */
class ComposeLambda2(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Read by both branches, so it must be assigned before invoke, or the lateinit read throws. In
     * the wallpaper branch it is captured by the default, transparent and ESDE actions, and a
     * change to it forces those actions to be rebuilt.
     */
    lateinit var onSelect: (Any?) -> Unit
    /**
     * For kind 0 this is only forwarded to AppOptionsList. Otherwise it decides whether the
     * transparent option is emitted.
     */
    @JvmField var showTransparent: Boolean = false
    /**
     * For kind 0 this is only forwarded to AppOptionsList. Otherwise it decides whether the ESDE
     * option is emitted.
     */
    @JvmField var showEsde: Boolean = false
    /**
     * Must be assigned before invoke. For kind 0 it goes to AppOptionsList. Otherwise only the
     * ESDE action captures it.
     */
    lateinit var onDismiss: () -> Unit
    /**
     * Cast to DisplayTarget for kind 0 and to AppViewModel otherwise. A value of the other type
     * makes invoke throw ClassCastException.
     */
    @JvmField var appInfo: Any? = null
    /**
     * onImage, onGif and onVideo are function values for kind 0 (onVideo takes one argument, the
     * other two none). Otherwise they are ManagedActivityResultLauncher instances handed to the
     * file picker actions.
     */
    @JvmField var onImage: Any? = null
    @JvmField var onGif: Any? = null
    @JvmField var onVideo: Any? = null
    /**
     * Cast to AppInfo for kind 0, where it supplies the name under the title. Otherwise it is cast
     * to SetupPreferences and given only to the ESDE action.
     */
    @JvmField var preferences: Any? = null

    /**
     * The arguments are the layout scope, the Composer and the changed bitmask. All three are
     * cast, so the scope must be a ColumnScope for kind 0 and an AnimatedVisibilityScope
     * otherwise.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        if (kind == 0) {
            val dialogDisplayTarget = appInfo as DisplayTarget
            val dialogOnDismiss = onDismiss
            val dialogOnSelect = onSelect
            val dialogOnImage = onImage as () -> Unit
            val dialogShowTransparent = showTransparent
            val dialogOnGif = onGif as () -> Unit
            val dialogShowEsde = showEsde
            val dialogOnVideo = onVideo as (Any?) -> Unit
            val iconAppInfo = preferences as AppInfo
            scope as ColumnScope
            val composer = composerArg as Composer
            // Bitmask describing which inputs changed since the last composition. It is read only
            // by the kind 0 skip check below.
            val changed = changedArg as Int
            // Skips the body when the parameters are unchanged and recomposition allows it
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Tracing start and end are both guarded by the same check, so each start at this
                // level is paired with the traceEventEnd near the end of this branch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1549814760, changed, -1,
                        "com.example.home.ui.components.dialog.SearchAppOptionsDialog.<anonymous> (SearchAppOptionsDialog.kt:44)")
                }
                val companion: Modifier.Companion = Modifier.Companion
                val fillMaxSize = companion.fillMaxWidth(1.0f)
                val edgePadding = 28f
                // Padding comes before verticalScroll, so the 28dp side and bottom margins stay
                // fixed outside the scrolling area. The scroll position is remembered across
                // recompositions.
                val modifier1 = fillMaxSize.padding(horizontal = Dp.constructor_impl(edgePadding)).padding(bottom = Dp.constructor_impl(edgePadding)).verticalScroll(rememberScrollState())
                val spaceBy = Arrangement.Start
                // Puts 12dp between each child of the outer column: the header row, the spacer and
                // the options list.
                val columnSpacing = Arrangement.spacedBy(Dp.constructor_impl(12f))
                val alignments: Alignment.Companion = Alignment.Companion
                val columnMeasurePolicy = columnMeasurePolicy(columnSpacing, alignments.getStart())
                // The key hash, composition locals and materialized modifier are gathered before
                // the node is created, then written into it through the Updater below.
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier1)
                val nodes: ComposeUiNode.Companion = ComposeUiNode.Companion
                val columnConstructor = nodes.getConstructor()
                // invalidApplier throws when no applier is attached, so nodes are never emitted
                // into a composer that cannot apply them.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the outer column node. It stays open until the final endNode of this
                // branch, and every child emitted in between becomes its content.
                composer.startReusableNode()
                // On first composition the composer is inserting and builds a new node. On later
                // passes it reuses the node already in this slot, and the Updater sets below only
                // write values that differ.
                if (composer.getInserting()) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(columnComposer).set(columnMeasurePolicy, nodes.SetMeasurePolicy)
                Updater<ComposeUiNode>(columnComposer).set(columnLocalMap, nodes.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodes.SetCompositeKeyHash)
                Updater.set_impl_2(columnComposer, columnModifier, nodes.SetModifier)

                val rowPadding = companion.fillMaxWidth(1.0f).padding(bottom = Dp.constructor_impl(4f))
                // SpaceBetween pushes the title column to the start and the icon button to the end
                // of the row, both centered vertically.
                val rowMeasurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignments.getCenterVertically())
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding)
                val rowConstructor = nodes.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the header row, which is closed by the second endNode after the icon
                // button. The title column and the button are its only children.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(rowComposer).set(rowMeasurePolicy, nodes.SetMeasurePolicy)
                Updater<ComposeUiNode>(rowComposer).set(rowLocalMap, nodes.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(rowComposer).set(rowKeyHash, nodes.SetCompositeKeyHash)
                Updater.set_impl_2(rowComposer, rowModifier, nodes.SetModifier)

                // Inner column stacking the title, an 8dp spacer and the app name. It has no
                // modifier beyond the empty companion, so it wraps its content.
                val titleMeasurePolicy = columnMeasurePolicy(Arrangement.Top, alignments.getStart())
                val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val titleLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val titleModifier = ComposedModifierKt.materializeModifier(composer, companion)
                val titleConstructor = nodes.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the title column. The first endNode after the app name text closes it,
                // before the icon button is added to the row.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(titleConstructor)
                } else {
                    composer.useNode()
                }
                val titleComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(titleComposer).set(titleMeasurePolicy, nodes.SetMeasurePolicy)
                Updater<ComposeUiNode>(titleComposer).set(titleLocalMap, nodes.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(titleComposer).set(titleKeyHash, nodes.SetCompositeKeyHash)
                Updater.set_impl_2(titleComposer, titleModifier, nodes.SetModifier)

                val iconTitleString = StringResources_androidKt.stringResource(R.string.app_options_menu_title, composer, 0)
                val colors: Color.Companion = Color.Companion
                // The title is white, 24sp and bold, read from the app_options_menu_title
                // resource.
                Text(iconTitleString, color = colors.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(24), fontWeight = FontWeight.Companion.getBold())
                val spacing = 8f
                Spacer(companion.height(Dp(spacing)))
                // Display name for the AppInfo held in preferences, shown under the title.
                val appName = AppName.measurePolicyDisplayName(iconAppInfo, composer, 8)
                // Mask 14 keeps the red, green and blue of white and applies only the 0.7 alpha,
                // so the name is 70% opaque white at 16sp.
                Text(appName, color = Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), fontSize = TextUnitKt.getSp(16))
                composer.endNode()
                // A 48dp button at the row's end. Its click runs the function cast from onGif, and
                // its content comes from DialogIcons.iconButtonContent.
                IconButton(onClick = dialogOnGif, modifier = companion.size(Dp.constructor_impl(48f)), content = DialogIcons.iconButtonContent)
                // Closes the header row. The spacer and options list that follow are children of
                // the outer column.
                composer.endNode()
                Spacer(companion.height(Dp.constructor_impl(spacing)))
                // Every dialog callback and flag is forwarded unchanged, so the option entries and
                // their actions are defined by AppOptionsList rather than here.
                AppOptionsList.content(dialogDisplayTarget, dialogOnDismiss, dialogOnSelect, dialogOnImage,
                    dialogShowTransparent, dialogOnGif, dialogShowEsde, dialogOnVideo, composer, 0)
                // Closes the outer column opened at the start of the branch. The start and end
                // node calls must stay balanced, or the composer's slot structure breaks.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When inputs are unchanged, the previous output of this whole group is kept and
                // nothing above runs.
                composer.skipToGroupEnd()
            }
        } else {
            // This branch has no skip check: its body runs every time it is invoked.
            val dialogWallpapersViewModel = appInfo as AppViewModel
            val selectImage = onImage as ManagedActivityResultLauncher<*, *>
            val selectGif = onGif as ManagedActivityResultLauncher<*, *>
            val selectVideo = onVideo as ManagedActivityResultLauncher<*, *>
            val dialogMediaTypeOnSelect = onSelect
            val dialogShowTransparent = showTransparent
            val dialogShowEsde = showEsde
            val dialogPreferences = preferences as SetupPreferences
            val dialogMediaTypeOnDismiss = onDismiss
            scope as AnimatedVisibilityScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-188321089, changed, -1,
                    "com.example.home.ui.components.settings.WallpaperSelectorItem.<anonymous>.<anonymous> (WallpaperSelectorItem.kt:221)")
            }
            val companion: Modifier.Companion = Modifier.Companion
            // The column fills the width with 8dp above and below, and puts 12dp between its
            // children.
            val modifier = companion.fillMaxWidth(1.0f).padding(vertical = Dp.constructor_impl(8f))
            val columnArrangementSpacedBy = Arrangement.Start
            val columnMeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(12f)), Alignment.Companion.getStart())
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodes: ComposeUiNode.Companion = ComposeUiNode.Companion
            val columnConstructor = nodes.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Opens the column that holds the three media rows, the spacer and the options. It is
            // closed by the endNode at the end of this branch.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.constructor_impl(composer)
            Updater<ComposeUiNode>(columnComposer).set(columnMeasurePolicy, nodes.SetMeasurePolicy)
            Updater<ComposeUiNode>(columnComposer).set(columnLocalMap, nodes.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodes.SetCompositeKeyHash)
            Updater.set_impl_2(columnComposer, materialized, nodes.SetModifier)

            // The image, GIF and video rows follow the same pattern: title, description, current
            // path from the view model, a shared "not set" text, a picker action and a delete
            // action.
            val titlePictureImageString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_image, composer, 0)
            val descriptionPictureImageString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_image_description,
                composer, 0)
            val pathImage = dialogWallpapersViewModel.imagePath()
            val notSetString = StringResources_androidKt.stringResource(R.string.wallpaper_not_set, composer, 0)
            // The click action is remembered in the next slot. It is rebuilt only when the
            // launcher instance differs from the last composition, or the slot is still Empty on
            // first composition. This keeps the same callback object across recompositions.
            val imagePickerChanged = composer.changedInstance(selectImage)
            var rememberedImagePicker = composer.rememberedValue()
            if (imagePickerChanged || rememberedImagePicker == Composer.Companion.getEmpty()) {
                val imagePicker = FilePickerLambda(25)
                rememberedImagePicker = imagePicker
                imagePicker.launcher = selectImage
                // Orders the launcher write before the object is stored in the slot, so any thread
                // reading the remembered action sees its field set.
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedImagePicker)
            }
            val imagePickerAction = rememberedImagePicker as () -> Unit
            // The delete action depends only on the view model, so a new view model instance is
            // the only thing that replaces it after first composition.
            val deleteImageChanged = composer.changedInstance(dialogWallpapersViewModel)
            var rememberedDeleteImage = composer.rememberedValue()
            if (deleteImageChanged || rememberedDeleteImage == Composer.Companion.getEmpty()) {
                val deleteImage = ActionLambda4(6)
                rememberedDeleteImage = deleteImage
                deleteImage.viewModel = dialogWallpapersViewModel
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedDeleteImage)
            }
            // Slots are read in a fixed order: picker, then delete, for each row. Adding or
            // removing a remembered value would shift every later slot, so any change must keep
            // this order the same in every composition.
            SavedWallpaperRow.content(titlePictureImageString, descriptionPictureImageString, pathImage, notSetString,
                imagePickerAction, rememberedDeleteImage as () -> Unit, null, composer, 0, 64)

            val titlePictureGifString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_gif, composer, 0)
            val descriptionPictureGifString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_gif_description,
                composer, 0)
            val pathGif = dialogWallpapersViewModel.gifPath()
            val notSetGifString = StringResources_androidKt.stringResource(R.string.wallpaper_not_set, composer, 0)
            val gifPickerChanged = composer.changedInstance(selectGif)
            var rememberedGifPicker = composer.rememberedValue()
            if (gifPickerChanged || rememberedGifPicker == Composer.Companion.getEmpty()) {
                val gifPicker = FilePickerLambda(26)
                rememberedGifPicker = gifPicker
                gifPicker.launcher = selectGif
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedGifPicker)
            }
            val gifPickerAction = rememberedGifPicker as () -> Unit
            val deleteGifChanged = composer.changedInstance(dialogWallpapersViewModel)
            var rememberedDeleteGif = composer.rememberedValue()
            if (deleteGifChanged || rememberedDeleteGif == Composer.Companion.getEmpty()) {
                val deleteGif = ActionLambda4(7)
                rememberedDeleteGif = deleteGif
                deleteGif.viewModel = dialogWallpapersViewModel
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedDeleteGif)
            }
            SavedWallpaperRow.content(titlePictureGifString, descriptionPictureGifString, pathGif, notSetGifString,
                gifPickerAction, rememberedDeleteGif as () -> Unit, null, composer, 0, 64)

            val titlePictureVideoString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_video, composer, 0)
            val descriptionPictureVideoString = StringResources_androidKt.stringResource(R.string.wallpaper_saved_video_description,
                composer, 0)
            val pathVideo = dialogWallpapersViewModel.videoPath()
            val notSetVideoString = StringResources_androidKt.stringResource(R.string.wallpaper_not_set, composer, 0)
            val videoPickerChanged = composer.changedInstance(selectVideo)
            var rememberedVideoPicker = composer.rememberedValue()
            if (videoPickerChanged || rememberedVideoPicker == Composer.Companion.getEmpty()) {
                val videoPicker = FilePickerLambda(24)
                rememberedVideoPicker = videoPicker
                videoPicker.launcher = selectVideo
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedVideoPicker)
            }
            val videoPickerAction = rememberedVideoPicker as () -> Unit
            val deleteVideoChanged = composer.changedInstance(dialogWallpapersViewModel)
            var rememberedDeleteVideo = composer.rememberedValue()
            if (deleteVideoChanged || rememberedDeleteVideo == Composer.Companion.getEmpty()) {
                val deleteVideo = ActionLambda4(5)
                rememberedDeleteVideo = deleteVideo
                deleteVideo.viewModel = dialogWallpapersViewModel
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedDeleteVideo)
            }
            SavedWallpaperRow.content(titlePictureVideoString, descriptionPictureVideoString, pathVideo, notSetVideoString,
                videoPickerAction, rememberedDeleteVideo as () -> Unit, null, composer, 0, 64)

            // The spacer is its own column child, so the 12dp spacing applies on both sides: the
            // gap before the default option is 12 + 4 + 12 = 28dp.
            Spacer(companion.height(Dp(4f)))

            val defaultString = StringResources_androidKt.stringResource(R.string.settings_wallpaper_default, composer, 0)
            // The default option shows as selected only when the current wallpaper type is NONE.
            val titleDefaultSelected = dialogWallpapersViewModel.currentWallpaper().type == MediaType.NONE
            // The non-short-circuit or makes both change checks run every time. Each check records
            // its value in the composer, so skipping one would leave later slots misaligned.
            val defaultChanged = composer.changedInstance(dialogWallpapersViewModel) or composer.changed(dialogMediaTypeOnSelect)
            var rememberedDefault = composer.rememberedValue()
            if (defaultChanged || rememberedDefault == Composer.Companion.getEmpty()) {
                // The action captures both the view model and onSelect, which is why a change to
                // either one rebuilds it.
                val defaultAction = MediaTypeLambda(0)
                rememberedDefault = defaultAction
                defaultAction.viewModel = dialogWallpapersViewModel
                defaultAction.onSelect = dialogMediaTypeOnSelect
                VarHandle.storeStoreFence()
                composer.updateRememberedValue(rememberedDefault)
            }
            // Arguments are passed in the order SettingsOption.content expects: a flag value, the
            // composer, null, the label, the click action and the selected state.
            SettingsOption.content(0, composer, null, defaultString, rememberedDefault as () -> Unit, titleDefaultSelected)

            if (dialogShowTransparent) {
                // Each branch of this condition opens a group with its own key. Toggling
                // showTransparent then replaces the group's contents instead of matching old slots
                // against new ones.
                composer.startReplaceGroup(-1608782490)
                val transparentString = StringResources_androidKt.stringResource(R.string.settings_wallpaper_transparent,
                    composer, 0)
                // Selected when the current wallpaper type is TRANSPARENT.
                val titleTransparentSelected = dialogWallpapersViewModel.currentWallpaper().type == MediaType.TRANSPARENT
                val transparentChanged = composer.changedInstance(dialogWallpapersViewModel) or composer.changed(dialogMediaTypeOnSelect)
                var rememberedTransparent = composer.rememberedValue()
                if (transparentChanged || rememberedTransparent == Composer.Companion.getEmpty()) {
                    val transparentAction = MediaTypeLambda(1)
                    rememberedTransparent = transparentAction
                    transparentAction.viewModel = dialogWallpapersViewModel
                    transparentAction.onSelect = dialogMediaTypeOnSelect
                    VarHandle.storeStoreFence()
                    composer.updateRememberedValue(rememberedTransparent)
                }
                SettingsOption.content(0, composer, null, transparentString, rememberedTransparent as () -> Unit,
                    titleTransparentSelected)
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure in place when the transparent option is
                // hidden.
                composer.startReplaceGroup(-1608345235)
                composer.endReplaceGroup()
            }

            composer.startReplaceGroup(-1607861139)
            composer.endReplaceGroup()

            if (dialogShowEsde) {
                // Same keyed-group pattern as the transparent option, controlled by showEsde.
                composer.startReplaceGroup(-1607802301)
                val esdeString = StringResources_androidKt.stringResource(R.string.settings_wallpaper_esde, composer, 0)
                // Selected when the current wallpaper type is ESDE.
                val titleESDESelected = dialogWallpapersViewModel.currentWallpaper().type == MediaType.ESDE
                // This action captures four values, so all four are checked. Each check runs every
                // time, as with the other options.
                val esdeChanged = composer.changedInstance(dialogPreferences) or composer.changedInstance(dialogWallpapersViewModel) or
                    composer.changed(dialogMediaTypeOnSelect) or composer.changed(dialogMediaTypeOnDismiss)
                var rememberedEsde = composer.rememberedValue()
                if (esdeChanged || rememberedEsde == Composer.Companion.getEmpty()) {
                    // Unlike the other options, this action also holds the preferences and
                    // onDismiss, so it can act on both besides reporting a selection.
                    val esdeAction = SettingsLambda(16)
                    rememberedEsde = esdeAction
                    esdeAction.preferences = dialogPreferences
                    esdeAction.viewModel = dialogWallpapersViewModel
                    esdeAction.onSelect = dialogMediaTypeOnSelect
                    esdeAction.onDismiss = dialogMediaTypeOnDismiss
                    VarHandle.storeStoreFence()
                    composer.updateRememberedValue(rememberedEsde)
                }
                SettingsOption.content(0, composer, null, esdeString, rememberedEsde as () -> Unit, titleESDESelected)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1607146899)
                composer.endReplaceGroup()
            }

            // Closes the column opened at the start of this branch, after the last optional option
            // group.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        // Both branches return Unit, so the object fits the (Any?, Any?, Any?) -> Any? function
        // type it implements.
        return Unit
    }
}
