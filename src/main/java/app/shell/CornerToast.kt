/*
 * Describes one corner toast: icons, title, optional subtitle, tone, display time, optional key
 * and placement.
 */
package app.shell

import app.editor.ToastTone

data class JarnCornerToast(
    val icon: ResId,
    val title: Int,
    val subtitle: Int?,
    val tone: ToastTone = ToastTone.Accent,
    val durationMillis: Long = 2500L,
    val key: String?,
    val placement: ToastPlacement = ToastPlacement.TopEnd,
)
