/*
 * Models a token login response: a response code, a message and a nested TokenInfo holding access
 * and refresh tokens. The Parcel layout is flat. writeToParcel writes the two strings and then
 * lets TokenInfo append its own two strings to the same Parcel, with no null marker or length. The
 * Parcel constructor mirrors this by reading two strings and handing the same Parcel to
 * TokenInfo.CREATOR, which consumes the next two.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResTokenLogin(
    @SerializedName("response_code")
    var responseCode: String,

    @SerializedName("response_message")
    var responseMessage: String,

    @SerializedName("token_info")
    var tokenInfo: TokenInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        TokenInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Holds the access and refresh token strings, parceled as the access token followed by the
     * refresh token.
     */
    data class TokenInfo(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("refresh_token")
        var refreshToken: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessToken)
            parcel.writeString(refreshToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TokenInfo> {
            override fun createFromParcel(parcel: Parcel): TokenInfo {
                return TokenInfo(parcel)
            }

            override fun newArray(size: Int): Array<TokenInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        // This is called directly rather than through writeParcelable, so the reader must use
        // TokenInfo.CREATOR and not readParcelable.
        tokenInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResTokenLogin> {
        override fun createFromParcel(parcel: Parcel): ResTokenLogin {
            return ResTokenLogin(parcel)
        }

        override fun newArray(size: Int): Array<ResTokenLogin?> {
            return arrayOfNulls(size)
        }
    }
}
