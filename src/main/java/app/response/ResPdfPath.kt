/*
 * Models a server response for a PDF viewer: a status code and message, the PDF path and title,
 * several flags, optional ticket details and a list of question items, all mapped from JSON by
 * Gson. The outer class and its two nested classes are each Parcelable, writing their fields in a
 * fixed order that their Creator reads back in the same order. The outer writeToParcel calls the
 * nested writers at set points in the stream, and the outer creator calls the nested CREATORs at
 * the matching points. Booleans travel as ints, 1 for true and 0 for false, and any non-zero int
 * reads back as true.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResPdfPath(
    @SerializedName("response_code")  var responseCode: String,
    @SerializedName("response_message")  var responseMessage: String,
    @SerializedName("pdf_path") var pdfPath : String,
    @SerializedName("viewer_title") var viewerTitle : String,
    @SerializedName("is_answer") var isAnswer : Boolean,
    @SerializedName("is_analysis") var isAnalysis :Boolean,
    @SerializedName("tx_code") var txCode : String,
    @SerializedName("is_answer_redown") var isAnswerReDown : Boolean,
    @SerializedName("is_ai_answer") var isAiAnswer : Boolean,
    @SerializedName("examRound") var examRound: String,
    @SerializedName("block_chk") var blockCheck : String,
    @SerializedName("ticket_info") var ticketInfo : TicketInfo?,
    @SerializedName("qst_list") var qstList : ArrayList<QuestionItem>,
    @SerializedName("is_use_writing") var isUseWriting : Boolean,
    @SerializedName("ticket_yn") var ticketYn : Boolean
) : Parcelable {

    /**
     * Ticket and point details attached to the response; the outer ticketInfo may be null when the
     * response has none.
     */
    data class TicketInfo(
        @SerializedName("auth_type") var authType : String,
        @SerializedName("exfl_group") var exflGroup : Int,
        @SerializedName("expapr_title") var exPaprTitle : String,
        @SerializedName("file_point") var filePoint : Int,
        @SerializedName("product_name") var productName : String,
        @SerializedName("have_down_cnt") var haveDownCnt: Int,
        @SerializedName("use_down_cnt") var useDownCnt : Int,
        @SerializedName("coupon_point") var couponPoint : Int,
        @SerializedName("pay_point") var payPoint : Int,
        @SerializedName("use_point") var usePoint : Int

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings mixed with seven ints: authType, exflGroup, exPaprTitle, filePoint,
         * productName, then five counts and points. TicketInfoCreator reads the same sequence, and
         * because this record sits inline in the outer stream, a mismatch would also shift every
         * later read, including the question list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest!!.writeString(authType)
            dest.writeInt(exflGroup)
            dest.writeString(exPaprTitle)
            dest.writeInt(filePoint)
            dest.writeString(productName)
            dest.writeInt(haveDownCnt)
            dest.writeInt(useDownCnt)
            dest.writeInt(couponPoint)
            dest.writeInt(payPoint)
            dest.writeInt(usePoint)
        }

        class TicketInfoCreator : Parcelable.Creator<TicketInfo> {
            override fun createFromParcel(parcel: Parcel): TicketInfo {
                return TicketInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<TicketInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TicketInfo> = TicketInfoCreator()
        }
    }

    /**
     * One question entry with paths for the question, its text and its answer, plus image paths;
     * textId is its only nullable field.
     */
    data class QuestionItem(
        @SerializedName("qst_id")  val qstId: String,
        @SerializedName("qst_path") val qstUrl: String,
        @SerializedName("qst_seq") val qstSeq: String,
        @SerializedName("text_id") val textId: String?,
        @SerializedName("text_path") val textUrl: String,
        @SerializedName("text_flag") val textFlag: Boolean,
        @SerializedName("qst_tp_cd") val qstTpCd: String,
        @SerializedName("answer_flag") val answerFlag: Boolean,
        @SerializedName("answer_path") val answerPath: String,
        @SerializedName("qst_img_path") val qstImgPath: String,
        @SerializedName("answer_img_path") val answerImgPath: String,
        @SerializedName("commentary_img_path") val commentaryImgPath: String,
        @SerializedName("text_img_path") val textImgPath: String

    ) : Parcelable {

        /**
         * The no-argument constructor builds a blank item, with every string set to "" and both
         * flags set to false.
         */
        constructor() : this("","","","","",false,"",false,"","","","","")

        override fun describeContents(): Int {
            return  0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest!!.writeString(qstId)
            dest.writeString(qstUrl)
            dest.writeString(qstSeq)
            // textId may be null here; Parcel.writeString accepts null, and the creator reads this
            // slot without the non-null assertion it uses elsewhere.
            dest.writeString(textId)
            dest.writeString(textUrl)
            dest.writeInt(if(textFlag) 1 else 0)
            dest.writeString(qstTpCd)
            dest.writeInt(if(answerFlag) 1 else 0)
            dest.writeString(answerPath)
            dest.writeString(qstImgPath)
            dest.writeString(answerImgPath)
            dest.writeString(commentaryImgPath)
            dest.writeString(textImgPath)
        }

        class QuestionItemCreator : Parcelable.Creator<QuestionItem>{
            override fun createFromParcel(src: Parcel): QuestionItem {
                // Reads thirteen values in the writer's order. Every string except textId is
                // asserted non-null, so a null in any other slot throws.
                return QuestionItem(
                    src!!.readString()!!,
                    src!!.readString()!!,
                    src!!.readString()!!,
                    src!!.readString(),
                    src!!.readString()!!,
                    src!!.readInt() != 0,
                    src!!.readString()!!,
                    src!!.readInt() != 0,
                    src!!.readString()!!,
                    src!!.readString()!!,
                    src!!.readString()!!,
                    src!!.readString()!!,
                    src!!.readString()!!)
            }

            override fun newArray(size: Int): Array<QuestionItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<QuestionItem> = QuestionItemCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(responseCode)
        dest.writeString(responseMessage)
        dest.writeString(pdfPath)
        dest.writeString(viewerTitle)
        dest.writeInt(if(isAnswer) 1 else 0)
        dest.writeInt(if(isAnalysis) 1 else 0)
        dest.writeString(txCode)
        dest.writeInt(if(isAnswerReDown) 1 else 0)
        dest.writeInt(if(isAiAnswer) 1 else 0)
        dest.writeString(examRound)
        dest.writeString(blockCheck)
        // Writes a presence marker before the optional ticket: 0 means nothing follows, and 1
        // means the TicketInfo fields follow inline. The creator reads this int first to decide
        // whether to read a TicketInfo at all.
        if(ticketInfo == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ticketInfo!!.writeToParcel(dest,flags)
        }

        // The list is length-prefixed. For example, two questions write 2 and then two full
        // QuestionItem records, and the creator loops exactly that many times. Without the count,
        // the reader could not tell where the list ends and isUseWriting begins.
        dest.writeInt(qstList.size)
        for (qstItem in qstList){
            qstItem!!.writeToParcel(dest, flags)
        }

        // These two flags follow the variable-length list, so they are read correctly only if
        // every earlier nested record consumed exactly what it wrote.
        dest.writeInt(if (isUseWriting) 1 else 0)
        dest.writeInt(if (ticketYn) 1 else 0)
    }

    class ResPdfPathCreator : Parcelable.Creator<ResPdfPath>{
        override fun createFromParcel(parcel: Parcel): ResPdfPath {

            val responseCode = parcel.readString()!!
            val responseMessage= parcel.readString()!!
            val pdfPath = parcel.readString()!!
            val viewerTitle = parcel.readString()!!
            val isAnswer = parcel.readInt() != 0
            val isAnanlysis = parcel.readInt() != 0
            val txCode: String = parcel.readString()!!
            val isAnswerRedown = parcel.readInt() != 0
            val isAiAnswer= parcel.readInt() != 0
            val  examRound = parcel.readString()!!
            val blockCheck = parcel.readString()!!

            var ticketInfo:TicketInfo? = null
            // Any non-zero marker counts as present, which matches the 1 that writeToParcel
            // writes.
            if(parcel.readInt() == 0) {
                ticketInfo = null
            } else {
                ticketInfo = TicketInfo.CREATOR.createFromParcel(parcel)
            }

            val qstCnt: Int = parcel.readInt()
            // Capacity is preset to the count. When qstCnt is 0, the range 0..qstCnt - 1 is empty,
            // so the loop adds nothing and the list stays empty.
            var qstItemList: ArrayList<QuestionItem> = ArrayList(qstCnt)
            for (i in 0..qstCnt - 1)
                qstItemList.add(QuestionItem.CREATOR.createFromParcel(parcel))

           val isUseWriting : Boolean = parcel.readInt() != 0
           val ticketYn : Boolean = parcel.readInt() != 0

            return  ResPdfPath(responseCode,
                               responseMessage,
                               pdfPath,
                               viewerTitle,
                               isAnswer,
                               isAnanlysis,
                               txCode,
                               isAnswerRedown,
                               isAiAnswer,
                               examRound,
                               blockCheck,
                               ticketInfo,
                               qstItemList,
                               isUseWriting,
                               ticketYn)
        }

        override fun newArray(size: Int): Array<ResPdfPath?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static field by name when rebuilding a ResPdfPath, and the outer
         * creator uses the nested CREATORs the same way to read the ticket and each question.
         */
        @JvmField val CREATOR: Parcelable.Creator<ResPdfPath> = ResPdfPathCreator()
    }

}
