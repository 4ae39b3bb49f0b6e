package systems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.res.stringResource
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.library5.LibrarySystem
import app.route.openLibraryEntry
import app.route.selectLibrarySection
import app.session.LibrarySection
import brian.home.R
import library.LibraryShelves
import library.libraryModel

/** The systems that the library holds games of, as the stage's Systems route lists them; null while it holds none. */
val systemCatalogState: State<List<LibrarySystem>?> = derivedStateOf { libraryModel.lanes().systems.ifEmpty { null } }

/**
 * The Systems route: the library's systems lane ([systems], each with its game count; one picked opens its games),
 * under a way back to the library ([onBack]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun JarnSystemsRouteState(systems: List<LibrarySystem>, onBack: () -> Unit) {
    LibraryShelves(
        LibrarySection.Systems,
        libraryModel,
        ::selectLibrarySection,
        { JarnButton(stringResource(R.string.calvivio_back_to_library), onBack, style = ButtonStyle.Secondary) },
        ::openLibraryEntry,
    )
}
