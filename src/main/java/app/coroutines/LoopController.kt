package app.coroutines

/**
 * What a home page's removal hands the removed widget page's index to (StepRunner's update): the
 * home's widget view model, which drops that widget page.
 */
interface LoopController {
    suspend fun update(index: Int)
}
