/*
 * Retrofit interface of the backend. Every call is a suspend POST to a path relative to the
 * Retrofit base URL, and any request body is serialized by the converter that Retrofit is built
 * with. Methods without @Body send an empty POST and rely on headers alone. Callers run these from
 * coroutines; a non-2xx reply or a network failure surfaces as an exception thrown from the
 * suspended call, not as a null result.
 */
package app.exam

import app.response.CompareTokenRequest
import app.response.DrawingInfoRequest
import app.response.LoadDrawingInfoRequest
import app.response.LoginRequest
import app.response.LogoutRequest
import app.response.MineResponse
import app.response.NoticeRequest
import app.response.PdfPathRequest
import app.response.PushStatusResponse
import app.response.QuestionAnalysisResponse
import app.response.RefreshTokenResponse
import app.response.ReqPushRegister
import app.response.ReqPushSetting
import app.response.ReqPushStatus
import app.response.ReqQuestionAnalysis
import app.response.ReqReadStatus
import app.response.ReqSchoolSearch
import app.response.ReqTokenLogin
import app.response.ResBrowserKey
import app.response.ResCID
import app.response.ResCheckVersion
import app.response.ResCompareToken
import app.response.ResDrawingInfo
import app.response.ResFilter
import app.response.ResLogin
import app.response.ResNoticeData
import app.response.ResPdfPath
import app.response.ResTokenLogin
import app.response.ResTracking
import app.response.ResWebViewUrl
import app.response.SchoolSearchResponse
import app.response.SuccessResponse
import app.response.TicketDataResponse
import app.response.TicketStatusResponse
import exam.model.TrackingEvent
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's REST API, one POST path per method name. The caller is known by the headers of
 * HeaderInterceptor (access token, device id); the same interface serves the tracker Retrofit.
 */
interface NetworkApi {
    /**
     * The server matches each path string only at run time, so a typo appears as an HTTP error
     * rather than a build error.
     */
    @POST("checkVersion")
    suspend fun checkVersion(): ResCheckVersion

    @POST("createCid")
    suspend fun createCid(): ResCID

    @POST("webViewUrl")
    suspend fun webViewUrl(): ResWebViewUrl

    /** Sends the stored refresh token (header) for a new access token. */
    @POST("refreshToken")
    suspend fun refreshToken(): RefreshTokenResponse

    @POST("login")
    suspend fun login(@Body request: LoginRequest): ResLogin

    @POST("mine")
    suspend fun mine(): MineResponse

    /**
     * Takes a body and answers with the shared SuccessResponse, like the other calls that only
     * acknowledge.
     */
    @POST("logout")
    suspend fun logout(@Body request: LogoutRequest): SuccessResponse

    @POST("tokenLogin")
    suspend fun tokenLogin(@Body request: ReqTokenLogin): ResTokenLogin

    @POST("compareToken")
    suspend fun compareToken(@Body request: CompareTokenRequest): ResCompareToken

    /**
     * Fetched before an external browser opens a page; see loadExamListFor in
     * WebViewActionCallback.
     */
    @POST("browserKey")
    suspend fun browserKey(): ResBrowserKey

    /**
     * Sends no body; the returned SuccessResponse is its only result.
     */
    @POST("pmStatus")
    suspend fun pmStatus(): SuccessResponse

    @POST("ticketStatus")
    suspend fun ticketStatus(): TicketStatusResponse

    @POST("ticketData")
    suspend fun ticketData(): TicketDataResponse

    @POST("readStatus")
    suspend fun readStatus(@Body request: ReqReadStatus): SuccessResponse

    @POST("pushStatus")
    suspend fun pushStatus(@Body request: ReqPushStatus): PushStatusResponse

    @POST("pushSetting")
    suspend fun pushSetting(@Body request: ReqPushSetting): SuccessResponse

    @POST("noticeList")
    suspend fun noticeList(@Body request: NoticeRequest): ResNoticeData

    @POST("registerToken")
    suspend fun registerToken(@Body request: ReqPushRegister): SuccessResponse

    @POST("schoolSearch")
    suspend fun schoolSearch(@Body request: ReqSchoolSearch): SchoolSearchResponse

    /**
     * Takes no body, so the filter values depend only on the caller identified by the headers.
     */
    @POST("filterValue")
    suspend fun filterValue(): ResFilter

    @POST("pdfPath")
    suspend fun pdfPath(@Body request: PdfPathRequest): ResPdfPath

    @POST("questionAnalysis")
    suspend fun questionAnalysis(@Body request: ReqQuestionAnalysis): QuestionAnalysisResponse

    /** Strokes stored for one paper, paper type, page and round. */
    @POST("loadDrawingInfo")
    suspend fun loadDrawingInfo(@Body request: LoadDrawingInfoRequest): ResDrawingInfo

    /** Stores strokes; the server raises the version on each save. */
    @POST("saveDrawingInfo")
    suspend fun saveDrawingInfo(@Body request: DrawingInfoRequest): ResDrawingInfo

    /**
     * The tracker Retrofit uses this call too; its TrackingEvent body comes from exam.model, not
     * app.response.
     */
    @POST("sendTrackingLog")
    suspend fun sendTrackingLog(@Body request: TrackingEvent): ResTracking
}
