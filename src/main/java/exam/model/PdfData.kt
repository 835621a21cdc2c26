/*
 * Pairs a ResPdfPath with an exPaprNo and adds type and subjectCode, which are set after
 * construction. equals, hashCode and toString all cover the four fields, so setting the later two
 * changes equality and hash.
 */
package exam.model

import app.response.ResPdfPath

class PdfData(var pdfInfo: ResPdfPath, var exPaprNo: String) {
    /**
     * Both start empty and can be assigned later.
     */
    var type: String = ""
    var subjectCode: String = ""

    override fun hashCode(): Int {
        var result = pdfInfo.hashCode()
        result = 31 * result + exPaprNo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subjectCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfData) return false
        // Relies on ResPdfPath's own equals for this comparison.
        if (pdfInfo != other.pdfInfo) return false
        if (exPaprNo != other.exPaprNo) return false
        if (type != other.type) return false
        if (subjectCode != other.subjectCode) return false
        return true
    }

    override fun toString(): String {
        return "PdfData(pdfInfo=$pdfInfo, exPaprNo=$exPaprNo, type=$type, subjectCode=$subjectCode)"
    }
}
