/*
 * Holds a parsed login response, meaning response code and message, access and refresh tokens, an
 * optional list of follow-up actions, a URL, a remaining-time value and a notice message, and
 * makes it Parcelable for passing between Android components. Every property is nullable.
 * writeToParcel and ResLoginCreator must keep the same field order, and the action list carries a
 * presence flag so that null and an empty list survive a round trip as different values.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ResLogin(

    @SerializedName("response_code") var responseCode: String?,
    @SerializedName("response_message") var responseMessage: String?,
    @SerializedName("access_token") var accessToken: String?,
    @SerializedName("refresh_token") var refreshToken: String?,
    @SerializedName("after_action") var afterActions: ArrayList<AfterAction>?,
    @SerializedName("go_url") var goUrl: String?,
    @SerializedName("remain_time") var remainTime: String?,
    @SerializedName("pm_noti_message") var pmNotiMessage: String?

) : Parcelable {

    /**
     * All eight properties start null, giving an empty response for code that fills them in later.
     */
    constructor() : this(null, null, null, null, null, null, null, null)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ResLogin) return false

        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (afterActions != other.afterActions) return false
        if (goUrl != other.goUrl) return false
        if (remainTime != other.remainTime) return false
        if (pmNotiMessage != other.pmNotiMessage) return false

        return true
    }

    /**
     * One follow-up action with its own code, message and URL, parcelled as three strings, any of
     * which may be null.
     */
    class AfterAction(

        @SerializedName("response_code") var responseCode: String?,
        @SerializedName("response_message") var responseMessage: String?,
        @SerializedName("go_url") var goUrl: String?

    ) : Parcelable {

        constructor() : this(null, null, null)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AfterAction) return false

            if (responseCode != other.responseCode) return false
            if (responseMessage != other.responseMessage) return false
            if (goUrl != other.goUrl) return false

            return true
        }

        /**
         * Each null field contributes 0 through Kotlin's nullable hashCode, so an AfterAction with
         * every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = responseCode.hashCode()
            result = 31 * result + responseMessage.hashCode()
            result = 31 * result + goUrl.hashCode()
            return result
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(responseCode)
            out.writeString(responseMessage)
            out.writeString(goUrl)
        }

        override fun toString(): String {
            return "AfterAction(responseCode=$responseCode, responseMessage=$responseMessage, goUrl=$goUrl)"
        }

        class AfterActionCreator : Parcelable.Creator<AfterAction> {
            override fun createFromParcel(parcel: Parcel) = AfterAction(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<AfterAction?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AfterAction> = AfterActionCreator()
        }
    }

    /**
     * A null afterActions list adds 0, while an empty list adds the empty-list hash of 1, so the
     * two hash differently just as they compare unequal.
     */
    override fun hashCode(): Int {
        var result = responseCode.hashCode()
        result = 31 * result + responseMessage.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + afterActions.hashCode()
        result = 31 * result + goUrl.hashCode()
        result = 31 * result + remainTime.hashCode()
        result = 31 * result + pmNotiMessage.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(accessToken)
        out.writeString(refreshToken)
        // Flag 0 marks a missing list; flag 1 is followed by the size and then three strings per
        // action, so two actions write 1, 2 and six strings.
        if (afterActions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(afterActions!!.size)
            afterActions?.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(goUrl)
        out.writeString(remainTime)
        out.writeString(pmNotiMessage)
    }

    class ResLoginCreator : Parcelable.Creator<ResLogin> {
        /**
         * The first readInt is the presence flag, and only when it is non-zero is a second readInt
         * taken as the count; this keeps the reader aligned with goUrl and the two strings after
         * it.
         */
        override fun createFromParcel(parcel: Parcel) = ResLogin(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<AfterAction>(count).apply {
                    // Reads exactly count actions, each consuming the three strings its
                    // writeToParcel wrote.
                    repeat(count) {
                        add(AfterAction.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ResLogin?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "ResLogin(responseCode=$responseCode, responseMessage=$responseMessage, accessToken=$accessToken, refreshToken=$refreshToken, afterAction=$afterActions, goUrl=$goUrl, remainTime=$remainTime, pmNotiMessage=$pmNotiMessage)"
    }

    companion object {
        /**
         * JvmField publishes CREATOR as the static field Android looks up when unparcelling a
         * ResLogin.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResLogin> = ResLoginCreator()
    }
}
