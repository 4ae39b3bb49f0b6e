/*
 * The fields hold different objects in each variant, and each case casts them back.
 */
package ui.components.dialog;

// Small action whose variant selects which task runs; fields are shared between the variants.
public final class ProgressiveAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public Object first;
    public int count;
    public Object second;

    /**
     * This constructor fixes the variant at 2 and stores its arguments in first, count and second.
     * The single-argument constructor leaves those fields unset, so they must be assigned before
     * invoke.
     */
    public ProgressiveAction(int count, coroutines.CoroutineScope scope, androidx.compose.foundation.pager.PagerState filter) {
        this.variant = 2;

        this.first = filter;
        this.count = count;
        this.second = scope;
    }

    public ProgressiveAction(int variant) {
        this.variant = variant;
    }

    public ProgressiveAction(coroutines.CoroutineScope scope, app.launcher.DataRepository repository, int count) {
        this.variant = 1;

        this.first = scope;
        this.second = repository;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (variant) {

            case 0: {
                kotlin.jvm.functions.Function1 onCountSelected = (kotlin.jvm.functions.Function1) this.first;
                int appCount = this.count;
                kotlin.jvm.functions.Function0 onRequestPermission = (kotlin.jvm.functions.Function0) this.second;
                // The count callback runs before the permission request, so the count is stored
                // before the request starts.
                onCountSelected.invoke(appCount);
                onRequestPermission.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                coroutines.CoroutineScope scope = (coroutines.CoroutineScope) this.first;
                app.launcher.DataRepository repo = (app.launcher.DataRepository) this.second;
                int limit = this.count;
                // The trailing 3 leaves the coroutine context and start mode at their default
                // values.
                coroutines.CoroutinesKt.launch$default(scope, null, new app.ui.compose.AppPagesCoroutine(repo, limit, null, 5), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                paging.PagedAppsFilter filter = (paging.PagedAppsFilter) this.first;
                int limit = this.count;
                coroutines.CoroutineScope t = (coroutines.CoroutineScope) this.second;
                // The coroutine starts only before the last index. With limit 5, index 3 launches
                // it and index 4 does not.
                if (filter.currentIndex() < limit - 1) {
                    coroutines.CoroutinesKt.launch$default(t, null, new paging.AppsFilterCoroutine(filter, null, 5), 3);
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Unlike the other variants, this one returns an array instead of Unit.
                int size = this.count;

                String prefix = (String) this.first;
                app.compose.lambdas.PreviewScope scope = (preview.DerivedPreviewScope) this.second;

                // Builds size child descriptors of kind CLASS, each with no children and named
                // prefix.elementName. For example, prefix "p" with names ["a","b"] gives "p.a" and
                // "p.b". elementNames must have at least size entries.
                descriptor.SerialDescriptor[] childDescriptors = new descriptor.SerialDescriptor[size];
                for (int i = 0; i < size; i++) {
                    childDescriptors[i] = app.flow.AnimationStateKt.createDescriptor(
                            prefix + "." + scope.elementNames[i],
                            descriptors.StructureKind.CLASS,
                            new descriptor.SerialDescriptor[0]
                    );
                }

                return childDescriptors;
            }
        }
    }
}
