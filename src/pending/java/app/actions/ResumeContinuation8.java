/*
 * Resume state for the static AppRepository.loadAppItems. The fields keep the loop's position
 * across suspensions: the package manager, the source collection and its iterator, the current
 * ResolveInfo with its label and icon, the collected items, and the start, total and index
 * counters.
 */
package app.actions;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Collection;
import java.util.Iterator;

import app.coroutine.ContextContinuation;

public final class ResumeContinuation8 extends ContextContinuation {
    public PackageManager packageManager;
    public Collection collection;
    public Iterator iterator;
    public ResolveInfo resolveInfo;
    public String appLabel;
    public Drawable icon;
    public Collection items;
    public int start;
    public int total;
    public int index;
    public Object result;
    public final AppRepository repository;
    public int label;

    public ResumeContinuation8(AppRepository repository, ContextContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes the repository explicitly because loadAppItems is static and takes it as its
        // first argument.
        return AppRepository.loadAppItems(this.repository, this);
    }
}
