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
