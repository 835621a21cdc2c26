/*
 * Adapter from the nullable Callback2 methods to non-null, named screen actions. Each Callback2
 * override is a one-line default that replaces null arguments with empty strings and forwards them
 * in the same order. An implementer therefore overrides only the named actions. Some pairings
 * differ from what the names suggest; for example, onBack opens school search and onClose calls
 * finish.
 */
package app.exam

/**
 * The web page bridge's calls ([Callback2], reached through [Host] as "zocbostudyaos") under the
 * names the titled web page's navigator (app.webview.Navigator) gives them. Each bridge call is
 * handed to its named action here; a missing value arrives as an empty string.
 */
interface WebViewActionCallback : Callback2 {
    /**
     * saveFile's shortUrl arrives here as examPaperInfo, and its primaryKey as subjectCode.
     */
    fun openViewer(examPaperNo: String, fileType: String, examPaperInfo: String, subjectCode: String)
    fun showTitleResource(view: Int, titleResId: String)
    fun showTitle(titleView: String)
    /**
     * headerTxCode passes title, txCode and exPaprNo, in that order, into examPaperInfo, fileType
     * and subjectCode.
     */
    fun openQuestionAnalysis(examPaperInfo: String, fileType: String, subjectCode: String)
    fun openFilter(selectedDateState: String, menuCodeState: String, subjectCodeState: String, gradeState: String)
    fun openWebView(title: String, url: String)
    /** The page's openBrowser: a one-time browser key is fetched for the url first. */
    fun loadExamListFor(requestTag: String)
    /** The page's logout. */
    fun loadExamList()
    fun finishScreen()
    fun openSchoolSearch()
    fun openNotificationSettings()
    fun openPreviousExams()
    fun openMainAndFinish()
    /** The page's refresh. */
    fun showPlaceholder()
    /** The page's newLogin. */
    fun showPlaceholderAlt()
    /**
     * In an Activity implementer, Activity.finish already satisfies this method, so the page's
     * close call closes the activity.
     */
    fun finish()
    fun openLogin()

    override fun saveFile(exPaprNo: String?, fileType: String?, shortUrl: String?, primaryKey: String?) =
        openViewer(exPaprNo.orEmpty(), fileType.orEmpty(), shortUrl.orEmpty(), primaryKey.orEmpty())
    /**
     * index passes through unchanged; only the title defaults to empty.
     */
    override fun headerIndex(index: Int, headerTitle: String?) = showTitleResource(index, headerTitle.orEmpty())
    override fun headerTitle(headerTitle: String?) = showTitle(headerTitle.orEmpty())
    override fun headerTxCode(headerTitle: String?, txCode: String?, exPaprNo: String?) =
        openQuestionAnalysis(headerTitle.orEmpty(), txCode.orEmpty(), exPaprNo.orEmpty())
    override fun subjectGrade(selectedDate: String?, menuCD: String?, subjCode: String?, grade: String?) =
        openFilter(selectedDate.orEmpty(), menuCD.orEmpty(), subjCode.orEmpty(), grade.orEmpty())
    override fun webUrlHeader(headerTitle: String?, webUrl: String?) = openWebView(headerTitle.orEmpty(), webUrl.orEmpty())
    /**
     * An absent url becomes an empty string and is still passed on to loadExamListFor.
     */
    override fun webUrl(webUrl: String?) = loadExamListFor(webUrl.orEmpty())
    override fun clear() = loadExamList()
    override fun onFinish() = finishScreen()
    override fun onBack() = openSchoolSearch()
    override fun onNavigate() = openNotificationSettings()
    override fun onDismiss() = openPreviousExams()
    override fun onOpen() = openMainAndFinish()
    override fun onRefresh() = showPlaceholder()
    override fun onRetry() = showPlaceholderAlt()
    override fun onClose() = finish()
    override fun onReload() = openLogin()
}
