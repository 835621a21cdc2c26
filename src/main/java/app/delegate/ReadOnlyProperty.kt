package app.delegate

import kotlin.reflect.KProperty

/**
 * 속성에 대한 위임 프로퍼티를 정의한다.
 *
 * @param T 위임된 프로퍼티를 포함하는 객체의 타입.
 * @param V 위임되는 프로퍼티의 값 타입.
 */
public interface ReadOnlyProperty<in T, out V> {
    /**
     * 위임된 프로퍼티의 값을 반환한다.
     *
     * @param thisRef 위임된 프로퍼티를 포함하는 객체, 또는 확장 값의 첫 번째 인자.
     * @param property 위임된 프로퍼티의 설명자.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
