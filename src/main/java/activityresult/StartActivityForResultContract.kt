package activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult
import android.content.Context

/**
 * 입력 Intent를 그대로 실행하고, 결과 코드와 결과 Intent를 ActivityResult로 반환하는 컨트랙트.
 */
public class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The input Intent is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Every result code, including cancellation, is passed through as is.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

}
