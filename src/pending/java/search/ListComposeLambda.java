/*
 * Re-runs one list-driven composable chosen by id. The caller sets items and changed after
 * construction, and each invoke forwards both, with the Composer, to the target the id selects.
 * Some ids share a target: 2 and 3 both call FallbackList, 4 and 5 both call meta, and 11 and the
 * default both call AssignStacksBoxPresets.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.EsdeImportReportKt;
import app.spotlight.SpotlightHero;
import app.seldeto.SeldeToScreenKt;
import app.faq.MonitorPanelKt;
import app.faq.UtilityComponents;
import firstrun.FirstRunScreenKt;
import app.compose.lambda.MetadataPlateKt;
import app.storage.AppUtils;

import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.Unit;

public final class ListComposeLambda implements Function2 {
    /**
     * Fixed at construction; ids 0 to 11 have their own case and any other value runs the default.
     */
    public final int id;
    /**
     * Read on every invoke and forwarded without a cast, so null reaches the callee unchecked and
     * assigning a new list changes what the next invoke forwards.
     */
    public List items;
    /**
     * Flags of the original call; e.g. 4 is forwarded as 5 after OR-ing 1, and then passed through
     * updateChangedFlags.
     */
    public int changed;

    /**
     * Only id is set; items stays null and changed 0 until the caller assigns them.
     */
    public ListComposeLambda(int i) {
        id = i;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer. The Integer is only
     * unboxed or type-checked, so null or another type throws, and its value is never used. In
     * every branch bit 0 is set on changed, so the restarted call runs again instead of skipping.
     * Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (id) {
            case 0:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // Branches 0 and 1 differ only in target, SearchSystemGrid here and
                    // SearchGameGrid next, with the same list and flags.
                    SearchStageKt.SearchSystemGrid(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 1:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    SearchStageKt.SearchGameGrid(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 2:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // Ids 2 and 3 make the identical FallbackList call, so either id gives the
                    // same result for the same fields.
                    EsdeImportReportKt.FallbackList(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 3:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    EsdeImportReportKt.FallbackList(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 4:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // Ids 4 and 5 both reach meta with the same arguments.
                    SpotlightHero.meta(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 5:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    SpotlightHero.meta(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 6:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    SeldeToScreenKt.SeldeToKeys(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 7:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // MonitorMeters receives the list and flags unchanged apart from bit 0.
                    MonitorPanelKt.MonitorMeters(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 8:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    UtilityComponents.SnippetCopyRow(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 9:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // The list goes to keys exactly as stored in items.
                    FirstRunScreenKt.keys(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 10:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    MetadataPlateKt.metadataRow(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 11:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // Id 11 and every unmatched id make the same AssignStacksBoxPresets call.
                    AppUtils.AssignStacksBoxPresets(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            default:
                {
                    List list = items;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    AppUtils.AssignStacksBoxPresets(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
        }
        // All branches break to this shared return.
        return Unit.INSTANCE;
    }
}
