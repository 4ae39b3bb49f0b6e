/*
 * Renders the body of a dialog for overriding a game's metadata and artwork, bound to caller-owned
 * MutableState holders so every keystroke, picked image or cleared slot writes straight back to
 * the caller. Eight text fields edit plain strings, and four image slots hand a picked Uri plus a
 * slot label to the suspend activity function on the given coroutine scope, storing whatever path
 * it returns. The footer passes the reset-labelled and cancel-labelled buttons straight to
 * saveError and saving. The save button checks the rating before packing all twelve values into an
 * EditedGameInfo for onSave; nothing is kept locally.
 */
package app.ui.search

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content; the receiver
 * itself is not used below, because the body builds its own Column.
 */
@Composable
internal fun ColumnScope.EditGameInfoDialogContent(
    editGameInfoDialogKt: CoroutineScope,
    activity: suspend (Uri, String) -> String?,
    name: MutableState<String>,
    description: MutableState<String>,
    developer: MutableState<String>,
    publisher: MutableState<String>,
    genre: MutableState<String>,
    players: MutableState<String>,
    releaseDate: MutableState<String>,
    rating: MutableState<String>,
    ratingInvalid: MutableState<Boolean>,
    coverPath: MutableState<String>,
    screenshotPath: MutableState<String>,
    fanartPath: MutableState<String>,
    marqueePath: MutableState<String>,
    saveError: () -> Unit,
    saving: () -> Unit,
    onSave: (EditedGameInfo) -> Unit,
) {

    // Takes 90% of the available maximum height, which gives the weighted scroll area below a
    // bounded height to divide; children are spaced 12dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.9f)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // ── Title ──────────────────────────────────────────────────────────
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and subtitle sit in their own tight 2dp column so they read as one block above
            // the divider.
            Text(
                text = stringResource(R.string.rom_edit_info_title),
                style = MaterialTheme.typography.titleMedium,
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.rom_edit_info_subtitle),
                style = MaterialTheme.typography.bodySmall,
                fontSize = 12.sp,
                color = Color.White.copy(alpha = 0.6f),
            )
        }

        // The divider separates the fixed title from the scroll area, whose weight(1f) lets it
        // absorb the leftover height so the action row always stays on screen while the fields
        // scroll.
        HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

        // Scrollable area holding the text fields and the image slots
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // ── Text fields ────────────────────────────────────────────────

            OverrideTextField(
                value = name.value,
                onValueChange = { name.value = it },
                hint = stringResource(R.string.rom_edit_info_field_name),
            )

            // Only the description is multi-line, with a 96dp minimum height so it shows as a
            // larger box even when empty.
            OverrideTextField(
                value = description.value,
                onValueChange = { description.value = it },
                hint = stringResource(R.string.rom_edit_info_field_description),
                singleLine = false,
                minHeight = 96.dp,
            )

            // Developer, publisher, genre, players and release date are kept as raw strings with
            // no validation or trimming here; only the rating is checked on save.
            OverrideTextField(
                value = developer.value,
                onValueChange = { developer.value = it },
                hint = stringResource(R.string.rom_edit_info_field_developer),
            )

            OverrideTextField(
                value = publisher.value,
                onValueChange = { publisher.value = it },
                hint = stringResource(R.string.rom_edit_info_field_publisher),
            )

            OverrideTextField(
                value = genre.value,
                onValueChange = { genre.value = it },
                hint = stringResource(R.string.rom_edit_info_field_genre),
            )

            OverrideTextField(
                value = players.value,
                onValueChange = { players.value = it },
                hint = stringResource(R.string.rom_edit_info_field_players),
            )

            OverrideTextField(
                value = releaseDate.value,
                onValueChange = { releaseDate.value = it },
                hint = stringResource(R.string.rom_edit_info_field_release_date),
            )

            // Any edit clears ratingInvalid, so the error text vanishes as soon as the user types
            // again and is only raised again by pressing save. The Decimal keyboard only shapes
            // input, so non-numeric text is still possible and the save-time check is still
            // needed.
            OverrideTextField(
                value = rating.value,
                onValueChange = {
                    rating.value = it
                    ratingInvalid.value = false
                },
                hint = stringResource(R.string.rom_edit_info_field_rating),
                keyboardType = KeyboardType.Decimal,
                isError = ratingInvalid.value,
                supportingText = if (ratingInvalid.value)
                    stringResource(R.string.rom_edit_info_rating_invalid) else null,
            )

            // Separates the text fields from the four image slots.
            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

            // ── Image slots ────────────────────────────────────────────────

            OverrideImageSlot(
                title = stringResource(R.string.rom_edit_info_image_cover),
                imagePath = coverPath.value,
                label = "cover",
                onPicked = { uri: Uri ->
                    editGameInfoDialogKt.launch {
                        // The pick is handled in a coroutine on the caller's scope; a null result
                        // leaves the current path untouched, so a failed import never wipes an
                        // existing image. Picking twice quickly starts two coroutines, and
                        // whichever finishes last sets the path.
                        activity(uri, "cover")?.let { coverPath.value = it }
                    }
                },
                onClear = { coverPath.value = "" },
            )

            // Screenshot, fanart and marquee slots follow the cover pattern, each passing its own
            // label both to the slot and to activity, and clearing resets the path to an empty
            // string that save passes on unchanged.
            OverrideImageSlot(
                title = stringResource(R.string.rom_edit_info_image_screenshot),
                imagePath = screenshotPath.value,
                label = "screenshot",
                onPicked = { uri: Uri ->
                    editGameInfoDialogKt.launch {
                        activity(uri, "screenshot")?.let { screenshotPath.value = it }
                    }
                },
                onClear = { screenshotPath.value = "" },
            )

            OverrideImageSlot(
                title = stringResource(R.string.rom_edit_info_image_fanart),
                imagePath = fanartPath.value,
                label = "fanart",
                onPicked = { uri: Uri ->
                    editGameInfoDialogKt.launch {
                        activity(uri, "fanart")?.let { fanartPath.value = it }
                    }
                },
                onClear = { fanartPath.value = "" },
            )

            OverrideImageSlot(
                title = stringResource(R.string.rom_edit_info_image_marquee),
                imagePath = marqueePath.value,
                label = "marquee",
                onPicked = { uri: Uri ->
                    editGameInfoDialogKt.launch {
                        activity(uri, "marquee")?.let { marqueePath.value = it }
                    }
                },
                onClear = { marqueePath.value = "" },
            )
        }

        // Separates the scrolling content from the fixed action row.
        HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

        // ── Actions ────────────────────────────────────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The reset-labelled button only calls saveError; this content changes no state
            // itself, so any resetting of the fields is up to the caller.
            TextButton(onClick = saveError) {
                Text(text = stringResource(R.string.rom_edit_info_reset))
            }

            // The weighted spacer pushes cancel and save to the right edge while reset stays on
            // the left.
            Spacer(modifier = Modifier.weight(1f))

            // The cancel-labelled button only calls saving, leaving it to the caller to close or
            // keep the dialog.
            TextButton(onClick = saving) {
                Text(text = stringResource(R.string.rom_edit_info_cancel))
            }

            // Validation happens here rather than while typing: for example "4.5" parses and is
            // saved, "" skips the check and is saved, but "abc" gives null from toFloatOrNull and
            // blocks saving.
            Button(
                onClick = {
                    // Only save when the rating is empty or parses as a number
                    val ratingText = rating.value.trim()
                    if (ratingText.isNotEmpty() && ratingText.toFloatOrNull() == null) {
                        // Raising the flag shows the error on the rating field and skips onSave,
                        // so a bad rating never reaches the caller.
                        ratingInvalid.value = true
                    } else {
                        // The trimmed rating is passed, so "  7 " is saved as "7", while every
                        // other field goes through exactly as typed.
                        onSave(
                            EditedGameInfo(
                                name = name.value,
                                description = description.value,
                                developer = developer.value,
                                publisher = publisher.value,
                                genre = genre.value,
                                players = players.value,
                                releaseDate = releaseDate.value,
                                rating = ratingText,
                                coverPath = coverPath.value,
                                screenshotPath = screenshotPath.value,
                                fanartPath = fanartPath.value,
                                marqueePath = marqueePath.value,
                            )
                        )
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.primaryColor(),
                    contentColor = Color.Black,
                ),
            ) {
                // The save button uses the theme's primary color with black text to stand out from
                // the two text buttons.
                Text(text = stringResource(R.string.rom_edit_info_save))
            }
        }
    }
}
