/*
 * Declares, as Retrofit annotations, the HTTP requests the app sends to its backend; Retrofit
 * builds the implementation from a configured instance whose base URL resolves every relative
 * path. Nearly every method returns an unexecuted Call<JsonObject>, so the caller chooses
 * execute() or enqueue() and reads fields out of the untyped Gson tree itself. A few methods
 * instead carry typed models, return raw bytes or suspend. Authenticated methods take the token as
 * a per-call Authorization argument, so the interface holds no state of its own. Several paths are
 * reached by more than one method that differ only in which optional parameters or body type they
 * send.
 */
package com.talrevo.alvaren.utils

import com.talrevo.alvaren.models.GoogleContact.GoogleContacts
import com.talrevo.alvaren.models.googleFit.GoogleFit
import com.talrevo.alvaren.models.googleFit.HealthConnect
import com.talrevo.alvaren.models.post.FbLoginPost
import com.talrevo.alvaren.models.post.GoalCoordinatePost
import com.talrevo.alvaren.models.post.TokenPost
import com.talrevo.alvaren.models.post.TokenPostOld
import com.talrevo.alvaren.models.post.UserRegisterPost
import com.talrevo.alvaren.models.post.UserRegisterPostSSO
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every Authorization argument is sent as the header value exactly as given, so any scheme prefix
 * must already be part of the string. A null header argument makes Retrofit leave the header out
 * instead of sending it empty.
 */
interface AlvaRenApi {


    /**
     * A bare GET with only the token; the profile comes back as a JsonObject and the caller picks
     * out the fields it needs.
     */
    @GET("getprofile_v2")
    fun getProfile(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * The part name embeds a closing quote and a filename, so the Content-Disposition line reads
     * form-data; name="Photo"; filename="photoName.png" and the image is sent as a file part with
     * that fixed filename whatever the real file was called. Each part's content type comes from
     * its RequestBody. Retrofit skips any part whose RequestBody is null, so unset fields are
     * simply absent from the multipart body.
     */
    @Multipart
    @POST("updateprofile_v2")
    fun updateProfile(@Header("Authorization") tokendetails: String?,
                      @Part("FirstName") firstName: RequestBody?,
                      @Part("LastName") lastName: RequestBody?,
                      @Part("Email") email: RequestBody?,
                      @Part("Height") height: RequestBody?,
                      @Part("Weight") weight: RequestBody?,
                      @Part("DateOfBirth") dateofBirth: RequestBody?,
                      @Part("Unit") unit: RequestBody?,
                      @Part("Gender") gender: RequestBody?,
                      @Part("Photo\"; filename=\"photoName.png\" ")
                      photo: RequestBody?,
                      @Part("Address") location: RequestBody?,
                      @Part("FullAddress") fulladdress: RequestBody?,
                      @Part("AddressComponents") addressComponents: RequestBody?,
                      @Part("TimeZone") timeZone: RequestBody?,
                      @Part("CompanySetting") companySetting: RequestBody?): Call<JsonObject>

    /**
     * Posts to the same path as updateProfile with the same fields except Photo. Because null
     * parts are dropped, updateProfile called with photo = null builds the same request as this
     * method.
     */
    @Multipart
    @POST("updateprofile_v2")
    fun updateProfileWithOutPic(@Header("Authorization") tokendetails: String?,
                                @Part("FirstName") firstName: RequestBody?,
                                @Part("LastName") lastName: RequestBody?,
                                @Part("Email") email: RequestBody?,
                                @Part("Height") height: RequestBody?,
                                @Part("Weight") weight: RequestBody?,
                                @Part("DateOfBirth") dateofBirth: RequestBody?,
                                @Part("Unit") unit: RequestBody?,
                                @Part("Gender") gender: RequestBody?,
                                @Part("Address") location: RequestBody?,
                                @Part("FullAddress") fulladdress: RequestBody?,
                                @Part("AddressComponents") addressComponents: RequestBody?,
                                @Part("TimeZone") timeZone: RequestBody?,
                                @Part("CompanySetting") companySetting: RequestBody?): Call<JsonObject>

    /**
     * Sends only the token, with no query or body to narrow the search.
     */
    @GET("v2.1/searchgoal")
    fun searchGoals(@Header("Authorization") tokendetails: String?): Call<JsonObject>

    @POST("getgoalsponsors")
    fun getGoalSponsers(@Header("Authorization") tokendetails: String?,
                        @Body getSponsors: JsonObject?): Call<JsonObject>


    /**
     * The JsonObject is serialized as the whole request body, so the caller chooses which keys the
     * server receives.
     */
    @POST("v2.1/totalcontribution")
    fun getDonationContribution(
            @Header("Authorization") tokendetails: String?,
            @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Same shape as getDonationContribution on a different path; only the body contents the caller
     * builds tell the two requests apart.
     */
    @POST("v2.1/goaldonations")
    fun getDonationGoal(
            @Header("Authorization") tokendetails: String?,
            @Body object1: JsonObject?): Call<JsonObject>

    /**
     * Sends no Authorization header. The key goes in the query string, so it is part of the
     * request URL, and a null timestamp or key is left out of the URL.
     */
    @GET("json")
    fun getTimeZone(@Query("location") latlong: String?,
                    @Query("timestamp") timeStamp: String?,
                    @Query("key") key: String?): Call<JsonObject>


    /**
     * Sends no Authorization header, so it can be called before any token is stored.
     */
    @POST("getregistrationsetting")
    fun getRegistrationSettings(@Body object1: JsonObject?): Call<JsonObject>


    /**
     * The caller-built JsonObject is posted as is; this method adds nothing to it.
     */
    @POST("sponsorInvitation")
    fun sendSponsors(@Header("Authorization") tokendetails: String?,
                     @Body sendSponsors: JsonObject?): Call<JsonObject>


    /**
     * Two charitiesList overloads share a name but hit different paths, and Kotlin picks between
     * them by argument count. This one sends only personGameId, which is dropped from the URL if
     * null.
     */
    @GET("v2.1/getorganizations")
    fun charitiesList(@Header("Authorization") tokendetails: String?,
                      @Query("personGameId") personGameId: String?): Call<JsonObject>


    /**
     * offset and limit are non-null Long, so they are always in the URL, while a null
     * searchKeyword or personGameId is omitted. For example, offset 20 and limit 10 append
     * offset=20&limit=10 to the query string.
     */
    @GET("v2.1/searchorganization")
    fun charitiesList(@Header("Authorization") tokendetails: String?,
                      @Query("searchKeyword") searchKey: String?,
                      @Query("personGameId") personGameId: String?,
                      @Query("offset") offset: Long,
                      @Query("limit") limit: Long): Call<JsonObject>


    /**
     * Takes the same personGameId filter as the first charitiesList overload but reads the
     * favourites path.
     */
    @GET("v2.1/getfavouriteorganizations")
    fun getFavouriteOrginizations(@Header("Authorization") tokendetails: String?,
                                  @Query("personGameId") personGameId: String?): Call<JsonObject>


    /**
     * The parameter name goalId is only a label for the JsonObject body; its keys are whatever the
     * caller put in.
     */
    @POST("addfavourite")
    fun addFavourite(@Header("Authorization") tokendetails: String?,
                     @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Mirrors addFavourite on the delete path; the body is built the same way by the caller.
     */
    @POST("deletefavourite")
    fun deleteFavourite(@Header("Authorization") tokendetails: String?,
                        @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Goal creation and the goal edits below each post one caller-built JsonObject under v2.1;
     * none of them adds query parameters.
     */
    @POST("v2.1/setgoal")
    fun setGoal(@Header("Authorization") tokendetails: String?,
                @Body goalId: JsonObject?): Call<JsonObject>

    @POST("v2.1/editgoal")
    fun editGoal(@Header("Authorization") tokendetails: String?,
                 @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Only the path separates this reward update from editGoal; the body shape is left to the
     * caller.
     */
    @POST("v2.1/updategoalreward")
    fun updateRewardAmount(@Header("Authorization") tokendetails: String?,
                           @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Links an organization to a goal through whatever identifiers the caller places in the body.
     */
    @POST("v2.1/setorganizationtogoal")
    fun setOrginizationToGoal(@Header("Authorization") tokendetails: String?,
                              @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * offset and limit are nullable Strings here, so passing null drops them from the URL instead
     * of sending a number.
     */
    @GET("getusernotification")
    fun getNotifications(@Header("Authorization") tokendetails: String?,
                         @Query("offset") offset: String?,
                         @Query("limit") limit: String?): Call<JsonObject>


    /**
     * Same path as the shorter overload. With the six extra arguments null, Retrofit drops them
     * and the URL matches the three-argument call. Query names are sent exactly as written,
     * lowercase here, unlike the capitalized PersonGameId used elsewhere.
     */
    @GET("getusernotification")
    fun getNotifications(@Header("Authorization") tokendetails: String?,
                         @Query("offset") offset: String?,
                         @Query("limit") limit: String?,
                         @Query("usernotificationid") usernotificationid: String?,
                         @Query("type") type: String?,
                         @Query("source") source: String?,
                         @Query("date") date: String?,
                         @Query("persongameid") persongameid: String?,
                         @Query("userid") userid: String?): Call<JsonObject>


    /**
     * The ? on the Call return type only makes callers null-check. The suspend variant on the same
     * path returns a Response, so a non-2xx status does not throw and must be checked with
     * isSuccessful. Network failures are thrown at the suspension point instead.
     */
    @GET("v2.1/getgoallist")
    fun getGoalsListings(@Header("Authorization") tokendetails: String?): Call<JsonObject>?

    @GET("v2.1/getgoallist")
    suspend fun getGoalsList(@Header("Authorization") tokendetails: String?): Response<JsonObject>?


    @POST("useractivitylog")
    fun updateUserActivityLog(@Header("Authorization") tokendetails: String?,
                              @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Device details are posted as a plain JsonObject under the user's token.
     */
    @POST("saveuserappinfo")
    fun updateDeviceInfo(@Header("Authorization") tokendetails: String?,
                         @Body deviceDetails: JsonObject?): Call<JsonObject>


    /**
     * The token value to register travels inside the JsonObject body, separate from the
     * Authorization header.
     */
    @POST("userdeviceregistrationtoken")
    fun updateFIRToken(@Header("Authorization") tokendetails: String?,
                       @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Card data is posted in the caller-built JsonObject; the response JSON is returned unparsed.
     */
    @POST("addcard")
    fun addCard(@Header("Authorization") tokendetails: String?,
                @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Same body style as addCard on the replace path.
     */
    @POST("replacecard")
    fun replaceCard(@Header("Authorization") tokendetails: String?,
                    @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Pausing a goal, pausing a donation and starting a donation each post a body keyed by person
     * game id to their own path.
     */
    @POST("pausegoal")
    fun pauseGoal(@Header("Authorization") tokendetails: String?,
                  @Body personGameId: JsonObject?): Call<JsonObject>


    @POST("pausedonation")
    fun pauseDonation(@Header("Authorization") tokendetails: String?,
                      @Body personGameId: JsonObject?): Call<JsonObject>


    @POST("startdonation")
    fun startDonation(@Header("Authorization") tokendetails: String?,
                      @Body personGameId: JsonObject?): Call<JsonObject>


    /**
     * Details and history of a goal use separate v2.1 paths with the same body style.
     */
    @POST("v2.1/goaldetails")
    fun getGoalDetails(@Header("Authorization") tokendetails: String?,
                       @Body object1: JsonObject?): Call<JsonObject>


    @POST("v2.1/goaldetailhistory")
    fun getGoalDetailsHistory(@Header("Authorization") tokendetails: String?,
                              @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Posts the caller's body to v2.1/isgoalpublic and returns the reply unparsed.
     */
    @POST("v2.1/isgoalpublic")
    fun isGoalPublic(@Header("Authorization") tokendetails: String?,
                     @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * The notification to delete is named in the body, not in the URL.
     */
    @POST("deletenotification")
    fun deleteNotification(@Header("Authorization") tokendetails: String?,
                           @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Sends the current token in the header along with a body, so the caller must still hold the
     * token when logging out.
     */
    @POST("logout")
    fun LogOutUser(@Header("Authorization") tokendetails: String?,
                   @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Team creation without an image; four text parts go to the same path that createTeam uses.
     */
    @Multipart
    @POST("v2.1/createteam")
    fun createTeamWithoutPic(@Header("Authorization") tokendetails: String?,
                             @Part("Team") team: RequestBody?,
                             @Part("TeamPublic") teamPublic: RequestBody?,
                             @Part("OpenToJoin") openToJoin: RequestBody?,
                             @Part("Description") description: RequestBody?): Call<JsonObject>


    /**
     * Adds the Photo part, with the same embedded filename as the profile upload; a null photo
     * makes this identical to createTeamWithoutPic.
     */
    @Multipart
    @POST("v2.1/createteam")
    fun createTeam(@Header("Authorization") tokendetails: String?,
                   @Part("Team") team: RequestBody?,
                   @Part("TeamPublic") teamPublic: RequestBody?,
                   @Part("OpenToJoin") openToJoin: RequestBody?,
                   @Part("Description") description: RequestBody?,
                   @Part("Photo\"; filename=\"photoName.png\" ") photo: RequestBody?): Call<JsonObject>


    /**
     * Editing uses the createTeam fields plus TeamId, which names the team to update.
     */
    @Multipart
    @POST("v2.1/updateteam")
    fun editTeamWithoutPic(@Header("Authorization") tokendetails: String?,
                           @Part("Team") team: RequestBody?,
                           @Part("TeamPublic") teamPublic: RequestBody?,
                           @Part("OpenToJoin") openToJoin: RequestBody?,
                           @Part("Description") description: RequestBody?,
                           @Part("TeamId") teamId: RequestBody?): Call<JsonObject>


    /**
     * Same as editTeamWithoutPic plus the Photo file part; with photo null the two build the same
     * request.
     */
    @Multipart
    @POST("v2.1/updateteam")
    fun editTeam(@Header("Authorization") tokendetails: String?,
                 @Part("Team") team: RequestBody?,
                 @Part("TeamPublic") teamPublic: RequestBody?,
                 @Part("OpenToJoin") openToJoin: RequestBody?,
                 @Part("Description") description: RequestBody?,
                 @Part("TeamId") teamId: RequestBody?,
                 @Part("Photo\"; filename=\"photoName.png\" ") photo: RequestBody?): Call<JsonObject>


    /**
     * The team to fetch is named in the JsonObject body.
     */
    @POST("v2.1/getteamdetails")
    fun getTeamDetails(@Header("Authorization") tokendetails: String?,
                       @Body teamId: JsonObject?): Call<JsonObject>


    /**
     * Uses the same body style as getTeamDetails on the member-details path.
     */
    @POST("v2.1/teammemberdetails")
    fun getTeamMembers(@Header("Authorization") tokendetails: String?,
                       @Body teamId: JsonObject?): Call<JsonObject>


    /**
     * Reports invitation email status for whatever the body identifies.
     */
    @POST("v2.1/invitationemailstatus")
    fun getInviteEmailStatus(@Header("Authorization") tokendetails: String?,
                             @Body goalsponsers: JsonObject?): Call<JsonObject>


    @POST("v2.1/teamgoalparticipants")
    fun getTeamGoalParticipants(@Header("Authorization") tokendetails: String?,
                                @Query("TeamUserId") teamUserId: String?,
                                @Query("PersonGameId") personGameId: String?,
                                @Query("Limit") limit: Int,
                                @Query("Offset") offset: Int,
                                @Query("SearchTerm") searchTerm: String?,
                                @Query("FromDate") fromDate: String?): Call<JsonObject>

    /**
     * Same path, parameters and query names as getTeamGoalParticipants, so equal arguments produce
     * identical requests.
     */
    @POST("v2.1/teamgoalparticipants")
    fun getTeamGoalParticipantswithsearch(@Header("Authorization") tokendetails: String?,
                                          @Query("TeamUserId") teamUserId: String?,
                                          @Query("PersonGameId") personGameId: String?,
                                          @Query("Limit") limit: Int,
                                          @Query("Offset") offset: Int,
                                          @Query("SearchTerm") searchTerm: String?,
                                          @Query("FromDate") fromDate: String?): Call<JsonObject>


    /**
     * The team whose invitation status is wanted goes in the body.
     */
    @POST("v2.1/teaminvitationemailstatus")
    fun getTeamInvitationStatus(@Header("Authorization") tokendetails: String?,
                                @Body team: JsonObject?): Call<JsonObject>


    /**
     * Reading and updating log activity use paired v2.1 paths that each take a caller-built body.
     */
    @POST("v2.1/getlogactivity")
    fun getLogActivity(@Header("Authorization") tokendetails: String?,
                       @Body object1: JsonObject?): Call<JsonObject>


    @POST("v2.1/updatelogactivity")
    fun updateLogActivity(@Header("Authorization") tokendetails: String?,
                          @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Three methods share this dashboard path. This one sends only deviceid, which is omitted when
     * null.
     */
    @GET("v2.1/dashboardv2")
    fun dashboard(@Header("Authorization") tokendetails: String?,
                  @Query("deviceid") deviceId: String?): Call<JsonObject>

    /**
     * Adds last_fetch_date, which the caller passes in already formatted as a string; null leaves
     * it out and matches dashboard.
     */
    @GET("v2.1/dashboardv2")
    fun dashboardwithtime(@Header("Authorization") tokendetails: String?,
                          @Query("last_fetch_date") time: String?,
                          @Query("deviceid") deviceId: String?): Call<JsonObject>

    /**
     * Adds usernotificationid instead of last_fetch_date. With it null, the request equals
     * dashboard's.
     */
    @GET("v2.1/dashboardv2")
    fun dashboardWithTimeForNotifications(@Header("Authorization") tokendetails: String?,
                                          @Query("deviceid") deviceId: String?,
                                          @Query("usernotificationid") userNotificationId: String?): Call<JsonObject>

    /**
     * Posts the caller's body to v2.1/getgoal and returns the reply unparsed.
     */
    @POST("v2.1/getgoal")
    fun getGoal(@Header("Authorization") tokendetails: String?,
                @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * The feed request is posted as a caller-built JsonObject body.
     */
    @POST("v2.1/getfeed")
    fun getfeed(@Header("Authorization") tokendetails: String?,
                @Body body: JsonObject?): Call<JsonObject>


    /**
     * Team goals are requested through a body that carries the team identifier.
     */
    @POST("v2.1/getteamgoals")
    fun getTeamGoals(@Header("Authorization") tokendetails: String?,
                     @Body teamId: JsonObject?): Call<JsonObject>


    /**
     * Fetches a user's goal through the _v2 path with a caller-built body.
     */
    @POST("getusergoal_v2")
    fun getUserGoal(@Header("Authorization") tokendetails: String?,
                    @Body goalId: JsonObject?): Call<JsonObject>

    /**
     * Combines paging in the query string with a body, so offset and limit stay in the URL while
     * the body carries the rest.
     */
    @POST("getusergoalnotification")
    fun getUserGoalNotifications(@Header("Authorization") tokendetails: String?,
                                 @Query("offset") offset: String?,
                                 @Query("limit") limit: String?,
                                 @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * The team to delete is named in the body.
     */
    @POST("deleteteam")
    fun deleteTeam(@Header("Authorization") tokendetails: String?,
                   @Body teamId: JsonObject?): Call<JsonObject>


    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>


    @GET
    fun hitSampleUrl(@Url fileUrl: String?): Call<JsonObject>


    /**
     * Admin changes, member removal, leaving and joining all post one body to their own path under
     * the user's token.
     */
    @POST("addadmin")
    fun addAdmin(@Header("Authorization") tokendetails: String?,
                 @Body teamId: JsonObject?): Call<JsonObject>


    @POST("removeadmin")
    fun removeAdmin(@Header("Authorization") tokendetails: String?,
                    @Body teamId: JsonObject?): Call<JsonObject>


    @POST("v2.1/removeteammember")
    fun removeTeamMember(@Header("Authorization") tokendetails: String?,
                         @Body teamId: JsonObject?): Call<JsonObject>


    @POST("leaveteam")
    fun leaveTeam(@Header("Authorization") tokendetails: String?,
                  @Body teamId: JsonObject?): Call<JsonObject>


    @POST("v2.1/jointeam")
    fun joinTeam(@Header("Authorization") tokendetails: String?,
                 @Body teamId: JsonObject?): Call<JsonObject>


    /**
     * A join request is posted with a caller-built body under v2.1.
     */
    @POST("v2.1/requesttojoin")
    fun requestToJoin(@Header("Authorization") tokendetails: String?,
                      @Body object1: JsonObject?): Call<JsonObject>


    /**
     * The person game id to start goes in the body.
     */
    @POST("startgoal")
    fun startGoal(@Header("Authorization") tokendetails: String?,
                  @Body personGameId: JsonObject?): Call<JsonObject>


    /**
     * Reading the stored card needs only the token.
     */
    @GET("getcard")
    fun getCard(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Invitations are posted as a caller-built JsonObject to the _v2 path.
     */
    @POST("inviteuser_v2")
    fun inviteUser(@Header("Authorization") tokendetails: String?,
                   @Body sendSponsors: JsonObject?): Call<JsonObject>


    /**
     * GETs that need only the token: data source setup, marathon types, the marathon and the
     * challenge list.
     */
    @GET("datasources")
    fun deviceSetup(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    @GET("marathontypes")
    fun getMarathonTypes(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    @GET("getmarathon")
    fun getMarathon(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    @GET("getchallengelist_v2")
    fun getChallengeList(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Delete, archive and unarchive each post the person game id in the body to their own path.
     */
    @POST("deletegoal")
    fun deleteGoal(@Header("Authorization") tokendetails: String?,
                   @Body personGameId: JsonObject?): Call<JsonObject>


    @POST("archivegoal")
    fun archiveGoal(@Header("Authorization") tokendetails: String?,
                    @Body personGameId: JsonObject?): Call<JsonObject>


    @POST("unarchivegoal")
    fun unarchiveGoal(@Header("Authorization") tokendetails: String?,
                      @Body personGameId: JsonObject?): Call<JsonObject>


    /**
     * Archiving a team names it in the body.
     */
    @POST("archiveteam")
    fun archiveTeam(@Header("Authorization") tokendetails: String?,
                    @Body teamId: JsonObject?): Call<JsonObject>


    /**
     * Account deletion is a GET that sends only the token.
     */
    @GET("deleteuser")
    fun deleteuser(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Same path as goalDonationsPagination with no offset or limit, equal to calling that method
     * with both null.
     */
    @POST("getusergoaldonation")
    fun goalDonations(@Header("Authorization") tokendetails: String?,
                      @Body goalId: JsonObject?): Call<JsonObject>


    @POST("getusergoaldonation")
    fun goalDonationsPagination(@Header("Authorization") tokendetails: String?,
                                @Query("offset") offset: String?,
                                @Query("limit") limit: String?,
                                @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Team donations use the same paging pattern: offset and limit in the query, identifiers in
     * the body.
     */
    @POST("teamdonations")
    fun teamDonationPagination(@Header("Authorization") tokendetails: String?,
                               @Query("offset") offset: String?,
                               @Query("limit") limit: String?,
                               @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Disconnect, reconnect, delete and replace each post a body identifying the data source to
     * its own path.
     */
    @POST("disconnectpersondatasource")
    fun disConnectDevice(@Header("Authorization") tokendetails: String?,
                         @Body goalId: JsonObject?): Call<JsonObject>


    @POST("reconnectdatasource")
    fun reConnectDevice(@Header("Authorization") tokendetails: String?,
                        @Body goalId: JsonObject?): Call<JsonObject>


    @POST("deletepersondatasource")
    fun deleteDevice(@Header("Authorization") tokendetails: String?,
                     @Body goalId: JsonObject?): Call<JsonObject>


    @POST("replacedatasourcelist")
    fun rePlaceDevice(@Header("Authorization") tokendetails: String?,
                      @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Only the token is sent; the challenge list is returned as raw JSON.
     */
    @GET("v2.1/challenges")
    fun getallchallenges(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Lists the user's connected data sources with only the token.
     */
    @GET("persondatasources")
    fun getPersonDataSourceList(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * String paging values: a null offset or limit is omitted from the URL.
     */
    @GET("v2.1/feeds")
    fun getfeeds(@Header("Authorization") tokendetails: String?,
                 @Query("offset") offset: String?,
                 @Query("limit") limit: String?): Call<JsonObject>


    /**
     * Same query as getNewSocializeNotifications; the two differ only by the v2.1 prefix on the
     * path.
     */
    @GET("getsocializenotifications")
    fun getSocializeNotifications(@Header("Authorization") tokendetails: String?,
                                  @Query("usernotificationid") userNotificationId: String?): Call<JsonObject>


    /**
     * The status to save goes in the body.
     */
    @POST("savesocializenotificationstatus")
    fun saveSocializeNotifications(@Header("Authorization") tokendetails: String?,
                                   @Body obj: JsonObject?): Call<JsonObject>


    @GET("v2.1/getsocializenotifications")
    fun getNewSocializeNotifications(@Header("Authorization") tokendetails: String?,
                                     @Query("usernotificationid") userNotificationId: String?): Call<JsonObject>


    /**
     * Only the token is sent to v2.1/searchgoalteam.
     */
    @GET("v2.1/searchgoalteam")
    fun searchGoalTeam(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Limit and Offset are Int and always present; a null SearchTerm is dropped.
     */
    @GET("v2.1/getopenteamlist")
    fun getOpenTeamList(@Header("Authorization") tokendetails: String?,
                        @Query("Limit") limit: Int,
                        @Query("Offset") offset: Int,
                        @Query("SearchTerm") searchTerm: String?): Call<JsonObject>


    /**
     * Returns the typed GoogleContacts model, so the converter maps the response into that class
     * instead of a JsonObject. The token travels as the access_token query parameter, not a
     * header, and pageSize is always sent.
     */
    @GET("otherContacts")
    fun getGoogleContacts(@Query("pageSize") max: Int,
                          @Query("readMask") fields: String?,
                          @Query("access_token") token: String?): Call<GoogleContacts>


    /**
     * Three methods post to thirdpartydump with different body types. This one serializes a
     * GoogleFit model through the converter.
     */
    @POST("thirdpartydump")
    fun googleFitDump(@Header("Authorization") tokendetails: String?,
                      @Body dump: GoogleFit?): Call<JsonObject>

    /**
     * Sends a caller-built JsonObject to the same dump path, for data that does not fit the
     * GoogleFit model.
     */
    @POST("thirdpartydump")
    fun googleFitDumpDataReport(@Header("Authorization") tokendetails: String?,
                                @Body dump: JsonObject?): Call<JsonObject>

    /**
     * Serializes a HealthConnect model as the body of the same dump request.
     */
    @POST("thirdpartydump")
    fun healthConnectDump(@Header("Authorization") tokendetails: String?,
                          @Body dump: HealthConnect?): Call<JsonObject>


    /**
     * The parameter is written `object` in backticks because object is a Kotlin keyword; it is
     * just the body.
     */
    @POST("getinvitation")
    fun getInvitation(@Header("Authorization") tokendetails: String?,
                      @Body `object`: JsonObject?): Call<JsonObject>


    /**
     * Accepting an invitation is under v2.1 and declining is not, though both take the same kind
     * of body.
     */
    @POST("v2.1/acceptteaminvitation")
    fun acceptInvitation(@Header("Authorization") tokendetails: String?,
                         @Body `object`: JsonObject?): Call<JsonObject>


    @POST("declineteaminvitation")
    fun declineInvitation(@Header("Authorization") tokendetails: String?,
                          @Body `object`: JsonObject?): Call<JsonObject>


    /**
     * The achievements call maps to the goalhistory path.
     */
    @POST("v2.1/goalhistory")
    fun achievements(@Header("Authorization") tokendetails: String?,
                     @Body achievementsdetails: JsonObject?): Call<JsonObject>


    /**
     * Feedback from a signed-in user is posted with the token.
     */
    @POST("userfeedback")
    fun userFeedback(@Header("Authorization") tokendetails: String?,
                     @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * A GET that sends the current token to the requesttoken path.
     */
    @GET("requesttoken")
    fun requestToken(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Sends no Authorization header; the UserRegisterPostSSO model is serialized as the body.
     */
    @POST("auth/sso")
    fun SSOlogin(@Body userRegisterPost: UserRegisterPostSSO?): Call<JsonObject>


    /**
     * Profile visibility is queried with a body posted under the token.
     */
    @POST("isprofilepublic")
    fun isProfilePublic(@Header("Authorization") tokendetails: String?,
                        @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * Reading limits needs only the token, and updating them posts a body.
     */
    @GET("getuserlimits")
    fun getUserLimits(@Header("Authorization") tokendetails: String?):
            Call<JsonObject>


    @POST("updateuserlimits")
    fun updateUserLimits(@Header("Authorization") tokendetails: String?,
                         @Body goalId: JsonObject?):
            Call<JsonObject>


    /**
     * The goal to report on is named in the body.
     */
    @POST("goalprogress")
    fun getGoalProgress(@Header("Authorization") tokendetails: String?,
                        @Body goalProgress: JsonObject?): Call<JsonObject>


    /**
     * Declared with a nullable Call only to make callers null-check. The team-details method below
     * posts the same body style to challengeteamdetails.
     */
    @POST("v2.1/challengeparticipantdetails")
    fun getChallengeParticipateDetails(@Header("Authorization") tokendetails: String?,
                                       @Body object1: JsonObject?): Call<JsonObject>?


    @POST("v2.1/challengeteamdetails")
    fun getChallengeParticipateTeamDetails(@Header("Authorization") tokendetails: String?,
                                           @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Same body style as getChallenge; the two differ only by the v2.1 prefix on the path.
     */
    @POST("v2.1/getchallenge")
    fun getChallengev2(@Header("Authorization") tokendetails: String?,
                       @Body object1: JsonObject?): Call<JsonObject>


    /**
     * DynamicLink is a second header, omitted when null. limit and offset are Long and always
     * sent, and a null NotificationBy is dropped.
     */
    @GET("v2.1/challengeleaderboard")
    fun getChallengeLeaderboard(@Header("Authorization") tokendetails: String?,
                                @Header("DynamicLink") dynamicLink: String?,
                                @Query("ChallengeId") challengeId: String?,
                                @Query("limit") limit: Long,
                                @Query("offset") offset: Long,
                                @Query("NotificationBy") notificationBy: String?): Call<JsonObject>

    /**
     * Same path as getChallengeLeaderboard but sends SearchTerm in place of NotificationBy.
     */
    @GET("v2.1/challengeleaderboard")
    fun getChallengeLeaderboardSearch(@Header("Authorization") tokendetails: String?,
                                      @Header("DynamicLink") dynamicLink: String?,
                                      @Query("ChallengeId") challengeId: String?,
                                      @Query("limit") limit: Long,
                                      @Query("offset") offset: Long,
                                      @Query("SearchTerm") searchTerm: String?): Call<JsonObject>

    /**
     * Team leaderboard keyed by TeamUserId and PersonGameId, with the same DynamicLink header and
     * Long paging.
     */
    @GET("v2.1/teamchallengeparticipants")
    fun getChallengeLeaderboardTeam(@Header("Authorization") tokendetails: String?,
                                    @Header("DynamicLink") dynamicLink: String?,
                                    @Query("TeamUserId") teamUserId: String?,
                                    @Query("PersonGameId") personGameId: String?,
                                    @Query("limit") limit: Long,
                                    @Query("offset") offset: Long,
                                    @Query("NotificationBy") notificationBy: String?): Call<JsonObject>

    /**
     * The search variant of the team leaderboard: SearchTerm replaces NotificationBy.
     */
    @GET("v2.1/teamchallengeparticipants")
    fun getChallengeLeaderboardTeamSearch(@Header("Authorization") tokendetails: String?,
                                          @Header("DynamicLink") dynamicLink: String?,
                                          @Query("TeamUserId") teamUserId: String?,
                                          @Query("PersonGameId") personGameId: String?,
                                          @Query("limit") limit: Long,
                                          @Query("offset") offset: Long,
                                          @Query("SearchTerm") searchTerm: String?): Call<JsonObject>


    /**
     * Int paging, always sent; a null ChallengeId is dropped.
     */
    @GET("v2.1/minileaderboard")
    fun leaderboard(@Header("Authorization") tokendetails: String?,
                    @Query("ChallengeId") challengeid: String?,
                    @Query("offset") offset: Int,
                    @Query("limit") limit: Int): Call<JsonObject>


    /**
     * The search term is posted in the body rather than the query.
     */
    @POST("getmarathondetails")
    fun getMarathonDetails(@Header("Authorization") tokendetails: String?,
                           @Body searchterm: JsonObject?): Call<JsonObject>


    @POST("searchmarathon")
    fun searchMarathon(@Header("Authorization") tokendetails: String?,
                       @Body searchterm: JsonObject?): Call<JsonObject>


    /**
     * The challenge search criteria go in the JsonObject body.
     */
    @POST("searchchallenge_v2")
    fun searchChallengeList(@Header("Authorization") tokendetails: String?,
                            @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Sends no Authorization header, so feedback can be posted without a token.
     */
    @POST("appuserfeedback")
    fun appUserFeedback(@Body bodyjson: JsonObject?): Call<JsonObject>


    /**
     * Two overloads on one path. This one sends no appstate.
     */
    @GET("captureappopendatetime")
    fun captureAppropriateTime(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * The argument named challengeId is sent as the appstate query value; null makes this the same
     * as the one-argument overload.
     */
    @GET("captureappopendatetime")
    fun captureAppropriateTime(@Header("Authorization") tokendetails: String?,
                               @Query("appstate") challengeId: String?): Call<JsonObject>


    /**
     * Team search criteria are posted in the body.
     */
    @POST("searchteam")
    fun searchTeams(@Header("Authorization") tokendetails: String?,
                    @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Lists the user's teams with only the token.
     */
    @GET("v2.1/getuserteams")
    fun getTeams(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * Open teams without paging; getOpenTeamList is the paged, searchable form.
     */
    @GET("openteams")
    fun getOpenTeams(@Header("Authorization") tokendetails: String?): Call<JsonObject>


    /**
     * The challenge to archive is named in the body.
     */
    @POST("archivechallenge")
    fun archieveChallenge(@Header("Authorization") tokendetails: String?,
                          @Body object1: JsonObject?): Call<JsonObject>


    @POST("getchallenge")
    fun getChallenge(@Header("Authorization") tokendetails: String?,
                     @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Sends no Authorization header; the FbLoginPost model is the whole body.
     */
    @POST("auth/facebooksignup")
    fun facebookSignup(@Body fbLoginPost: FbLoginPost?): Call<JsonObject>


    /**
     * The link-based verify methods post TokenPostOld to unversioned paths, while verifyLogin and
     * verifySignup post TokenPost under v2.1.
     */
    @POST("auth/verifylogin")
    fun verifyLoginWithLink(@Body tokenPost: TokenPostOld?):
            Call<JsonObject>


    @POST("auth/verifysignup")
    fun verifySignupWithLink(@Body tokenPost: TokenPostOld?):
            Call<JsonObject>


    /**
     * Posts the TokenPost model to the v2.1 verify-login path.
     */
    @POST("auth/v2.1/verifylogin")
    fun verifyLogin(@Body tokenPost: TokenPost?): Call<JsonObject>


    /**
     * Posts the TokenPost model to the v2.1 verify-signup path.
     */
    @POST("auth/v2.1/verifysignup")
    fun verifySignup(@Body tokenPost: TokenPost?): Call<JsonObject>


    /**
     * Shares the path of verifyLogin but sends a UserRegisterPost; Kotlin tells the two apart only
     * by the case of the name.
     */
    @POST("auth/v2.1/verifylogin")
    fun verifylogin(@Body signup: UserRegisterPost?): Call<JsonObject>


    /**
     * Signup, login recovery and auto-login all post a UserRegisterPost with no Authorization
     * header.
     */
    @POST("auth/v2.1/signup")
    fun signup(@Body signup: UserRegisterPost?): Call<JsonObject>


    @POST("auth/v2.1/loginrecovery")
    fun loginRecovery(@Body signup: UserRegisterPost?): Call<JsonObject>


    @POST("auth/autologinsignup")
    fun autologin(@Body signup: UserRegisterPost?): Call<JsonObject>


    /**
     * Unlike the other auth calls this one sends the token, along with a body holding the user
     * name.
     */
    @POST("auth/v2.1/resendemailvalidation")
    fun resendEmailValidation(@Header("Authorization") tokendetails: String?,
                              @Body userName: JsonObject?): Call<JsonObject>


    /**
     * The notification status to save goes in the body.
     */
    @POST("saveappnotificationstatus")
    fun saveAppNotificationStatus(@Header("Authorization") tokendetails: String?,
                                  @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Nullable Call return type, forcing a null check. The authenticateDataSource method below
     * posts a body under the token.
     */
    @POST("socialize")
    fun getChallengeLeaderboardSpoialize(@Header("Authorization") tokendetails: String?,
                                         @Body object1: JsonObject?): Call<JsonObject>?


    @POST("authenticatedatasource")
    fun authenticateDataSource(
            @Header("Authorization") tokendetails: String?,
            @Body goalId: JsonObject?): Call<JsonObject>


    /**
     * The GoalCoordinatePost model is serialized as the body.
     */
    @POST("goalcoordinates")
    fun postGoalCoordinates(
            @Header("Authorization") tokendetails: String?,
            @Body goalCoordinates: GoalCoordinatePost?): Call<JsonObject>


    /**
     * Chat settings are posted as a caller-built body.
     */
    @POST("updateparticipantschatSettings")
    fun updateParticipantsChatSettings(
            @Header("Authorization") tokendetails: String?,
            @Body object1: JsonObject?): Call<JsonObject>


    /**
     * The time zone to store goes in the body.
     */
    @POST("updatetimezone")
    fun updateTimeZone(
            @Header("Authorization") tokendetails: String?,
            @Body object1: JsonObject?): Call<JsonObject>


    /**
     * Posts a caller-built body under the token to the forceupdate path.
     */
    @POST("forceupdate")
    fun forceupdate(@Header("Authorization") tokendetails: String?,
                    @Body sendSponsors: JsonObject?): Call<JsonObject>
}
