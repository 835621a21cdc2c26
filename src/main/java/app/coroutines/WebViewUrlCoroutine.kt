/*
 * Fetches the list of web links through the repository cache and stores each recognised entry
 * under its own preference key. The loop matches each entry's property against fixed names and
 * calls settings.putValue with the matching key. Only after the loop ends is schemeLiveData
 * signalled, so observers see every link already stored.
 */
package app.coroutines

import app.data.GetWebViewUrl
import app.response.ResWebViewUrl
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel

suspend fun SchemeViewModel.getWebViewUrl() {
    // The cast throws ClassCastException if the cached call returns anything other than
    // ResWebViewUrl.
    val res = repository.cache.execute(GetWebViewUrl(repository)::invoke) as ResWebViewUrl

    // An entry whose property matches none of the names is skipped. If a property appears twice,
    // the later entry is written last.
    for (info in res.linkInfo) {
        // Matching is exact and case-sensitive, spellings included. Keys do not always mirror the
        // property: "sign_pwd_mody_link" goes to PREF_CHANGE_PASSWORD_LINK.
        when(info.property) {
            "notice_link" -> settings.putValue(info, "PREF_NOTICE_LINK")
            "expevtation_h_link" -> settings.putValue(info, "PREF_EXPEVTATION_H_LINK")
            "expevtation_m_link" -> settings.putValue(info, "PREF_EXPEVTATION_M_LINK")
            "practice_h_link" -> settings.putValue(info, "PREF_PRACTICE_H_LINK")
            "practice_m_link" -> settings.putValue(info, "PREF_PRACTICE_M_LINK")
            "examunit_h_link" -> settings.putValue(info, "PREF_EXAM_UNIT_H_LINK")
            "examunit_m_link" -> settings.putValue(info, "PREF_EXAM_UNIT_M_LINK")
            "similartest_h_link" -> settings.putValue(info, "PREF_SIMILAR_H_LINK")
            "similartest_m_link" -> settings.putValue(info, "PREF_SIMILAR_M_LINK")
            "etoos_member_manage_link" -> settings.putValue(info, "PREF_ETOOS_MEMBER_MANAGE_LINK")
            "selecttype_link" -> settings.putValue(info, "PREF_SELECT_TYPE_LINK")
            "local_transform_link" -> settings.putValue(info, "PREF_LOCAL_TRANSFORM_LINK")
            "join_link" -> settings.putValue(info, "PREF_JOIN_LINK")
            "member_manage_link" -> settings.putValue(info, "PREF_MEMBER_MANAGE_LINK")
            "sign_pwd_mody_link" -> settings.putValue(info, "PREF_CHANGE_PASSWORD_LINK")
            "findid_link" -> settings.putValue(info, "PREF_FIND_ID_LINK")
            "findpwd_link" -> settings.putValue(info, "PREF_FIND_PASSWORD_LINK")
            "dormant_link" -> settings.putValue(info, "PREF_DORMANT_LINK")
            "agreement_link" -> settings.putValue(info, "PREF_AGREEMENT_LINK")
            "secede_link" -> settings.putValue(info, "PREF_SECEDE_LINK")
            "private_link" -> settings.putValue(info, "PREF_PRIVATE_LINK")
            "over14_link" -> settings.putValue(info, "PREF_OVER14_LINK")
            "mileage_link" -> settings.putValue(info, "PREF_MILEAGE_LINK")
            "point_link" -> settings.putValue(info, "PREF_POINT_LINK")
            "ticket_link" -> settings.putValue(info, "PREF_TICKET_LINK")
            "mobile_main_link" -> settings.putValue(info, "PREF_MOBILE_ZOCBO_MAIN")
        }
    }
    // This is signalled even when linkInfo is empty or no entry matched.
    schemeLiveData.setValue(Unit)
}
