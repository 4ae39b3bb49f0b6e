/*
 * Resume record for DuplicateCleaner.cleanupDuplicates: invokeSuspend keeps the resumed value in
 * result, sets the top bit of label and calls cleanupDuplicates again with this object. pageSet,
 * stateMap and iterator are extra slots with no logic here.
 */
package app.launcher4;

import app.prefs.PrefsState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of DuplicateCleaner.cleanupDuplicates.
public final class SaveContinuation extends ContinuationImpl {
    public PrefsState pageSet;
    public LinkedHashMap stateMap;
    public Iterator iterator;
    public Object result;
    public int label;
    public final DuplicateCleaner owner;

    public SaveContinuation(DuplicateCleaner owner, ContinuationImpl continuation) { 
        super(continuation); 
        this.owner = owner; 
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanupDuplicates(this);
    }
}
