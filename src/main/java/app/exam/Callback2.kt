package app.exam

/**
 * What the web page's JavaScript bridge ([Host], registered as "zocbostudyaos") asks of the screen
 * that hosts the page. [Host] hands each call over on the main thread; the argument-carrying calls
 * go through the app.exam *Task runnables, which name them.
 */
interface Callback2 {
    /** Open the exam-paper viewer. */
    fun saveFile(exPaprNo: String?, fileType: String?, shortUrl: String?, primaryKey: String?)
    /** Set the header: title and header type (0 back, 1 menu, 2 close and refresh, 3 title only). */
    fun headerIndex(index: Int, headerTitle: String?)
    /** Set the header title only. */
    fun headerTitle(headerTitle: String?)
    /** Open the question analysis of a paper. */
    fun headerTxCode(headerTitle: String?, txCode: String?, exPaprNo: String?)
    /** Open the filter preselected with the page's values. */
    fun subjectGrade(selectedDate: String?, menuCD: String?, subjCode: String?, grade: String?)
    /** Open a titled in-app web page. */
    fun webUrlHeader(headerTitle: String?, webUrl: String?)
    /** Open a page in the external browser. */
    fun webUrl(webUrl: String?)
    /** Log out. */
    fun clear()

    /** Close the page's screen (returns a result). */
    fun onFinish()
    /** Open the school search. */
    fun onBack()
    /** Navigation event of the hosting screen. */
    fun onNavigate()
    /** Open the previous-exams page. */
    fun onDismiss()
    /** Return to the portal in a new task. */
    fun onOpen()
    /** Close the page without a result (refresh request of the page). */
    fun onRefresh()
    /** Remember that the user signed up or signed in anew. */
    fun onRetry()
    /** Close the page's screen. */
    fun onClose()
    /** Open sign-in. */
    fun onReload()
}
