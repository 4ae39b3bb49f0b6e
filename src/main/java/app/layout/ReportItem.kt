package app.layout

/** One findings-report item: an optional [view], property [element] and problem [note]. */
data class ReportItem(
    val view: ImportTarget? = null,
    val element: EsdeElementKey? = null,
    val note: NarrowReason? = null,
) {
    /**
     * Labels the output "EsdeReportItem" instead of the class name.
     */
    override fun toString() = "EsdeReportItem(view=$view, element=$element, note=$note)"
}
