package app.util

import androidx.fragment.app.FragmentActivity
import app.common.DateUtils
import app.common.DialogBuilder
import app.common.DpUtils
import app.common.asDialogManager
import app.common.showPermissionDialog
import app.data.SettingRepository
import app.response.PushStatusResponse
import com.orhanobut.hawk.Hawk

/*
 * The portal's daily prompt helpers, named as the portal's handlers call them; each hands on to
 * the app.common helper that does the work.
 */

/** The activity's dialog manager. */
fun FragmentActivity.dialogManager(): DialogBuilder = asDialogManager()

/** Today as the daily prompts store it (compared with the "do not show today" date). */
fun getCurrentDate(): String = DateUtils.getToday()

/** Today as the consent toast shows it, such as 2026.12.14. */
fun getTodayDisplayDate(): String = DpUtils.currentTimeText()

/** The consent prompt (type 1: the portal's daily marketing prompt) with the current push state. */
fun DialogBuilder.showPushSettingDialog(type: Int, pushState: PushStatusResponse.PushState?) =
    showPermissionDialog(this, type, pushState)

/**
 * A stored per-user value: [key] + "_" + [userId] when signed in, [key] alone otherwise (the keys
 * the portal writes when a prompt is declined).
 */
fun SettingRepository.getUserPref(key: String, userId: String = ""): String =
    Hawk.get(if (userId.isEmpty()) key else key + "_" + userId, "")
