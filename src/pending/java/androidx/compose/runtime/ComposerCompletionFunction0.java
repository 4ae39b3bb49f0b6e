/*
 * On invoke, passes the ComposerImpl, change list, slot reader and movable-content reference that
 * the creator assigned to ComposerImpl.d, and returns the result.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.changelist.ChangeList;

import kotlin.jvm.functions.Function0;

public final class ComposerCompletionFunction0 implements Function0 {
    public ComposerImpl composerImpl;
    public ChangeList changeList;
    public SlotReader slotReader;
    public MovableContentStateReference reference;

    @Override  // Function0
    public final Object invoke() {
        return ComposerImpl.d(this.composerImpl, this.changeList, this.slotReader, this.reference);
    }
}
