/*
 * Builds the bottom-sheet editor for a game's metadata overrides. EditGameInfoDialog owns one
 * Compose state per text field and per image path, starts a loader effect that receives those
 * states, and hands the same states plus the caller's callbacks to EditGameInfoDialogContent
 * inside AppBottomSheet. OverrideImageSlot opens the system document picker and reports the chosen
 * URI, openUriInScope runs the suspend saveImage on a coroutine scope and passes the resulting
 * path (or null) onward, and OverrideTextField draws each text override with shared white-on-dark
 * colours and red error styling.
 */
@file:JvmName("EditGameInfoDialogKt")

package app.ui.search

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.GameInfo
import app.feed.accentColor
import app.ui.dialog.AppBottomSheet
import app.bralevex.LocalImageLoader
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the edit sheet for one game. Field and image-path state lives here, so the sheet content
 * and the loader share the same objects, and gameInfo itself is read only for its path. The loader
 * is remembered per onLoaded and runs as the effect block, restarting whenever gameInfo.path
 * changes.
 */
@Composable
fun EditGameInfoDialog(
    gameInfo: GameInfo,
    onLoaded: (GameInfo) -> Unit,
    saveImage: suspend (String, Uri) -> String?,
    onConfirm: (GameInfo) -> Unit,
    onReset: () -> Unit, onDismiss: () -> Unit,
) {
    // Text fields start as empty strings and image paths as null. They are remembered without
    // keys, so a different gameInfo does not reset them by itself; any reset has to come through
    // the loader that receives them.
    val nameState         = remember { mutableStateOf("") }
    val descriptionState  = remember { mutableStateOf("") }
    val developerState    = remember { mutableStateOf("") }
    val publisherState    = remember { mutableStateOf("") }
    val genreState        = remember { mutableStateOf("") }
    val playersState      = remember { mutableStateOf("") }
    val releaseDateState  = remember { mutableStateOf("") }
    val ratingState        = remember { mutableStateOf("") }
    // The validity flag goes only to the sheet content and not to the loader, so the loader cannot
    // set or clear it.
    val ratingInvalidState     = remember { mutableStateOf(false) }
    val coverState        = remember { mutableStateOf<String?>(null) }
    val screenshotState   = remember { mutableStateOf<String?>(null) }
    val fanartState       = remember { mutableStateOf<String?>(null) }
    val marqueeState      = remember { mutableStateOf<String?>(null) }
    // This scope is bound to the composition, so coroutines launched from it are cancelled once
    // the dialog leaves the screen.
    val editor = rememberCoroutineScope()
    // Only gameInfo.path is a key here. A new loader created after onLoaded changes is not run
    // until the path changes and the effect restarts.
    LaunchedEffect(gameInfo.path, remember(onLoaded) {
        AppDetailsLoader(
            onLoaded = onLoaded, nameState = nameState, descriptionState = descriptionState,
            developerState = developerState, publisherState = publisherState,
            genreState = genreState, playersState = playersState,
            releaseDateState = releaseDateState, ratingState = ratingState,
            coverState = coverState, screenshotState = screenshotState, fanartState = fanartState,
            marqueeState = marqueeState,
        )
    })

    // onDismiss serves both as the sheet's dismiss request and as the content's saving callback.
    // The scope is passed as editGameInfoDialogKt, saveImage as activity, and onReset as
    // saveError.
    AppBottomSheet(
        onDismissRequest = onDismiss,
        content = {
            EditGameInfoDialogContent(
                editGameInfoDialogKt = editor,
                activity             = saveImage,
                name                 = nameState,
                description          = descriptionState,
                developer            = developerState,
                publisher            = publisherState,
                genre                = genreState,
                players              = playersState,
                releaseDate          = releaseDateState,
                rating               = ratingState,
                ratingInvalid        = ratingInvalidState,
                coverPath            = coverState,
                screenshotPath       = screenshotState,
                fanartPath           = fanartState,
                marqueePath          = marqueeState,
                saveError            = onReset,
                saving               = onDismiss,
                onSave               = onConfirm
            )
        }
    )
}

/**
 * Saves the picked image for [key] in the background and hands the result to [onSaved].
 */
fun openUriInScope(
    editor: CoroutineScope,
    saveImage: suspend (String, Uri) -> String?,
    key: String,
    uri: Uri, onSaved: (String?) -> Unit
) {
    // onSaved runs inside the launched coroutine after saveImage returns, and it receives null
    // unchanged. If the scope is cancelled before saveImage finishes, onSaved may never run, and
    // exceptions thrown by saveImage go to the scope.
    editor.launch { onSaved(saveImage(key, uri)) }
}


/**
 * Row for one image override: a thumbnail (or a dash when nothing is set), the file name,
 * a button that opens the image picker and, when an image is set, a button that clears it.
 * The picked URI is passed to [onPicked].
 */
@Composable
fun OverrideImageSlot(
    title: String,
    imagePath: String? ,
    label: String,
    onPicked: (Uri) -> Unit,
    onClear: () -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current

    // OpenDocument delivers a nullable Uri, which is null when the user backs out. The callback
    // object is rebuilt only when onPicked or context changes, so the launcher keeps a stable
    // handler across recompositions.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = remember(onPicked, context) { UriPermissionCallback(onPicked, context) }
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.fillMaxWidth()
    ) {

        // Thumbnail box
        Box(
            modifier = Modifier.width(72.dp).height(72.dp).clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The path is loaded as a local File, so it must be a filesystem path rather than a
            // content URI string.
            if (imagePath != null) {
                val model = ImageRequest.Builder(context)
                    .data(File(imagePath))
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model         = model, contentDescription = title, imageLoader = imageLoader,
                    modifier      = Modifier.fillMaxWidth().height(72.dp), contentScale = ContentScale.Crop
                )
            } else {
                // The faint dash marks an empty slot inside the same 72dp box, so rows keep their
                // height whether or not an image is set.
                Text("—", fontSize = 20.sp, color = Color.White.copy(alpha = 0.25f))
            }
        }

        // weight(1f) gives the text column the width left over after the fixed thumbnail and
        // buttons, so long titles do not push the buttons off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                title,
                fontWeight = FontWeight.SemiBold, color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            // Only the last path segment is shown; for example "covers/game.png" becomes
            // "game.png", and a path without '/' is shown whole.
            val path = if (imagePath != null) imagePath.substringAfterLast('/') else ""
            Text(
                path, fontSize = 11.sp, maxLines = 1,
                color = Color.White.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall)
        }
        TextButton(
            onClick = {
                launcher.launch(arrayOf("image/*"))
            }, modifier = Modifier.width(100.dp), content = {
                Text(
                    text = if (imagePath != null) "Change" else "Choose",
                    maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            },)
        // The clear button exists only while a path is set, because there is nothing to clear
        // otherwise.
        if (imagePath != null)
        TextButton(
                onClick = onClear,
                content = {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
        )
    }
}
/**
 * Full-width text field for an override value. Single-line fields offer the IME "next"
 * action; [supportingText] is shown under the field when given.
 */
@Composable
fun OverrideTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String, singleLine: Boolean = true, minHeight: Dp = 0.dp,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
    supportingText: String? = null
) {
    // Multi-line fields use ImeAction.Default so the Enter key can insert line breaks instead of
    // moving focus. A null supportingText passes no slot at all, so no space is reserved under the
    // field. With the default minHeight of 0dp, heightIn adds no lower bound. The red border,
    // cursor and label colours apply only while isError is true.
    OutlinedTextField(
        value           = value, onValueChange = onValueChange,
        modifier        = Modifier.fillMaxWidth().heightIn(min = minHeight),
        label           = { Text(hint) },
        singleLine      = singleLine,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = if (singleLine) ImeAction.Next else ImeAction.Default
        ),
        isError = isError,
        supportingText  = supportingText?.let { text -> { Text(text) } },
        colors          = OutlinedTextFieldDefaults.colors(
            focusedTextColor     = Color.White,
            unfocusedTextColor   = Color.White,
            focusedBorderColor   = accentColor(),
            unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
            cursorColor          = accentColor(),
            focusedLabelColor    = accentColor(),
            errorBorderColor     = Color.Red.copy(alpha = 0.8f),
            errorCursorColor     = Color.Red.copy(alpha = 0.8f),
            errorLabelColor      = Color.Red.copy(alpha = 0.8f),
        ),
    )
}
