/*
 * Collects, as static final strings, the relative request paths the app sends to its backend, plus
 * the base addresses and one image address. RetrofitClient takes baseUrl or testBaseUrl as the
 * Retrofit base. No path here starts with a slash, so each one is joined after the base's trailing
 * api/ segment instead of replacing it. Several actions exist both as an unversioned path and as a
 * v2.1/ or auth/v2.1/ path, so the caller picks the server version by picking the constant.
 * Because they are compile-time constants, these values can be placed directly in annotation
 * arguments.
 */
package com.talrevo.alvaren.utils;

/**
 * Has only static members, so it is used by name and never needs an instance.
 */
public class ApiEndpoints {
    /*
     * api endpoints
     * */

    public static final String apiLog = "api/log";
    /**
     * Unlike apiLog just above, which carries its own api/ segment, this and most of the rest are
     * bare route names joined after the base.
     */
    public static final String captureAppOpenDateTime = "captureappopendatetime";
    /**
     * The v2.1/ prefix belongs to the path itself, so the request path ends in api/v2.1/createteam
     * whichever base is chosen; switching the base never changes the version.
     */
    public static final String createTeamV21 = "v2.1/createteam";
    public static final String updateTeamV21 = "v2.1/updateteam";
    public static final String joinTeamV21 = "v2.1/jointeam";
    /**
     * Auth routes sit under auth/, and their versioned forms put the version after that segment
     * (auth/v2.1/...), not in front of it as the other v2.1 routes do.
     */
    public static final String sso = "auth/sso";
    public static final String logout = "logout";


    /**
     * The feed routes come only in v2.1/ form in this class.
     */
    public static final String feedsV21 = "v2.1/feeds";
    public static final String getFeedV21 = "v2.1/getfeed";

    public static final String getGoalListV21 = "v2.1/getgoallist";
    public static final String isGoalPublicV21 = "v2.1/isgoalpublic";
    public static final String updateGoalRewardV21 = "v2.1/updategoalreward";
    public static final String searchGoalV21 = "v2.1/searchgoal";
    public static final String searchGoalTeamV21 = "v2.1/searchgoalteam";
    /**
     * Same route name as searchGoalTeamV21 without the prefix, so the request goes to the
     * unversioned path.
     */
    public static final String searchGoalTeam = "searchgoalteam";
    public static final String goalHistoryV21 = "v2.1/goalhistory";
    public static final String goalDetailHistoryV21 = "v2.1/goaldetailhistory";
    public static final String goalDonationsV21 = "v2.1/goaldonations";
    public static final String getGoalSponsors = "getgoalsponsors";
    /**
     * Holds the same string as getGoalSponsors, so either name produces an identical request.
     */
    public static final String getGoalSponsorsAlt = "getgoalsponsors";


    public static final String getGoalV21 = "v2.1/getgoal";

    public static final String searchMarathon = "searchmarathon";
    public static final String getUserNotification = "getusernotification";
    public static final String deleteNotification = "deletenotification";
    public static final String setGoalV21 = "v2.1/setgoal";
    public static final String editGoalV21 = "v2.1/editgoal";
    public static final String isProfilePublic = "isprofilepublic";
    public static final String sponsorInvitation = "sponsorInvitation";
    public static final String sponsorInvitationAlt = "sponsorInvitation";
    public static final String getUserGoalNotification = "getusergoalnotification";
    public static final String saveUserChatAnalytics = "saveuserchatanalytics";
    public static final String getUserGoalDonation = "getusergoaldonation";
    public static final String saveAppNotificationStatus = "saveappnotificationstatus";
    /**
     * The _v2 suffix is part of the route name, a different scheme from the v2.1/ directory prefix
     * used elsewhere.
     */
    public static final String getProfileV2 = "getprofile_v2";
    public static final String updateProfileV2 = "updateprofile_v2";
    public static final String userFeedback = "userfeedback";
    public static final String appUserFeedback = "appuserfeedback";
    public static final String faqs = "faqs";
    public static final String getRegistrationSetting = "getregistrationsetting";
    public static final String userActivityLog = "useractivitylog";
    public static final String getMarathon = "getmarathon";
    public static final String socialize = "socialize";
    public static final String saveSocializeNotificationStatus = "savesocializenotificationstatus";
    public static final String getSocializeNotifications = "getsocializenotifications";
    public static final String getSocializeNotificationsV21 = "v2.1/getsocializenotifications";
    public static final String saveUserAppInfo = "saveuserappinfo";

    public static final String updateTimezone = "updatetimezone";
    /**
     * A plain-http base on a private network address, kept apart from the production and test
     * bases that RetrofitClient chooses between.
     */
    public static final String localBaseUrl = "http://10.0.1.22:8888/api/";

    /**
     * An absolute address rather than a route, so unlike the path constants it needs no base to
     * form a full address.
     */
    public static final String defaultProgressImageUrl = "https://s3.amazonaws.com/cdn.app.example/userphoto/default_progress.png";


    public static final String marathonGames = "marathongames";
    public static final String marathonGamesSearch = "marathongamessearch";
    public static final String goalProgress = "goalprogress";
    public static final String goalCoordinates = "goalcoordinates";
    public static final String getMarathonDetails = "getmarathondetails";
    public static final String marathonTypes = "marathontypes";


    public static final String dataSources = "datasources";
    public static final String authenticateDataSource = "authenticatedatasource";
    public static final String personDataSources = "persondatasources";
    public static final String userDeviceRegistrationToken = "userdeviceregistrationtoken";
    public static final String removeTeamMember = "removeteammember";
    public static final String removeTeamMemberV21 = "v2.1/removeteammember";
    public static final String requestToJoinV21 = "v2.1/requesttojoin";
    /**
     * Signup, verification and login recovery each also have an unversioned auth/ form further
     * down, so the constant chosen decides the version.
     */
    public static final String verifySignupV21 = "auth/v2.1/verifysignup";
    public static final String signupV21 = "auth/v2.1/signup";
    public static final String loginRecoveryV21 = "auth/v2.1/loginrecovery";
    public static final String totalContributionV21 = "v2.1/totalcontribution";
    public static final String verifyLoginV21 = "auth/v2.1/verifylogin";
    public static final String acceptTeamInvitationV21 = "v2.1/acceptteaminvitation";
    public static final String teamGoalParticipantsV21 = "v2.1/teamgoalparticipants";
    public static final String teamChallengeParticipantsV21 = "v2.1/teamchallengeparticipants";
    public static final String challengeTeamDetailsV21 = "v2.1/challengeteamdetails";
    /**
     * None of these lifecycle routes (delete, archive, unarchive, pause, start) has a v2.1/
     * variant in this class, so the unversioned path is the only choice.
     */
    public static final String deleteGoal = "deletegoal";
    public static final String archiveGoal = "archivegoal";
    public static final String unarchiveGoal = "unarchivegoal";
    public static final String pauseGoal = "pausegoal";
    public static final String startGoal = "startgoal";
    public static final String pauseDonation = "pausedonation";
    public static final String startDonation = "startdonation";
    public static final String deleteTeam = "deleteteam";
    public static final String archiveTeam = "archiveteam";


    public static final String getUserGoalV2 = "getusergoal_v2";
    public static final String inviteUserV2 = "inviteuser_v2";
    public static final String getChallengeV21 = "v2.1/getchallenge";
    public static final String getChallengeListV2 = "getchallengelist_v2";
    public static final String searchChallengeV2 = "searchchallenge_v2";
    public static final String openTeams = "openteams";


    /**
     * Production base; Retrofit's builder rejects a base URL that does not end in a slash, and its
     * api/ segment is kept when relative paths are joined to it.
     */
    public static final String baseUrl = "https://api.app.example/api/";
    /**
     * Test base, which RetrofitClient chooses when AppBuildFlags.useTestServer is set; the same
     * trailing-slash rule applies.
     */
    public static final String testBaseUrl = "https://test-api.app.example/api/";

    public static final String getUserGoals = "getusergoals";
    public static final String leaveTeam = "leaveteam";

    public static final String disconnectPersonDataSource = "disconnectpersondatasource";
    public static final String teams = "teams";
    public static final String getUserTeamsV21 = "v2.1/getuserteams";
    public static final String thirdPartyDump = "thirdpartydump";
    public static final String requestToken = "requesttoken";
    /**
     * Facebook signup exists only in unversioned form under auth/.
     */
    public static final String facebookSignup = "auth/facebooksignup";
    public static final String verifyLogin = "auth/verifylogin";

    public static final String signup = "auth/signup";
    public static final String verifySignup = "auth/verifysignup";

    public static final String deleteUser = "deleteuser";

    public static final String searchTeam = "searchteam";
    public static final String archiveChallenge = "archivechallenge";
    public static final String getChallenge = "getchallenge";
    public static final String states = "states";

    public static final String teamDonations = "teamdonations";
    public static final String deletePersonDataSource = "deletepersondatasource";
    public static final String reconnectDataSource = "reconnectdatasource";
    public static final String replaceDataSourceList = "replacedatasourcelist";
    public static final String addAdmin = "addadmin";
    public static final String removeAdmin = "removeadmin";
    public static final String autoLoginSignup = "auth/autologinsignup";
    public static final String declineTeamInvitation = "declineteaminvitation";
    public static final String invitationEmailStatus = "invitationemailstatus";
    public static final String getTeamGoalsV21 = "v2.1/getteamgoals";
    public static final String getTeamDetailsV21 = "v2.1/getteamdetails";
    public static final String invitationEmailStatusV21 = "v2.1/invitationemailstatus";
    public static final String teamInvitationEmailStatusV21 = "v2.1/teaminvitationemailstatus";
    public static final String teamMemberDetailsV21 = "v2.1/teammemberdetails";
    /**
     * Same value as marathonTypes.
     */
    public static final String marathonTypesAlt = "marathontypes";
    /**
     * Unversioned twin of teamMemberDetailsV21.
     */
    public static final String teamMemberDetails = "teammemberdetails";
    public static final String getUserLimits = "getuserlimits";
    public static final String updateUserLimits = "updateuserlimits";
    /**
     * The path reads getopenteamlist under v2.1/; openTeams above is a separate unversioned route.
     */
    public static final String openTeamListV21 = "v2.1/getopenteamlist";

    public static final String resendEmailValidation = "auth/resendemailvalidation";
    public static final String resendEmailValidationV21 = "auth/v2.1/resendemailvalidation";
    public static final String loginRecovery = "auth/loginrecovery";
    public static final String setOrganizationToGoalV21 = "v2.1/setorganizationtogoal";
    public static final String getOrganizationsV21 = "v2.1/getorganizations";
    public static final String searchOrganizationV21 = "v2.1/searchorganization";
    public static final String challengeParticipantDetailsV21 = "v2.1/challengeparticipantdetails";
    public static final String challengeLeaderboardV21 = "v2.1/challengeleaderboard";
    public static final String miniLeaderboardV21 = "v2.1/minileaderboard";
    /**
     * The path ends in dashboardv2 under the v2.1/ prefix, so the request goes to
     * v2.1/dashboardv2.
     */
    public static final String dashboardV21 = "v2.1/dashboardv2";
    public static final String challengesV21 = "v2.1/challenges";
    /**
     * The capital S in chatSettings is kept in the request path exactly as written.
     */
    public static final String updateParticipantsChatSettings = "updateparticipantschatSettings";
    public static final String addFavourite = "addfavourite";
    public static final String deleteFavourite = "deletefavourite";
    public static final String getFavouriteOrganizationsV21 = "v2.1/getfavouriteorganizations";
    /**
     * The constant is named for a version check, but the route it sends is forceupdate.
     */
    public static final String isAppVersionAllowed = "forceupdate";

    // Add card api
    public static final String addCard = "addcard";
    /**
     * Like addCard, these card and invitation routes carry no version prefix.
     */
    public static final String getCard = "getcard";
    public static final String getInvitation = "getinvitation";
    public static final String replaceCard = "replacecard";

    /**
     * Goal details come only in v2.1/ form here, beside the separate v2.1/getgoal route.
     */
    public static final String goalDetailsV21 = "v2.1/goaldetails";

    /**
     * The update and get log-activity routes form a pair under v2.1/.
     */
    public static final String updateLogActivityV21 = "v2.1/updatelogactivity";
    public static final String getLogActivityV21 = "v2.1/getlogactivity";
}
