package app.delegate

import kotlin.reflect.KProperty

/**
 * [value]의 변경을 관측할 수 있는 [ReadOnlyProperty]의 기본 구현체.
 *
 * @param value 초기 값.
 */
abstract class ObservableProperty<V>(private var value: V) : ReadOnlyProperty<Any?, V> {
    final override fun getValue(thisRef: Any?, property: KProperty<*>): V = value
    /**
     * 속성 값이 변경되기 전에 호출되는 콜백.
     *
     * 기본 구현은 아무 작업도 수행하지 않는다.
     *
     * @param property 변경되고 있는 속성의 설명자.
     */
    open fun beforeChange(property: KProperty<*>) {}

    fun setValue(value: V, property: KProperty<*>) {
        // Runs while the old value is still stored, so an override can read the value about to be
        // replaced.
        beforeChange(property)
        this.value = value
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
