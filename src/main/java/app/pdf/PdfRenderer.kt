package app.pdf

/**
 * Holder of the PDF viewer's search results ([Search]), the type PdfViewerViewModel keeps its
 * text and question search lists in.
 */
object PdfRenderer {
    /** One hit: the page it is on and the matched text. */
    data class Search(val pageIndex: Int, val text: String)
}
