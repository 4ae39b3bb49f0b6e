package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme

/** A settings group: its title over its rows, spaced by the theme's item gap, as SettingsRowsKt's SettingsGroup lays one out. */
@Composable
fun SettingsSection(content: @Composable () -> Unit, titleRes: Int) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(JarnTheme.space.itemGap)) {
        JarnText(stringResource(titleRes), JarnTheme.type.labelStrong, JarnTheme.colors.text, maxLines = 1)
        content()
    }
}
