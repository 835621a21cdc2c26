/*
 * Wraps a mutable resource id; equality uses only that id, and the hash is the id itself.
 */
package exam.model

class MyListItem(var titleResId:Int) {
    override fun toString(): String {
        return "MyListItem(titleResId=$titleResId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MyListItem) return false

        if (titleResId != other.titleResId) return false

        return true
    }

    override fun hashCode(): Int {
        return titleResId
    }
}
