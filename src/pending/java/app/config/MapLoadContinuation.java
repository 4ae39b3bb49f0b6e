/*
 * Keeps the suspended state of SettingsSyncer.loadPreferences, including a LinkedHashMap, a
 * PlatformSuggestionsScope entry, a FolderIcons group and a UiManagers source.
 */
package app.config;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.launcher.UiManagers;

public final class MapLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public LinkedHashMap map;

    public PlatformSuggestionsScope entry;

    public FolderIcons group;

    public UiManagers source;

    public MapLoadContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption before loadPreferences is called again with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return SettingsSyncer.loadPreferences(this.owner, this);
    }
}
