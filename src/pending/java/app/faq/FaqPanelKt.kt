/*
 * Shows a three-level FAQ browser: a list of groups, then the questions of one chosen group, then
 * a reader for one chosen question. JarnFaqPanel builds all the content once per stats value and
 * keeps four integer states. Which of those states are set decides which branch renders. Both list
 * levels go through FaqList, which wires focus, a key handler and back into UtilityLayer and hands
 * the rows to FaqListContent. Choosing a row writes an index into state, and each back action
 * clears one index so the previous level shows again.
 */
@file:JvmName("FaqPanelKt")

package app.faq

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.actions.DeviceStats
import app.dranenor.endpointInputFocus
import app.util3.AppUtils
import brian.home.R

/**
 * Wraps a list of rows with focus and back handling; selected serves both as the current row
 * handed to FaqListContent and as the first visible row when the list state is first created.
 */
@Composable
fun FaqList(
    title: String,
    items: List<FaqRowLabel>,
    selected: Int,
    onSelect: (Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    val focusRequester = remember {
        FocusRequester()
    }
    // The index is read only when this state is first remembered. Each branch of JarnFaqPanel
    // calls FaqList from its own place, so entering a level creates fresh state that starts at the
    // stored row.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selected)
    // Receives the same requester that FaqListContent gets below, so both refer to one focus
    // target.
    endpointInputFocus(focusRequester)
    // Returns false for every event, so no key is reported as consumed here; remember keeps one
    // lambda instance across recompositions.
    val onKey: (KeyEvent) -> Boolean = remember {
        { false }
    }
    UtilityLayer(
        onBack,
        onKey
    ) {
        FaqListContent(
            items,
            onSelect,
            selected,
            listState,
            focusRequester,
            title,
            modifier
        )
    }
}

/**
 * Top-level FAQ panel; onBack is used only at the group list, where it leaves the FAQ.
 */
@Composable
fun JarnFaqPanel(
    stats: DeviceStats,
    onBack: () -> Unit,
    modifier: Modifier
) {
    // Keyed on stats, so the strings are resolved again only when a different stats object
    // arrives. The result holds five groups with 2, 7, 2, 2 and 3 questions, in that order.
    val items_Changed = remember(stats) {
        // Strings are resolved through this context rather than stringResource because remember's
        // calculation block is not composable code.
        val context = stats.context
        // List order is the on-screen order and also the meaning of the index stored in
        // sectionIndex_Changed, so inserting a group shifts which group a stored index opens.
        listOf(
            AppUtils.createGroupWithSections(
                context,
                R.string.faq_section_general,
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_keyboard_question,
                    R.string.faq_keyboard_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_app_close_question,
                    R.string.faq_app_close_answer
                )
            ),
            AppUtils.createGroupWithSections(
                context,
                R.string.faq_section_landatro,
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_what_question,
                    R.string.faq_landatro_what_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_offline_question,
                    R.string.faq_landatro_offline_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_matching_question,
                    R.string.faq_landatro_matching_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_format_question,
                    R.string.faq_landatro_format_answer,
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_example,
                        R.string.faq_landatro_format_code
                    )
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_troubleshoot_question,
                    R.string.faq_landatro_troubleshoot_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_landatro_defaults_question,
                    R.string.faq_landatro_defaults_answer,
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_example,
                        R.string.faq_landatro_defaults_flat_code
                    ),
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_grouped_format,
                        R.string.faq_landatro_defaults_grouped_code
                    )
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.landatro_faq_inconsistent_q,
                    R.string.landatro_faq_inconsistent_a
                )
            ),
            AppUtils.createGroupWithSections(
                context,
                R.string.faq_section_rom_search,
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_rom_search_what_question,
                    R.string.faq_rom_search_what_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_rom_search_emulator_question,
                    R.string.faq_rom_search_emulator_answer
                )
            ),
            AppUtils.createGroupWithSections(
                context,
                R.string.faq_section_rss,
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_rss_nowplaying_question,
                    R.string.faq_rss_nowplaying_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_rss_adb_question,
                    R.string.faq_rss_adb_answer,
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_grant_command,
                        R.string.faq_rss_adb_command
                    )
                )
            ),
            AppUtils.createGroupWithSections(
                context,
                R.string.faq_section_theming,
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_theme_sharing_question,
                    R.string.faq_theme_sharing_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_wallpaper_sharing_question,
                    R.string.faq_wallpaper_sharing_answer
                ),
                AppUtils.createSectionWithItems(
                    context,
                    R.string.faq_wallpaper_automation_question,
                    R.string.faq_wallpaper_automation_answer,
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_esde_wallpaper_action,
                        R.string.jarn_faq_esde_wallpaper_value
                    ),
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_standard_wallpaper_action,
                        R.string.jarn_faq_standard_wallpaper_value
                    ),
                    JarnFaqSnippet(
                        label = context.getString(R.string.jarn_faq_package),
                        text = context.packageName
                    ),
                    AppUtils.createSnippet(
                        context,
                        R.string.jarn_faq_class,
                        R.string.jarn_faq_class_value
                    )
                )
            )
        )
    }
    // Index of the open group, or null while the group list is shown.
    val sectionIndex_Changed =
        remember {
            mutableStateOf(
                null as Int?
            )
        }
    // First visible row of the group list; it is set to the chosen group so that back returns with
    // that row in view.
    val topItemIndex_Changed = remember {
        mutableStateOf(0)
    }
    // Index of the open question inside the open group, or null when no reader is shown.
    val entryIndex_Changed =
        remember {
            mutableStateOf(
                null as Int?
            )
        }
    // First visible row of the question list; it is reset to 0 whenever a group is opened.
    val entryTopItemIndex_Changed = remember {
        mutableStateOf(0)
    }
    val sectionIndex_Changed_Int = sectionIndex_Changed.value
    // getOrNull turns an index outside the list into null, so the group list renders instead of an
    // exception being thrown.
    val section_Changed = sectionIndex_Changed_Int?.let { items_Changed.getOrNull(it) }
    val entryIndex_Changed_Int = entryIndex_Changed.value
    // The reader shows only when both indexes resolve; an entry index without an open group is
    // ignored.
    val selectedIndex_Changed = if (entryIndex_Changed_Int != null && section_Changed != null) {
        section_Changed.entries_Changed.getOrNull(entryIndex_Changed_Int)
    } else {
        null
    }

    // Shows the open entry, else the open section's entries, else the list of sections.
    if (selectedIndex_Changed != null) {
        val faqEntry = selectedIndex_Changed
        val question = (faqEntry.question)
        val response = (faqEntry.answer)
        val snippets = faqEntry.snippets
        // Clears only the entry index and keeps sectionIndex_Changed, so back lands on the same
        // group's question list.
        val onBack_Clear = remember { { entryIndex_Changed.value = null } }
        // In the theming group, the package snippet is the only one whose text comes from
        // context.packageName rather than a string resource.
        UtilityReader(
            question,
            response,
            onBack_Clear,
            modifier,
            utilityEntries = snippets
        )
    } else if (section_Changed != null) {
        val section = section_Changed
        val title = section.title
        // Question rows carry no supporting line, whereas group rows show a question count.
        val list = section.entries_Changed.map { element ->
            FaqRowLabel(
                label = (element.question),
                supporting = (null as String?)
            )
        }
        val entryTopItemIndex_Changed_Int = entryTopItemIndex_Changed.value
        // Stores the chosen row twice: once as the question to open and once as the scroll
        // position to restore. For example, picking row 3 of the seven-question group sets both
        // values to 3; after back, the rebuilt list starts at row 3.
        val onSelect_entry = remember {
            { entry: Int ->
                entryTopItemIndex_Changed.value = entry
                entryIndex_Changed.value = entry
            }
        }
        // Clears only the group index; entryTopItemIndex_Changed is left as is until the next
        // group selection resets it.
        val onBack_Clear_section = remember { { sectionIndex_Changed.value = null } }
        FaqList(
            title,
            list,
            entryTopItemIndex_Changed_Int,
            onSelect_entry,
            onBack_Clear_section,
            modifier
        )
    } else {
        // This branch is ordinary composable code, so stringResource can be used here, unlike
        // inside the remember block.
        val title = (stringResource(R.string.calvivio_utilities_faq))
        val sectionLabels = items_Changed.map { faqSection ->
            val arraySize = faqSection.entries_Changed.size
            // The count is passed both as the plural quantity and as the format argument. For
            // example, a group with 7 questions selects the form for 7 and fills it with 7.
            val supporting = pluralStringResource(
                R.plurals.calvivio_utilities_faq_count,
                arraySize,
                arraySize
            )
            FaqRowLabel(
                label = (faqSection.title),
                supporting = supporting
            )
        }
        val topItemIndex_Changed_Int = topItemIndex_Changed.value
        // No keys are needed because the lambda captures only remembered state holders, which stay
        // the same across recompositions. entryTopItemIndex_Changed is reset so that a newly
        // opened group starts at its first question rather than at the row picked in the previous
        // group.
        val onSelect_section = remember {
            { index: Int ->
                topItemIndex_Changed.value = index
                entryTopItemIndex_Changed.value = 0
                sectionIndex_Changed.value = index
            }
        }
        // The caller's onBack is passed at this level, so back from the group list leaves the
        // panel entirely.
        FaqList(
            title,
            sectionLabels,
            topItemIndex_Changed_Int,
            onSelect_section,
            onBack,
            modifier
        )
    }
}
