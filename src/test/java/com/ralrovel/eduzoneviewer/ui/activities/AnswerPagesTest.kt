/*
 * Calls AnswerActivity.imagePages directly with parallel lists of answer and commentary paths.
 * Null and empty entries are dropped, and the rest interleave per question, so three questions
 * give three pages here.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import org.junit.Assert.assertEquals
import org.junit.Test

/** Answer screen: which images it shows for what its launchers send. */
class AnswerPagesTest {
    @Test
    fun answersAndCommentariesInterleaveInQuestionOrderWithoutMissingOnes() {
        // Whole paper: q1 answer+commentary, q2 without commentary, q3 with nothing (no ticket).
        val pages = AnswerActivity.imagePages(listOf("a1", "a2", ""), listOf("c1", null, ""))
        assertEquals(listOf("a1", "c1", "a2"), pages)
        // Answer mode sends one question: its two images.
        assertEquals(listOf("a5", "c5"), AnswerActivity.imagePages(listOf("a5"), listOf("c5")))
    }
}
