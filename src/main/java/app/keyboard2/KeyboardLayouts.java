/*
 * Static keyboard data: five special key singletons, four rows of letter characters and four rows
 * of symbols, plus toLetters to turn one row string into keys.
 */
package app.keyboard2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyboardLayouts {
    public static final List specialKeys = CollectionsKt.listOf(new StartupStatistics[]{
            CanvasFolderSheets.INSTANCE,
            ArtType.INSTANCE,
            BlockedResult.INSTANCE,
            ColorSelectLambda.INSTANCE,
            ReadExternalStoragePermissionSlot.INSTANCE});

    public static final List letterRows = CollectionsKt.listOf(new String[]{
            "1234567890",
            "qwertyuiop",
            "asdfghjkl-",
            "zxcvbnm_.@"});

    /**
     * The last symbol row has two characters and the other rows have ten, so the key count of a
     * row follows the length of its string.
     */
    public static final List symbolRows = CollectionsKt.listOf(new String[]{
            "!@#$%^&*()",
            "-_=+[]{}\\|",
            ";:'\",.<>/?",
            "`~"});

    /** Turns every character of the row into a {@link Letter} key. */
    public static final ArrayList toLetters(String s) {
        // The list is sized to the string length, and an empty string gives an empty list.
        ArrayList list = new ArrayList<>(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Each character gets a new Letter, so a repeated character gives distinct objects
            // that are equal.
            Letter letter = new Letter();
            letter.character = ch;
            list.add(letter);
        }
        return list;
    }
}
