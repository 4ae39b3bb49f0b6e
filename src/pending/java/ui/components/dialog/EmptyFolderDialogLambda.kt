/*
 * Wraps one of seven composable bodies in a two-argument function chosen by kind. Each body gets
 * the onCancel and onConfirm callbacks and the Composer passed as the first argument; the second
 * argument is never read. For kinds other than 2, count is ORed with 1, run through
 * updateChangedFlags and passed on as the callee's changed mask. For kind 2 it is the number shown
 * in the confirmation message. Kind 2 builds its layout inline and runs it through composeBranch
 * on the caller's composer. The file-level suppression lets the code reference members whose
 * visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.UpdateDialogContents
import app.compose.lambdas2.ActionsSection
import app.compose.lambdas2.ExtrasSection
import app.compose.lambdas2.RssSection
import app.launcher.ComposeUtils
import app.feed.ThemeColors
import app.ui.compose2.AppIcon
import androidx.compose.material3.Text
import jr.brian.home.R
import beltelio.ActionButton
import support.SupportSection
import ui.icons.ClearAllIcons
import ui.icons.ConfirmIcons
import ui.icons.EmptyFolderIcons

/**
 * kind 별 재구성 lambda 와 빈 폴더 삭제 확인 다이얼로그 내용(kind 2).
 * count 는 kind 2 에서는 메시지의 개수, 그 외에는 changed 플래그로 쓰임.
 */
class EmptyFolderDialogLambda(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both callbacks are lateinit, so reading either before assignment throws; set them before
     * invoking the lambda.
     */
    lateinit var onCancel: () -> Unit
    lateinit var onConfirm: () -> Unit
    /**
     * Defaults to 0, which gives a mask of 1 for the delegating kinds and shows 0 in the kind 2
     * message.
     */
    var count: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // count or 1 sets the lowest bit, so a count of 4 becomes 5 before updateChangedFlags
            // converts it for the callee.
            0 -> { ConfirmDialog(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
            1 -> { UpdateDialogContents.downloadCompleteContent(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
            // Kind 2 is the only body defined here. invoke is not itself composable, so it needs
            // composeBranch to run the content with the given composer.
            2 -> composeBranch(p1 as Composer) {
                // The modifier is built from the inside out: full width, then a background in the
                // OLED card colour, then a 2.dp border in primary colour at half alpha, then 24.dp
                // of inner padding. The value 20f goes to both the background and border helpers.
                Column(
                    modifier = ComposeUtils.withBorderColor(
                        20f,
                        ComposeUtils.withBackgroundColor(
                            20f,
                            Modifier.Companion.fillMaxWidth(),
                            ThemeColors.getOledCardColor()
                        ),
                        2.dp,
                        ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f)
                    ).padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {
                    // Passing null as the content description marks the icon as decorative.
                    AppIcon(
                        icon = EmptyFolderIcons.icon,
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        tint = ThemeColors.getThemeSecondaryColor()
                    )
                    Text(
                        text = stringResource(R.string.clean_folders_empty_folder_confirm_title),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // count fills the string's format argument, so a count of 3 shows 3 in the
                    // message.
                    Text(
                        text = stringResource(R.string.clean_folders_empty_folder_confirm_message, count),
                        color = Color.Companion.White.copy(alpha = 0.8f),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // This adds 8.dp to the Column's two 16.dp gaps, so the button row sits 40.dp
                    // below the message.
                    Spacer(modifier = Modifier.Companion.height(8.dp))
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Companion.Top
                    ) {
                        // With equal weights of 1.0f, the two buttons split the row width evenly
                        // after the 12.dp gap.
                        ActionButton(
                            text = stringResource(R.string.clean_folders_delete_cancel),
                            icon = ClearAllIcons.icon,
                            onClick = onCancel,
                            modifier = Modifier.Companion.weight(1.0f),
                            isPrimary = false
                        )
                        // Only the confirm button is marked primary.
                        ActionButton(
                            text = stringResource(R.string.clean_folders_delete_confirm),
                            icon = ConfirmIcons.icon,
                            onClick = onConfirm,
                            modifier = Modifier.Companion.weight(1.0f),
                            isPrimary = true
                        )
                    }
                }
            }
            3 -> { ActionsSection(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
            4 -> { RssSection(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
            5 -> { ExtrasSection(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
            else -> { SupportSection(onCancel, onConfirm, p1 as Composer, updateChangedFlags(count or 1)) }
        }
        // Unit is returned for every kind.
        return Unit
    }

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    private fun composeBranch(composer: Composer, content: @Composable () -> Unit) {
        // 0 is passed as the changed mask because the content takes no parameters.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
