/*
 * Builds analytics TrackingEvent objects for app screens. A lowercase screen key is looked up in a
 * fixed route table whose entries pair a URL path with a page label. The path fills the page type
 * and page URL fields, and the label fills the school name field. Login state, created cid and
 * public IP come from Hawk storage when Hawk is built. Device fields come from
 * FragmentResultSender and Build, and screen-specific values come from an optional ViewerTracking,
 * while most other fields are fixed constants or empty strings.
 */
package app.route

import android.os.Build
import app.data.CommonRepository
import com.orhanobut.hawk.Hawk
import common.FragmentResultSender
import exam.model.TrackingEvent
import exam.model.ViewerTracking
import javax.inject.Inject

class RouteTable @Inject constructor(private val storage : CommonRepository) {
    // Later entries with an equal key replace earlier ones.
    private val routes = mapOf(
        "QuestionAnalysisActivity".lowercase() to listOf("/analysis", "분석"),
        "FilterActivity".lowercase() to listOf("/main/storage/filter", "보관함-필터"),
        "SchoolSearchActivity".lowercase() to listOf("/main/pastexam/schoolsearch", "기출열람실-학교검색"),
        "LoginActivity".lowercase() to listOf("/main/login", "로그인"),
        "ViewerActivity".lowercase() to listOf("/main/viewer", "뷰어"),

        "AnswerActivity".lowercase() to listOf("/main/viewer/answer", "뷰어-정답보기"),
        "QuestionAnalysisActivity".lowercase() to listOf("/main/viewer/analysis", "뷰어-분석"),

        "MyActivity".lowercase() to listOf("/main/my", "마이"),
        "SplashActivity".lowercase() to listOf("/", "스플래시")
    )

    companion object {
        var instance: RouteTable? = null

        // Returns a fixed string for indexes 0 through 5; any other index, including a negative
        // one, yields an empty string.
        fun getKeyForIndex(index: Int): String {
            return when (index) {
                0 -> "API_KEY_PLACEHOLDER_0"
                1 -> "API_KEY_PLACEHOLDER_1"
                2 -> "API_KEY_PLACEHOLDER_2"
                3 -> "API_KEY_PLACEHOLDER_3"
                4 -> "API_KEY_PLACEHOLDER_4"
                5 -> "API_KEY_PLACEHOLDER_5"
                else -> ""
            }
        }
    }

    /**
     * Storage is read on every call, so an event reflects login and IP state at the moment it is
     * built; an unknown key leaves the route-derived fields empty rather than failing.
     */
    fun buildRequest(
        type: String,
        key: String,
        data: ViewerTracking? = null
    ): TrackingEvent {
        // Checking Hawk.isBuilt before each get lets this run before Hawk is initialised, falling
        // back to empty strings.
        val token = if (Hawk.isBuilt()) Hawk.get<String>("PREF_CREATED_CID", "") else ""
        val token2 = if (Hawk.isBuilt()) Hawk.get<String>("PREF_ACCESS_TOKEN", "") else ""
        // Only the presence of an access token is reported, never its value: any non-empty token
        // gives "1", otherwise "0".
        val isLogin = if(token2.isNotEmpty()) "1" else "0"

        // Table keys are lowercased but key is not, so callers must pass lowercase names;
        // "questionanalysisactivity" resolves to the later "/main/viewer/analysis" entry.
        val route = routes[key]
        val eventPageLabel = route?.get(0) ?: ""
        val pathLabel = route?.get(0) ?: ""
        val pageUrl = "https://m.app.example$pathLabel"

        val deviceType = FragmentResultSender.deviceType
        val ip =   (if (Hawk.isBuilt()) Hawk.get<String>("PREF_PUBLIC_IP", "0.0.0.0") else "0.0.0.0").replace("\n", "")
        // Stripping the scheme leaves "m.app.example".
        val host = "https://m.app.example".replace("https://", "")

        val pageType = route?.get(1) ?: ""
        // "T" is sent for tablets, "M" otherwise.
        val deviceMode = if (FragmentResultSender.isTablet) "T" else "M"

        // When data is null, the fields read through data?. are null.
        return TrackingEvent(
            event_name = type,
            event_param_created_cid = token,
            event_param_tablet_mode = deviceType,
            event_param_login_mode = isLogin,
            event_param_sendbird_mode = "1",
            event_param_app_version = "AOS 3.2.4(1)",
            event_param_sendbird_charset = "UTF-8",
            event_param_sendbird_current_page = "",
            event_param_user_ip = ip,
            event_param_user_mail = "",
            event_param_user_url = host,
            event_param_user_mac = "",
            event_param_current_page_type = eventPageLabel,
            event_param_current_page = null,
            event_param_current_page_value1 = "",
            event_param_current_page_url = pageUrl,
            event_param_exam_title = "",
            event_param_exam_code = "",
            event_param_school_name =  pageType,
            event_param_school_code = "",
            event_param_paper_code = "",
            event_param_qustNo = "",
            event_param_key = "",
            event_param_testing_device_cd = deviceMode,
            event_param_section_num = "0",
            event_param_import_mode = data?.exPaprNo,
            event_param_device_name = "",
            event_param_os_version =  "3",
            event_param_app_name = "aos",
            event_param_push_code = Build.VERSION.RELEASE,
            event_param_cid = "3.2.4(1)",
            event_param_token = "",
            event_param_device_model = Build.MODEL,
            event_param_device_uuid = "",
            event_param_payment_test_mode = "",
            event_param_base_url = "",
            event_param_exam_code_val = "",
            event_param_order_code = "",
            event_param_root_code = "",
            event_param_referer = "",
            event_param_legacy_device = "",
            event_param_goods_name = "",
            event_param_track_name = "",
            event_param_track_code = data?.eventActionTargetCode,
            event_param_ex_papr_code = FragmentResultSender.examPaperCode,
            event_param_ex_papr_title = data?.exPaprTitle,
            event_param_ex_korea_win_yn = data?.ticketYn,
            event_param_qust_id = data?.qstId.toString(),
            event_param_total_qust_cnt =  data?.totalQstCount,
            event_param_qust_no = data?.nowPage ,
            event_param_total_exam_cnt = data?.totalExamCount,
            event_param_exam_qust_show_mode = data?.examQstShowMode,
            event_param_clicknavi_mode = data?.clickNaviMode,
            event_param_pencil_mode1 = data?.pencilMode1,
            event_param_pencil_mode2 = data?.pencilMode2,
            event_param_pencil_mode3 = data?.pencilMode3
        )
    }
}
