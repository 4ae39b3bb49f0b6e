/*
 * Supplies one of many fixed values chosen by switchId when invoked: Compose state, a brush and
 * offsets, serializers and descriptors, reflected SQLite methods, or refreshes run for their side
 * effect that return Unit. Each invoke evaluates its branch anew, so case 0 yields a new
 * MutableState on every call and a caller needing one shared state must keep the result. The
 * branches that throw report a required provider that was never supplied. The file-level
 * suppression and the opt-in let it reach kotlinx.serialization members outside the public API,
 * such as EnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import app.glyph.GameCommand
import app.model.GitHubRepoResultSerializer
import app.notification.NotificationRefresher
import app.util.Singleton
import java.lang.reflect.Method
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Implementing () -> Any? lets one class serve as a lambda default for every switchId; callers
 * must cast the result to the type their case returns.
 */
class ComposeDefaultsSupplier(
    val switchId: Int
) : () -> Any? {
    /**
     * Required by buildSerialDescriptor in case 25.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                mutableStateOf(false)
            }

            1 -> {
                GameCommand.serializer()
            }

            2 -> {
                val enumValues = GameCommand.values()
                // The serial name is the given string, while the entries are GameCommand's values
                // in declaration order.
                EnumSerializer(
                    "com.example.home.ui.components.konfetti.KonfettiTrigger",
                    enumValues
                )
            }

            3 -> {
                SolidColor(
                    value = Color(0x4DFFEB3B)
                )
            }

            4 -> {
                null
            }

            5 -> {
                IntOffset.Zero
            }

            6 -> {
                IntOffset.Zero
            }

            7 -> {
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }

            8 -> {
                throw IllegalStateException("No ESDEImageLoader provided. Make sure to provide it in the composition hierarchy.")
            }

            9 -> {
                ListSerializer(GitHubRepoResultSerializer)
            }

            10 -> {
                ListSerializer(s9.e0_2.a)
            }

            11 -> {
                throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }

            12 -> {
                try {
                    // getThreadSession is looked up as a declared, possibly non-public member and
                    // made accessible; any reflection failure, such as a missing method, yields
                    // null instead of throwing.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                        isAccessible = true
                    }
                } catch (_: Throwable) {
                    null
                }
            }

            13 -> {
                try {
                    // The cast to Lazy and then to Method, the return-type lookup and
                    // getDeclaredMethod all sit inside the try, so a failed cast or an absent
                    // beginTransaction overload returns null; a null Method or return type also
                    // returns null.
                    val method = (r3.b_2.d as Lazy<*>).value as Method?
                    val returnType = method?.returnType
                    if (returnType != null) {
                        val paramTypes = arrayOf<Class<*>>(
                            Integer.TYPE,
                            SQLiteTransactionListener::class.java,
                            Integer.TYPE,
                            CancellationSignal::class.java
                        )
                        returnType.getDeclaredMethod("beginTransaction", *paramTypes)
                    } else {
                        null
                    }
                } catch (_: Throwable) {
                    null
                }
            }

            14 -> {
                null
            }

            15 -> {
                Unit
            }

            16 -> {
                Unit
            }

            // Cases 17 through 20, 22 and 23 run the same refresh and return Unit; 15, 16 and 21
            // return Unit with no side effect.
            17 -> {
                NotificationRefresher.refresh()
                Unit
            }

            18 -> {
                NotificationRefresher.refresh()
                Unit
            }

            19 -> {
                NotificationRefresher.refresh()
                Unit
            }

            20 -> {
                NotificationRefresher.refresh()
                Unit
            }

            21 -> {
                Unit
            }

            22 -> {
                NotificationRefresher.refresh()
                Unit
            }

            23 -> {
                NotificationRefresher.refresh()
                Unit
            }

            24 -> {
                Singleton.refresh()
                Unit
            }

            25 -> {
                // Describes Unit as an object kind with no annotations.
                buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT) {
                    annotations = emptyList()
                }
            }

            26 -> {
                JsonPrimitive.serializer().descriptor
            }

            27 -> {
                JsonNull.serializer().descriptor
            }

            28 -> {
                t9.u_2.b
            }

            else -> {
                // Any switchId outside 0 to 28, negatives included, lands here.
                JsonObject.serializer().descriptor
            }
        }
    }
}
