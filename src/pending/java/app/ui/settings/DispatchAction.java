/*
 * Builds a RefreshAction bound to the stored PriteNexViewModel and passes it to the
 * EditorViewModel's applyFilter, then returns Unit. Variant 0 creates RefreshAction(0), and any
 * other variant creates RefreshAction(1). Both store and item must be assigned before invoke.
 */
package app.ui.settings;

import app.pritenex.EditorViewModel;
import app.pritenex.PriteNexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public final class DispatchAction implements Function0 {
    public EditorViewModel store;
    public PriteNexViewModel item;
    public final int variant;

    public DispatchAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                EditorViewModel viewModel = this.store;
                PriteNexViewModel vm = this.item;
                RefreshAction block = new RefreshAction(0);
                block.item = vm;
                // Orders the write of block.item before the block is handed to applyFilter, so
                // code that reads the block after it is passed on sees item already set.
                VarHandle.storeStoreFence();
                viewModel.applyFilter(block);
                return unit;
            default:
                EditorViewModel viewModel2 = this.store;
                PriteNexViewModel vm2 = this.item;
                RefreshAction block2 = new RefreshAction(1);
                block2.item = vm2;
                // Same ordering as in the variant 0 branch: item is written before block2 is
                // published.
                VarHandle.storeStoreFence();
                viewModel2.applyFilter(block2);
                return unit;
        }
    }
}
