/*
 * Parses a sample analysis reply with Gson, writes it to a Parcel, rewinds, and rebuilds it with
 * createFromParcel. assertEquals then compares the copy with the original by equals, through the
 * nested chart rows, members and levels.
 */
package app.response

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The analysis response keeps its chart rows, with their counts and levels, through a Parcel. */
@RunWith(RobolectricTestRunner::class)
class QuestionAnalysisParcelTest {
    /**
     * The JSON keys are snake case (m_cnt, level_5, course_name) while the properties read below
     * are camel case, so the key-to-field mapping is checked as well.
     */
    private val json = """
        {"result":"Y","header":"Test 1","period":"2024.03 - 2024.06","subj_code":"MT",
         "chart_type":"multi","site_id":"S0","course_name":"Standard",
         "chart_data":[{"name":"Unit 1","members":[
            {"name":"Q1","m_cnt":3,"s_cnt":1,"d_cnt":0,"total":4,"from":"school",
             "level":{"level_1":1,"level_2":0,"level_3":2,"level_4":1,"level_5":0}},
            {"name":"Q2","m_cnt":0,"s_cnt":2,"d_cnt":5,"total":7,"from":"book",
             "level":{"level_1":0,"level_2":3,"level_3":0,"level_4":0,"level_5":4}}]}],
         "list_data":[{"no":"1","type":"MC","publish":"EduZone","text1":"Unit 1","text2":"Topic","level":"2"}]}
    """

    @Test
    fun survivesParcelRoundTrip() {
        val response = Gson().fromJson(json, QuestionAnalysisResponse::class.java)
        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0)
        val copy = QuestionAnalysisResponse.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(response, copy)
        // The second member's values, 7 and 4, differ from the first member's, so a field written
        // and read in the wrong place would show here.
        assertEquals(7, copy.chartData[0].members[1].total)
        assertEquals(4, copy.chartData[0].members[1].level.level5)
        assertEquals("Standard", copy.courseName)
    }
}
