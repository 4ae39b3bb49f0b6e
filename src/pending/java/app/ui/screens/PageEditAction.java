package app.ui.screens;

import app.launcher.AppFilterController;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class PageEditAction implements Function0 {
    public final int kind;
    public AppFilterController editor;
    public int index;

    public PageEditAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 selects the page. Any other kind pads the stored names list.
            case 0 -> editor.selectPage(index);
            default -> {
                AppFilterController appFilterController = editor;
                int index = this.index;
                MutableStateFlow pageNames = appFilterController.pageNames;
                // An index outside 0..pageCount-1 does nothing.
                if (index >= 0 && index < ((Number) appFilterController.pageCount.getValue()).intValue()) {
                    ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) pageNames.getValue());
                    // The list is padded with empty names up to index. For example, size 2 and
                    // index 4 gives size 5.
                    while (arrayList.size() <= index) {
                        arrayList.add("");
                    }
                    // The state is updated first, then the same list is saved.
                    pageNames.setValue(arrayList);
                    appFilterController.savePageNames(arrayList);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
