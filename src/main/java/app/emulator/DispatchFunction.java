/*
 * Wraps many small one-argument conversions in a single Function1 whose branch is fixed by the
 * kind given at construction. Each call to invoke casts its argument to the type that branch
 * expects, and most branches null-check it through getClass. The result is small: ids read from a
 * database statement, fields or validity of a backed-up favorite, a normalised or tested string, a
 * serialised theme, a copied LibraryState, JSON settings, a rebuilt LazyGridState or a package
 * name. A wrong argument type fails with ClassCastException, and any throwable leaves invoke
 * through rethrow.
 */
package app.emulator;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;

import android.content.Context;

import app.launcher.model2.AppInfo;
import app.library5.LibraryState;
import app.library5.NoNowState;
import app.providers.StoredCustomTheme;
import app.ui.DisposeEffect;
import app.util2.CommonUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.builders.SetBuilder;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import androidx.sqlite.SQLiteStatement;
import favorites.backup.BackedUpFavorite;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.navigation.Screen;
import text.StringUtils;
import app.text.TextKt;

import java.io.File;
import java.util.List;
import java.util.Locale;

public final class DispatchFunction implements Function1 {
    /**
     * Chooses the branch of invoke. Kinds with no case of their own, such as 0, fall to the
     * default branch, which reads an AppInfo package name.
     */
    public final int kind;


    public DispatchFunction(int i)
    {
        this.kind = i;
    }


    @Override
    public final Object invoke(Object p0)
    {
        // Result of the three predicate branches (7, 1 and 27). Each starts true and is set false
        // only when its test fails.
        boolean emuTruth2 = true;

        try {

            EmptyList emptyList = EmptyList.INSTANCE;
            Unit unitSingle = Unit.INSTANCE;

            int kind = this.kind;

            switch (kind) {
                case 15:
                    SQLiteStatement raw = (SQLiteStatement)p0;
                    raw.getClass();
                    SetBuilder ids = new SetBuilder();
                    // Drains every remaining row, adding column 0 narrowed to int. Duplicate ids
                    // collapse, and a long beyond int range is truncated by the cast. Rows 3, 5, 3
                    // give the set {3, 5}; no rows give an empty set.
                    while (raw.step()) {
                        ids.add((int)raw.getLong(0));
                    }
                    return ids.build();
                case 18:
                    FocusState focusState = (FocusState)p0;
                    focusState.getClass();
                    return unitSingle;
                case 9:
                    BackedUpFavorite favoritePath = (BackedUpFavorite)p0;
                    favoritePath.getClass();
                    return favoritePath.getRelativePath();
                case 7:
                    BackedUpFavorite favoriteTake = (BackedUpFavorite)p0;
                    favoriteTake.getClass();
                    // A favorite counts as usable only when its system id and its relative path
                    // are both non-blank.
                    if (StringUtils.isBlank(favoriteTake.getSystemId())
                            || StringUtils.isBlank(favoriteTake.getRelativePath())) {
                        emuTruth2 = false;
                    }
                    return emuTruth2;
                case 2:
                    DisposableEffectScope targetToEmulator = (DisposableEffectScope)p0;
                    targetToEmulator.getClass();
                    return new DisposeEffect(2);
                case 21:
                    Screen screenToJarn = (Screen)p0;
                    screenToJarn.getClass();
                    return screenToJarn.name();
                case 17:
                    Integer ints = (Integer)p0;
                    // Negates the value. As with any int negation, Integer.MIN_VALUE maps to
                    // itself.
                    int neg = -ints.intValue();
                    return Integer.valueOf(neg);
                case 26:
                    String inputString = (String)p0;
                    inputString.getClass();
                    String process = StringUtils.trim(inputString).toString();
                    process.getClass();
                    // After trimming, every backslash becomes a forward slash, so
                    // roms\snes\game.sfc comes out as roms/snes/game.sfc.
                    String inputStringSetter = process.replace('\\', '/');
                    inputStringSetter.getClass();
                    return inputStringSetter;
                case 12:
                    Pair pairVal = (Pair)p0;
                    pairVal.getClass();
                    return (Comparable) pairVal.getSecond();
                case 1:
                    String str8 = (String)p0;
                    str8.getClass();
                    // True when the string starts with "%EMULATOR_" or "%EXTRA", the same prefixes
                    // that LaunchResolver's patterns look for.
                    if (!TextKt.startsWith(str8, "%EMULATOR_", false)
                            && !TextKt.startsWith(str8, "%EXTRA", false)) {
                        emuTruth2 = false;
                    }
                    return emuTruth2;
                case 16:
                    Integer targetInt = (Integer)p0;
                    // Same negation as kind 17, with the boxing left to the return.
                    return -targetInt.intValue();
                case 20:
                    StoredCustomTheme storedCustomTheme = (StoredCustomTheme)p0;
                    storedCustomTheme.getClass();

                    // The fields go in a fixed order: id, name, primary hex, secondary hex, then
                    // solid as "true" or "false". Any reader that splits the result on ":::"
                    // depends on this order.
                    String[] array = new String[5];
                    array[0] = storedCustomTheme.getId();
                    array[1] = storedCustomTheme.getName();
                    array[2] = storedCustomTheme.getPrimaryHex();
                    array[3] = storedCustomTheme.getSecondaryHex();
                    array[4] = String.valueOf(storedCustomTheme.isSolid());

                    List argsList = CommonUtils.listOfArray(array);
                    return ListUtils.joinToString(argsList, ":::", null, null, null, 62);
                case 8:
                    BackedUpFavorite favoriteCheck = (BackedUpFavorite)p0;
                    favoriteCheck.getClass();
                    return favoriteCheck.getSystemId();
                case 27:
                    String text = (String)p0;
                    text.getClass();
                    // Any non-empty string gives true, whitespace included; only "" gives false.
                    if (text.length() <= 0) {
                        emuTruth2 = false;
                    }
                    return emuTruth2;
                case 25:
                    Context thisVal = (Context)p0;
                    thisVal.getClass();
                    // Ignores the context and returns the shared empty list.
                    return emptyList;
                case 14:
                    SQLiteStatement cursor = (SQLiteStatement)p0;
                    cursor.getClass();
                    // Advances a single row and reports whether one was there, unlike kind 15,
                    // which drains the statement.
                    boolean hasNext = cursor.step();
                    return Boolean.valueOf(hasNext);
                case 11:
                    Character thisChar = (Character)p0;
                    String s1 = String.valueOf(thisChar.charValue());
                    s1.getClass();
                    // Locale.ROOT keeps the result independent of the device language. The result
                    // is a String and can be longer than one character, as "ß" becomes "SS".
                    String upper = s1.toUpperCase(Locale.ROOT);
                    upper.getClass();
                    return upper;
                case 10:
                    LibraryState currentState = (LibraryState)p0;
                    currentState.getClass();
                    // The mask goes to LibraryState.copy$default together with the argument list.
                    // NoNowState.INSTANCE is the value this branch puts into the copy, and the
                    // copy, not currentState, is returned.
                    int mask = 1046527;
                    LibraryState scanningState = LibraryState.copy$default(currentState, null, null, null, null, null,
                            null, null, null, null, null, null, NoNowState.INSTANCE, null, null, null, null,
                            null, null, false, false, mask, null);
                    return scanningState;
                case 28:
                    JsonBuilder flagsHolder = (JsonBuilder)p0;
                    flagsHolder.getClass();
                    // Changes the builder it receives so that unknown keys are skipped and lenient
                    // input is accepted, then returns Unit.
                    flagsHolder.setIgnoreUnknownKeys(true);
                    flagsHolder.setLenient(true);
                    return unitSingle;
                case 3:
                    List gridList = (List)p0;
                    Object gridStateCompanion = LazyGridState.Companion;
                    // Expects at least two numbers, the first visible item index and the scroll
                    // offset of a saved grid position. A shorter list throws
                    // IndexOutOfBoundsException.
                    int firstIndex = ((Number)gridList.get(0)).intValue();
                    int secondIndex = ((Number)gridList.get(1)).intValue();
                    return new LazyGridState(firstIndex, secondIndex);
                default:
                    AppInfo validInput = (AppInfo)p0;
                    validInput.getClass();
                    return validInput.getPackageName();
            }
        } catch (Throwable e) {
            // Every throwable from a branch leaves as it is, without being wrapped.
            throw rethrow(e);
        }

    }

    // Rethrows checked exceptions such as the IOException of getCanonicalFile without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
