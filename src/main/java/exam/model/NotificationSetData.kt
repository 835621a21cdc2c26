/*
 * Mutable pair of type and status that is compared by value.
 */
package exam.model

class NotificationSetData(var type:Int, var status:Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSetData) return false

        if (type != other.type) return false
        if (status != other.status) return false

        return true
    }

    /**
     * For example, type 3 with status true hashes to 3*31+1 = 94. Changing either var after the
     * object is stored in a hash set changes this value.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (if (status) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationSetData(type=$type, status=$status)"
    }
}
