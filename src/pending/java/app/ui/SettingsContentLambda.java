/*
 * Fills a LazyListScope with the settings sections whose keys pass LayoutComposer.isSectionVisible
 * against visibleKeys. Sections are added in a fixed order: appearance, esde, extras, layout,
 * music, rss, support, system. Each visible section becomes one keyed item whose content is a
 * small composable lambda built from the matching captured callbacks. When hasResults is false, a
 * trailing no_results item follows whatever sections were added. The captured fields are read once
 * into locals, so they must all be set before the scope invokes this builder.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsContentLambda implements Function1 {
    public Function0 esdeHeader;
    public Function0 esdeAction;
    public Function0 esdeSubtitle;
    public boolean hasResults;
    public Function0 rssContent;
    public Function0 layoutToggle;
    public Function0 layoutHeader;
    public boolean systemEnabled;
    public Function0 esdeSwitch;
    public Function0 systemToggle;
    public Function0 esdeToggle;
    public MutableState visibleKeys;
    public Function0 appearanceToggle;
    public Function0 systemHeader;
    public List layoutItems;
    public Function0 systemAction;
    public Function0 esdeFooter;
    public Function0 layoutAction;
    public Function0 systemDetail;
    public Function0 supportContent;
    public Function0 appearanceAction;
    public Function0 extrasContent;
    public Function0 appearanceHeader;
    public Function0 systemSubtitle;
    public Function0 appearanceSubtitle;
    public Function0 systemFooter;


    @Override
    public final Object invoke(Object obj) {
        boolean hasResults = this.hasResults;
        MutableState visibleKeys = this.visibleKeys;
        Function0 appearanceHeader = this.appearanceHeader;
        Function0 appearanceSubtitle = this.appearanceSubtitle;
        Function0 appearanceToggle = this.appearanceToggle;
        Function0 appearanceAction = this.appearanceAction;
        Function0 esdeHeader = this.esdeHeader;
        Function0 esdeSubtitle = this.esdeSubtitle;
        Function0 esdeToggle = this.esdeToggle;
        Function0 esdeSwitch = this.esdeSwitch;
        Function0 esdeAction = this.esdeAction;
        Function0 esdeFooter = this.esdeFooter;
        Function0 extrasContent = this.extrasContent;
        List layoutItems = this.layoutItems;
        Function0 layoutHeader = this.layoutHeader;
        Function0 layoutToggle = this.layoutToggle;
        Function0 layoutAction = this.layoutAction;
        Function0 rssContent = this.rssContent;
        Function0 supportContent = this.supportContent;
        boolean systemEnabled = this.systemEnabled;
        Function0 systemHeader = this.systemHeader;
        Function0 systemSubtitle = this.systemSubtitle;
        Function0 systemToggle = this.systemToggle;
        Function0 systemAction = this.systemAction;
        Function0 systemDetail = this.systemDetail;
        Function0 systemFooter = this.systemFooter;
        // The receiver is the list scope; getClass forces a non-null check before any item is
        // added.
        LazyListScope scope = (LazyListScope) obj;
        scope.getClass();
        // Each section gets its own content lambda instance, so its captured callbacks reach only
        // that item. The four appearance callbacks fill the first through fourth content slots in
        // order.
        if (LayoutComposer.isSectionVisible(visibleKeys, "appearance")) {
            NotificationAccessLambda notificationAccessLambda = new NotificationAccessLambda(0);
            notificationAccessLambda.firstContent = appearanceHeader;
            notificationAccessLambda.secondContent = appearanceSubtitle;
            notificationAccessLambda.thirdContent = appearanceToggle;
            notificationAccessLambda.fourthContent = appearanceAction;
            // The fence makes the captured fields visible before the lambda is handed to
            // composableLambdaInstance. The same pattern repeats for every section built below.
            VarHandle.storeStoreFence();
            // The string passed to item is the same key that isSectionVisible tested. Keep the two
            // in step when renaming a section.
            LazyListScope.item$default(scope, "appearance", null, ComposableLambdaKt.composableLambdaInstance(-1465289650, true, notificationAccessLambda), 2, null);
        }
        // esdeSwitch fills captured1, while header, subtitle, toggle, action and footer fill
        // captured2 through captured6.
        if (LayoutComposer.isSectionVisible(visibleKeys, "esde")) {
            ComposeContentLambda4 composeContentLambda4 = new ComposeContentLambda4(2);
            composeContentLambda4.captured2 = esdeHeader;
            composeContentLambda4.captured3 = esdeSubtitle;
            composeContentLambda4.captured4 = esdeToggle;
            composeContentLambda4.captured1 = esdeSwitch;
            composeContentLambda4.captured5 = esdeAction;
            composeContentLambda4.captured6 = esdeFooter;
            VarHandle.storeStoreFence();
            // In each item call, the default mask 2 leaves the second parameter, contentType, at
            // its default. The key also serves as the item's identity, so keys must stay unique
            // within the list.
            LazyListScope.item$default(scope, "esde", null, ComposableLambdaKt.composableLambdaInstance(-892826747, true, composeContentLambda4), 2, null);
        }
        if (LayoutComposer.isSectionVisible(visibleKeys, "extras")) {
            ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(1);
            composeLambdaSwitch.content = extrasContent;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "extras", null, ComposableLambdaKt.composableLambdaInstance(-372258106, true, composeLambdaSwitch), 2, null);
        }
        // The layout section also receives the layoutItems list alongside its three callbacks.
        if (LayoutComposer.isSectionVisible(visibleKeys, "layout")) {
            ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(4);
            composeLambdaHost.capture1 = layoutItems;
            composeLambdaHost.capture2 = layoutHeader;
            composeLambdaHost.capture3 = layoutToggle;
            composeLambdaHost.capture4 = layoutAction;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "layout", null, ComposableLambdaKt.composableLambdaInstance(148310535, true, composeLambdaHost), 2, null);
        }
        // Music has no captures and reuses one shared composable, so no new lambda or fence is
        // needed.
        if (LayoutComposer.isSectionVisible(visibleKeys, "music")) {
            LazyListScope.item$default(scope, "music", null, ComposableLambdas2.contentOne, 2, null);
        }
        if (LayoutComposer.isSectionVisible(visibleKeys, "rss")) {
            ComposeLambdaSwitch composeLambdaSwitch2 = new ComposeLambdaSwitch(2);
            composeLambdaSwitch2.content = rssContent;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "rss", null, ComposableLambdaKt.composableLambdaInstance(1189447817, true, composeLambdaSwitch2), 2, null);
        }
        if (LayoutComposer.isSectionVisible(visibleKeys, "support")) {
            ComposeLambdaSwitch composeLambdaSwitch3 = new ComposeLambdaSwitch(3);
            composeLambdaSwitch3.content = supportContent;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "support", null, ComposableLambdaKt.composableLambdaInstance(1710016458, true, composeLambdaSwitch3), 2, null);
        }
        // The system section is the only one that also gets a boolean, systemEnabled, together
        // with its six callbacks.
        if (LayoutComposer.isSectionVisible(visibleKeys, "system")) {
            ContentLambda3 contentLambda3 = new ContentLambda3(0);
            contentLambda3.enabled = systemEnabled;
            contentLambda3.primary = systemHeader;
            contentLambda3.secondary = systemSubtitle;
            contentLambda3.label = systemToggle;
            contentLambda3.extra = systemAction;
            contentLambda3.owner = systemDetail;
            contentLambda3.state = systemFooter;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "system", null, ComposableLambdaKt.composableLambdaInstance(-2064382197, true, contentLambda3), 2, null);
        }
        // hasResults is checked independently of the section filters, so the no_results item can
        // appear even when some sections were added above.
        if (!hasResults) {
            ScreenContentLambda screenContentLambda = new ScreenContentLambda(11);
            // The no_results content receives visibleKeys itself rather than any callback.
            screenContentLambda.state = visibleKeys;
            VarHandle.storeStoreFence();
            LazyListScope.item$default(scope, "no_results", null, ComposableLambdaKt.composableLambdaInstance(-1543813556, true, screenContentLambda), 2, null);
        }
        return Unit.INSTANCE;
    }
}
