package app.ui.search

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import app.options.MultiLambda
import app.ui.settings.RowActivationKt

/**
 * Zero-argument provider; [caseIndex] selects which value is produced.
 */
class ValueSupplier(@JvmField val caseIndex: Int) : () -> Any? {
    /**
     * Each call builds a new value, so indexes 2–5 hand out separate MutableState objects and
     * callers never share state between them.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> Unit
        2 -> mutableStateOf(false)
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(false)
        5 -> mutableStateOf(false)
        7 -> SolidColor(Color(1308617531))
        9 -> IntOffset.Zero
        10 -> IntOffset.Zero
        22 -> mutableStateOf("Menu")
        23 -> mutableStateOf("")
        24 -> mutableStateOf<Any?>(null)
        26 -> {
            RowActivationKt.stepCountLocal
            0
        }
        else -> MultiLambda(29)
    }
}
