/*
 * Shows a vertical list of answer and commentary images and remembers where the reader stopped.
 * onCreate reads the launch extras, builds the page list with imagePages and restores the scroll
 * position. AnswerScrollListener keeps answerScrollPosition current, and finish() returns it. Each
 * row downloads its image on the lifecycle scope and discards the result if the row was rebound
 * meanwhile.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageListBinding
import app.ui.callbacks.AnswerHiltBaseActivity
import app.ui.callbacks.AnswerScrollListener
import app.ui.callbacks.AnswerScrollToTopAction
import app.view.clickThrottle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Answer screen: the answer and commentary images of one question (answer mode, from the
 * viewer's question mode) or of the whole paper (from page mode and the portal), one under the
 * other in question order. What it reads is what its launchers (ViewerAnswerLauncher,
 * OpenAnswerListAction) put in; on leaving it hands the first visible item back as
 * EXTRA_ANSWER_SCROLL_POSITION (read by ViewerResultCallback), as AnswerSubmitListener does.
 */
@AndroidEntryPoint
class AnswerActivity : AnswerHiltBaseActivity<ImageListBinding>() {

    /**
     * Example for imagePages: answers [a1, null] and commentaries [c1, c2, c3] give [a1, c1, c2,
     * c3]. Indexes run to the longer list, and entries past a list's end count as null.
     */
    companion object {
        /**
         * Top of the list, used when the launcher sent no position.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Images to show, in question order: each question's answer then its commentary. Missing
         * paths (null or empty: no ticket, or none on the server) are left out.
         */
        fun imagePages(answers: List<String?>, commentaries: List<String?>): List<String> =
            (0 until maxOf(answers.size, commentaries.size)).flatMap { i ->
                listOf(answers.getOrNull(i), commentaries.getOrNull(i))
            }.filterNot { it.isNullOrEmpty() }.map { it!! }
    }

    /** True when one question's answer is shown (the viewer's question mode). */
    var answerMode = false

    /** First visible item, saved while scrolling outside answer mode and returned on leaving. */
    var answerScrollPosition = DEFAULT_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        answerMode = intent.getBooleanExtra("EXTRA_ANSWER_MODE", false)
        answerScrollPosition = intent.getIntExtra("EXTRA_ANSWER_SCROLL_POSITION", DEFAULT_INDEX)
        // The AI notice shows only for AI-made answers (sent by the viewer's page mode).
        binding.aiNoti.visibility = if (intent.getBooleanExtra("EXTRA_IS_AI_ANSWER", false)) View.VISIBLE else View.GONE
        binding.floatingTop.visibility = View.GONE

        // Missing extras become empty lists, so an intent without images shows an empty list
        // instead of crashing.
        val pages = imagePages(
            intent.getStringArrayListExtra("EXTRA_ANSWER_LIST").orEmpty(),
            intent.getStringArrayListExtra("EXTRA_COMMENTARY_LIST").orEmpty()
        )
        val layoutManager = LinearLayoutManager(this)
        binding.imageRecyclerView.layoutManager = layoutManager
        binding.imageRecyclerView.adapter = ImagePageAdapter(pages)
        binding.imageRecyclerView.addOnScrollListener(AnswerScrollListener(this, layoutManager))
        // Clamps the saved position to the list: 7 with 5 pages goes to 4, and with no pages to 0.
        // maxOf keeps the upper bound from becoming -1, which coerceIn would reject with an
        // exception.
        binding.imageRecyclerView.scrollToPosition(answerScrollPosition.coerceIn(0, maxOf(pages.size - 1, 0)))
        val toTop = AnswerScrollToTopAction(this)
        binding.floatingTop.clickThrottle { toTop() }
    }

    /** Leaving (back or finish) always hands the position back, like the submit listener. */
    override fun finish() {
        // RESULT_OK is sent even when nothing was scrolled, carrying the launch position back
        // unchanged.
        setResult(RESULT_OK, android.content.Intent().putExtra("EXTRA_ANSWER_SCROLL_POSITION", answerScrollPosition))
        super.finish()
    }

    /** One full-width image per item, fetched off the main thread. */
    private inner class ImagePageAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Full width with wrap-content height plus adjustViewBounds lets each image keep its
            // aspect ratio.
            val image = AppCompatImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                adjustViewBounds = true
            }
            // An anonymous holder is enough because the item view itself carries everything
            // onBindViewHolder needs.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as AppCompatImageView
            val url = urls[position]
            // The tag records which URL this view is waiting for; the check after the download
            // compares against it.
            image.tag = url
            // Cleared first so a recycled view does not show the previous row's image while
            // loading.
            image.setImageDrawable(null)
            // Downloads are cancelled when the activity is destroyed. Nothing is cached, so
            // scrolling back to a row fetches it again.
            lifecycleScope.launch {
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    // Any failure, such as a bad URL or a network error, becomes null, as does
                    // undecodable data from decodeStream, so the row stays blank.
                    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
                // The holder may have been rebound to another item meanwhile.
                if (image.tag == url) image.setImageBitmap(bitmap)
            }
        }
    }
}
