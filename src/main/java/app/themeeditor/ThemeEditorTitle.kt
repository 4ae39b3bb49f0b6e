package app.themeeditor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * The theme editor's title, the theme being edited, as the stage's header shows it.
 * ThemeEditorScreens.kt (not yet compiled) holds the same function.
 */
@Composable
fun ThemeEditorTitle() {
    val name = ThemeEditorState.getCurrent()?.spec?.meta?.name
    JarnText(
        stringResource(R.string.calvivio_editor_title, name ?: ""),
        JarnTheme.type.title,
        JarnTheme.colors.onSurface,
        Modifier.padding(vertical = JarnTheme.space.medium),
        maxLines = 1,
    )
}
