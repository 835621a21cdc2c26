package com.ralrovel.eduzoneviewer.ui.activities

import adapters.ColorAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.binding.ViewerBinding
import app.dialog.LoadingDialog
import app.response.ResPdfPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import app.data.ImageDownloader
import com.orhanobut.hawk.Hawk
import android.view.ViewGroup

/*
 * Members of ViewerActivity under the names its handlers (app.ui.callbacks.Viewer*) use; each
 * hands on to the activity's own member or its view model, so there is one state.
 */

/** Exam round of the paper, for the page editors. */
var ViewerActivity.examRound: String
    get() = viewModel.examRound
    set(value) { viewModel.examRound = value }

/** The toolbar's colour list adapter (held in activityCallback). */
var ViewerActivity.colorAdapter: ColorAdapter
    get() = activityCallback!!
    set(value) { activityCallback = value }

/** The download dialog shown while the paper loads. */
val ViewerActivity.downloadDialog: LoadingDialog? get() = fakeDownloadDialog
val ViewerActivity.viewerDialog: LoadingDialog? get() = fakeDownloadDialog

/** AnswerActivity is started through this launcher so its scroll position comes back. */
val ViewerActivity.answerLauncher: ActivityResultLauncher<Intent> get() = permissionLauncher

fun ViewerActivity.sendTrackingLog(type: Int, page: Int) = sendTracking(type, page)
fun ViewerActivity.moveToPage(page: Int) = trackPageMove(page)
fun ViewerActivity.startNext() = trackNextPage()

/** The thumbnail strip's type: question (300) or page (301). */
fun ViewerActivity.setViewerMode(type: Int, isFirst: Boolean) = changeViewType(type, isFirst)
fun ViewerActivity.setQuestionMode(isQuestion: Boolean) = changeViewType(if (isQuestion) 300 else 301, false)

fun ViewerActivity.Companion.bindingInstance(activity: ViewerActivity): ViewerBinding = activity.binding
fun ViewerActivity.Companion.getBinding(activity: ViewerActivity): ViewerBinding = activity.binding
fun ViewerActivity.Companion.trackNextPage(activity: ViewerActivity) = activity.trackNextPage()
fun ViewerActivity.Companion.setActivatedRecursively(group: ViewGroup, activated: Boolean) =
    ViewerActivity.setActivatedAll(group, activated)

/* The paper and paint under the names the tracking code reads. */
val ResPdfPath.paperName: String get() = viewerTitle
val ResPdfPath.isSubmitted: Boolean get() = ticketYn
val ResPdfPath.questions: ArrayList<ResPdfPath.QuestionItem> get() = qstList
val ResPdfPath.QuestionItem.questionId: String get() = qstId
val DrawPaint.tool: Int get() = type
val DrawPaint.pen: Stroke get() = Stroke(penOption.color, penOption.width)
val DrawPaint.marker: Stroke get() = Stroke(markerOption.color, markerOption.width)
val DrawPaint.eraser: Stroke get() = Stroke(0, eraserOption.width)

/** Colour and size of one tool, as tracking reports them. */
data class Stroke(val color: Int, val size: Float)

/** Keeps the last tool, colour and size for the next paper (read back by ViewerViewModel). */
fun ImageDownloader.Companion.setPaintState(paint: DrawPaint) {
    Hawk.put("PREF_LAST_DRAW_NEW_PAINT", paint)
}

/*
 * activity_viewer's views under the names the toolbar, pager-setup and state handlers use (the
 * binding's own names follow the view ids). The layout has one answer button (show_me_answer) for
 * the answer button, answer mark and answer area, and the two view-type toggles stand for the
 * question/page mode buttons.
 */
val ViewerBinding.handModeButton get() = modeHand
val ViewerBinding.pencilModeButton get() = modePencil
val ViewerBinding.penButton get() = pen
val ViewerBinding.markerButton get() = marker
val ViewerBinding.eraserButton get() = eraser
val ViewerBinding.penOnlyButton get() = penOnly
val ViewerBinding.penSizeButton get() = penSize
val ViewerBinding.eraseSizeButton get() = eraseSize
val ViewerBinding.eraseAllButton get() = eraseAll
val ViewerBinding.pager get() = commonPager
val ViewerBinding.title get() = actionBarTitle
val ViewerBinding.questionNumText get() = questionNumberText
val ViewerBinding.questionTextIcon get() = passageBtn
val ViewerBinding.floatingAnalyze get() = icAnalyzeBtn
val ViewerBinding.pageModeButton get() = viewerQuestionButton
val ViewerBinding.notesButton get() = viewerPageButton
val ViewerBinding.floatingAnswerButton get() = showMeAnswer
val ViewerBinding.questionOkIcon get() = showMeAnswer
val ViewerBinding.totalAnswerLayout get() = showMeAnswer
