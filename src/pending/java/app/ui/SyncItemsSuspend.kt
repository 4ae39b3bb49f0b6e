/*
 * Runs suspend work over AppInfo lists and FlowStep arrays. The two DataRepository extensions
 * split a list on whether each packageName is in cached, loading absent ones and saving present
 * ones for one row, while applySteps dispatches each step by its ordinal.
 */
package app.ui

import app.flow.FlowStep
import app.flow.FlowSteps
import app.cache.session.SessionCache
import app.launcher.DataRepository
import app.model2.AppInfo

private suspend fun DataRepository.loadMissingItems(items: List<AppInfo>, cached: Set<String>, row: Int) {
    items.forEach { if (it.packageName !in cached) loadItem(row, it.packageName) }
}

private suspend fun DataRepository.saveExistingItems(items: List<AppInfo>, cached: Set<String>, row: Int) {
    items.forEach { if (it.packageName in cached) saveItem(row, it.packageName) }
}

private suspend fun applySteps(
    steps: Array<FlowStep>,
    handleStepOne: FlowSteps,
    handleStepTwo: SessionCache
) {
    // The array position becomes drawScopeIndex, not the ordinal: steps with ordinals 2 then 1
    // call stepTwo with 0, then stepOne with 1.
    steps.forEachIndexed { drawScopeIndex, step ->
        // The first step kind needs no handling.
        when (step.ordinal) {
            0 -> Unit
            1 -> handleStepOne.stepOne(handleStepTwo, drawScopeIndex)
            2 -> handleStepOne.stepTwo(handleStepTwo, drawScopeIndex)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
