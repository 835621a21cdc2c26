package exam.model

/**
 * One tracking event as the tracker endpoint takes it; the property names are the JSON keys.
 * Built by RouteTable.buildRequest.
 */
@Suppress("PropertyName")
data class TrackingEvent(
    val event_name: String? = null,
    val event_param_created_cid: String? = null,
    val event_param_tablet_mode: String? = null,
    val event_param_login_mode: String? = null,
    val event_param_sendbird_mode: String? = null,
    val event_param_app_version: String? = null,
    val event_param_sendbird_charset: String? = null,
    val event_param_sendbird_current_page: String? = null,
    val event_param_user_ip: String? = null,
    val event_param_user_mail: String? = null,
    val event_param_user_url: String? = null,
    val event_param_user_mac: String? = null,
    val event_param_current_page_type: String? = null,
    val event_param_current_page: String? = null,
    val event_param_current_page_value1: String? = null,
    val event_param_current_page_url: String? = null,
    val event_param_exam_title: String? = null,
    val event_param_exam_code: String? = null,
    val event_param_school_name: String? = null,
    val event_param_school_code: String? = null,
    val event_param_paper_code: String? = null,
    val event_param_qustNo: String? = null,
    val event_param_key: String? = null,
    val event_param_testing_device_cd: String? = null,
    val event_param_section_num: String? = null,
    val event_param_import_mode: String? = null,
    val event_param_device_name: String? = null,
    val event_param_os_version: String? = null,
    val event_param_app_name: String? = null,
    val event_param_push_code: String? = null,
    val event_param_cid: String? = null,
    val event_param_token: String? = null,
    val event_param_device_model: String? = null,
    val event_param_device_uuid: String? = null,
    val event_param_payment_test_mode: String? = null,
    val event_param_base_url: String? = null,
    val event_param_exam_code_val: String? = null,
    val event_param_order_code: String? = null,
    val event_param_root_code: String? = null,
    val event_param_referer: String? = null,
    val event_param_legacy_device: String? = null,
    val event_param_goods_name: String? = null,
    val event_param_track_name: String? = null,
    val event_param_track_code: String? = null,
    val event_param_ex_papr_code: String? = null,
    val event_param_ex_papr_title: String? = null,
    val event_param_ex_korea_win_yn: String? = null,
    val event_param_qust_id: String? = null,
    val event_param_total_qust_cnt: Int? = null,
    val event_param_qust_no: Int? = null,
    val event_param_total_exam_cnt: Int? = null,
    val event_param_exam_qust_show_mode: String? = null,
    val event_param_clicknavi_mode: String? = null,
    val event_param_pencil_mode1: String? = null,
    val event_param_pencil_mode2: String? = null,
    val event_param_pencil_mode3: String? = null,
) {
    /** The event's kind; an empty one means there is nothing to send. */
    val category: String get() = event_name ?: ""

    /** "1" when the event was made while signed in. */
    val isLoginCd: String get() = event_param_login_mode ?: "0"

    /** The signed-in member's id, for the debug log. */
    val userId: String get() = app.data.LoginRepository.getMine().memberInfo.userId.toString()
}
