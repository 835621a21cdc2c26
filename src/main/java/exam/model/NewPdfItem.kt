/*
 * Immutable list entry compared by index and both flags, with a matching hash.
 */
package exam.model

class NewPdfItem( val index:Int, val isSelect:Boolean, val isChanged: Boolean) {

    override fun toString() = "NewPDFItem(index=$index, isSelect=$isSelect, isChanged=$isChanged)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPdfItem) return false

        if (index != other.index) return false
        if (isSelect != other.isSelect) return false
        if (isChanged != other.isChanged) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold; for example, index 2, selected and unchanged gives (2*31+1)*31+0
     * = 1953.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + (if (isChanged) 1 else 0)
        return result
    }
}
