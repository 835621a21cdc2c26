package activityresult

import android.content.Intent
import android.content.Context

/**
 * 입력으로 실행할 Intent를 만들고, 돌아온 결과를 출력 값으로 변환하는 Activity Result 컨트랙트.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * 주어진 입력으로 실행할 Intent를 생성합니다.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * 결과 코드와 결과 Intent를 출력 값으로 변환합니다.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O?

    /**
     * - 컨트랙트를 충족하기 위해 startActivity()를 호출할 필요가 없는 경우
     * - 컨트랙트가 입력에 대한 완전한 결과를 즉시 생성할 수 있는 경우에 사용합니다.
     * 기본 구현은 null을 반환합니다.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * [getSynchronousResult]에서 반환되며, 즉시(동기적으로) 계산된 결과를 래핑합니다.
     * 계산된 값은 [value] 접근자를 통해 노출됩니다.
     */
    class SynchronousResult<T>(public val value: T)
}
