/*
 * Holds shared constant values in one place: string literals, integer codes, two long values built
 * from time factors, several integer lists, nested groups of more constants, and a small enum that
 * pairs two modes with int values. No logic runs here beyond static initialisation and the enum
 * accessor. Loading this class reads three lists from AppConstants, so that class is initialised
 * first. Many values repeat under several names, and several differ only in letter case.
 * String.equals is case-sensitive, so two names with the same value reach the same entry, while
 * names that differ only in case never do. Some fields are not final and can be reassigned at
 * runtime.
 */
package com.talrevo.alvaren.utils;

import java.util.List;

/**
 * Both names are IDE inspection ids rather than javac lint categories. javac ignores warning names
 * it does not recognise, so the annotation only silences editor hints, such as the suggestion to
 * make the non-final fields below final.
 */
@SuppressWarnings({"CanBeFinal", "SpellCheckingInspection"})
public class BundleKeys {
    // The value is all lower case, while Message further down holds the capitalised form.
    // String.equals is case-sensitive, so these are separate keys, and a value stored under one is
    // not found under the other.
    public static final String MessageText = "message";
    // Assignment copies the reference, not the list, so this name and
    // AppConstants.BADGE_NOTIFICATION_IDS denote one object, and a change made through either is
    // seen through both. The right-hand side is not a compile-time constant, so initialising
    // BundleKeys first runs AppConstants' static initialisation.
    public static final List<Integer> badgeNotificationIds = AppConstants.BADGE_NOTIFICATION_IDS;
    // Shares its list object with AppConstants in the same way as the badge list above; no copy is
    // taken.
    public static final List<Integer> partialGoalNotificationIds = AppConstants.PARTIAL_GOAL_NOTIFICATION_IDS;
    // Third list bound the same way. The three AppConstants reads run in declaration order during
    // BundleKeys' static initialisation.
    public static final List<Integer> applauseNotificationIds = AppConstants.APPLAUSE_NOTIFICATION_IDS;
    public static final String NotificationTypeId = "NotificationTypeId";
    public static final String Manufacturer = "Manufacturer";
    // Matches RedirectKeys.GoalAchieved_ShowCharities exactly, and CardError_ReplaceCard and
    // UserFeedback match their RedirectKeys twins too, so a string compared against either name of
    // a pair gives the same result.
    public static final String GoalAchieved_ShowCharities = "GoalAchieved-ShowCharities";
    public static final String DatesSetSHealth = "datesSetSHealth";
    public static final String MarathonTypeId = "marathonTypeId";
    public static final String DataBgService = "DataBgService";
    // The only negative int in this class, so it never equals any other int constant declared
    // here, including those in the nested classes.
    public static final int NegativeSentinelCode = -999;
    // Not final, so it is not a compile-time constant. It cannot be a switch case label, readers
    // fetch it at runtime, and an assignment anywhere changes the key seen by every later reader.
    // ToDate, IsFirstInstallation and the other non-final fields follow the same rule.
    public static String FromDate = "FromDate";
    public static final int Code412 = 412;
    public static final String NotificationCategory = "NotificationCategory";
    public static final String AppVersion = "AppVersion";
    public static final String CardError_ReplaceCard = "CardError-ReplaceCard";
    public static final int Code109 = 109;
    public static final String ManualChallengeMarathon = "manualChallengeMarathon";
    public static final String IsDataAvailable = "IsDataAvailable";
    public static final String LogActivitySuccess = "logActivitySuccess";
    public static String ToDate = "ToDate";
    public static final String GameId = "GameId";
    public static final String NotificationCategoryOther = "NotificationCategoryOther";
    public static final String DeviceDetails = "DeviceDetails";
    public static final String UserFeedback = "UserFeedback";
    public static final int Code100 = 100;
    public static final String MarathonTypeSize = "marathonTypeSize";
    public static final String AlreadyJoined = "AlreadyJoined";
    public static final String FirebaseTokenSync = "firebaseTokenSync";
    // The value is entirely lower case, so a lookup written with capitals, such as
    // isFirstInstallation, will not match it.
    public static String IsFirstInstallation = "isfirstinstallation";
    public static final String Game = "Game";
    public static final String NotificationId = "NotificationId";
    public static final String FromWhichFragment = "fromWhichFragment";
    public static final String UserProfile = "UserProfile";
    public static final String Route = "route";
    public static final String HomeFragment = "homefragment";
    // The value has a capital E after "SH" that the field name does not show, so code typing this
    // key by hand must copy the value exactly.
    public static final String LastSHealthDataReport = "lastSHEalthDataReport";
    public static final String Status = "Status";
    public static final String ProcessResponseDashboard = "PROCESS_RESPONSE_DASHBOARD";
    public static final String Setting = "Setting";
    public static final String PopupNotificationId = "PopupNotificationId";
    public static final String DonationsResponse = "donationsResponse";
    public static final String ForceUpdate = "ForceUpdate";
    public static final String Body = "body";
    public static final String GoalsList = "GoalsList";
    public static final String AutoLogin = "autoLogin";
    public static final String Target = "Target";
    public static final String PopupDialogue = "POPUP_DIALOGUE";
    public static final String Activity = "activity";
    public static final String NotificationFragment = "notification_fragment";
    public static final String NotificationResponse = "notificationresponse";
    // Holds the same text as RedirectKeys.SpreadTheWordLink, so a comparison against either
    // constant gives the same result.
    public static final String SpreadTheWord = "Spreadtheword";
    public static final String DatesSet = "datesSet";
    public static final String Card_Details = "Card_Details";
    public static final String AutoLoginId = "autoLoginId";
    // Equal to ValueOneAlt and RedirectKeys.Code1. All three are the int 1 and are interchangeable
    // in comparisons, though only one of them may label a case in any single switch.
    public static final int ValueOne = 1;
    public static final String LastAppForegroundDate = "LastAppForegroundDate";
    // Holds "Activity" with a capital A, while the field named Activity above holds the lower-case
    // form. Field names and value casing do not line up, so choose by value.
    public static final String ActivityName = "Activity";
    public static final String IsLimitUpdatedManually = "IsLimitUpdatedManually";
    public static final String GoalsConfig = "goalsConfig";
    public static final String GoalDetails_MakeItPublic = "GoalDetails-MakeItPublic";
    public static final String GoalsCount = "goalsCount";
    public static final String IsFavouriteExist = "IsFavouriteExist";
    public static final String IsTeamOn = "isTeamOn";
    public static final int ValueZero = 0;
    // The value is in capitals and spelled as shown, so any hand-written lookup must match those
    // exact characters rather than the field name.
    public static final String IsChallengeDeepLinkClicked = "ISCHALLANGEDEEPLINKCLICKED";
    public static final String IsGameExisted = "IsGameExisted";
    public static final String DailyLimit = "DailyLimit";
    public static final String NotificationConfig = "notificationConfig";
    public static final String Dashboard_Feed = "Dashboard-Feed";
    public static final String GoalsCountActive = "goalsCountActive";
    public static final String CommonData = "CommonData";
    // Holds "isTeam", which differs only in its first letter from IsTeam further down ("IsTeam").
    // Under case-sensitive matching these are two unrelated keys.
    public static final String IsTeamLower = "isTeam";
    // Bullet point padded with non-breaking spaces
    public static final String BulletPrefix = "   \u2022\u00a0\u00a0\u00a0";
    public static final String ApiIsCalledAt = "ApiIsCalledAt";
    public static final String IsTeamExist = "IsTeamExist";
    public static final String WeeklyLimit = "WeeklyLimit";
    public static final String DonationsConfig = "donationsConfig";
    public static final String OpenAccountLimits = "openAccountLimits";
    // The value has the dotted reverse-domain form of an Android application id. Such ids are
    // compared as exact strings, so it must stay character for character as written.
    // HealthDataPackage and SHealthPackage below have the same form.
    public static final String GoogleFitPackage = "com.google.android.apps.fitness";
    public static final String ListData = "ListData";
    public static final String IsTeam = "IsTeam";
    public static final String IsFromDynamicLink = "isFromDynamicLink";
    public static final String ChallengeLeaderboardFragment = "challengeLeaderboardFragment";
    public static final String PersonDataSources = "PersonDataSources";
    public static final String MonthlyLimit = "MonthlyLimit";
    public static final String SponsersList = "sponsersList";
    public static final int Code5 = 5;
    public static final String HealthDataPackage = "com.google.android.apps.healthdata";
    public static final String AddNewGoal = "addnewgoal";
    public static final String InAppVersionNumberAndroid = "InAppVersionNumberAndroid";
    public static final String AndroidPlatform = "Android";
    public static final String ChallengeLeaderboardTeamFragment = "challengeLeaderboardTeamFragment";
    public static final String Title = "Title";
    public static final String YearlyLimit = "YearlyLimit";
    public static final String SponsersFragment = "sponsersFragment";
    public static final String OpenNotification = "openNotification";
    public static final String SHealthPackage = "com.sec.android.app.shealth";
    public static final String SystemNotification = "System-Notification";
    public static final String IsRatingShown = "isRatingShown";
    // Same text as RedirectKeys.ChallengeHerowallLink. TeamChallengeHeroWall is this value with
    // "Team-" in front, so an endsWith test on this string also matches that key.
    public static final String ChallengeRoute_HeroWall = "Challenge-Herowall";
    public static final String TimeChallengeLeaderboardFragmentFetched = "timechallengeLeaderboardFragmentFetched";
    public static final String Description = "Description";
    public static final String IsProfilePublic = "IsProfilePublic";
    public static final String SponsersConfig = "sponsersConfig";
    public static final String OpenDeviceSources = "openDevicesources";
    // GoogleFitStartSyncInstant is this value with "-Instant" appended, and the SHealth pair
    // follows the same pattern. In those pairs either key can be derived from the other by adding
    // or removing that suffix.
    public static final String GoogleFitStartSync = "GoogleFit-StartSync";
    public static final String TimeGoalDataFetched = "timeGoalDataFetched";
    public static final String IsAutoLogging = "isautologing";
    public static final String TeamChallengeHeroWall = "Team-Challenge-Herowall";
    public static final String TimeChallengeLeaderboardTeamFragmentFetched = "timechallengeLeaderboardTeamFragmentFetched";
    public static final String Name = "Name";
    public static final String FirstName = "FirstName";
    public static final String SearchFragment = "searchFragment";
    public static final String OpenReplaceCard = "openReplaceCard";
    // Unlike the GoogleFit and SHealth pairs, HealthConnectStartSyncInstant does not start with
    // this value, because its prefix is spelled and cased differently. Appending "-Instant" to
    // this string does not produce that key.
    public static final String HealthConnectStartSync = "Healthconnect-StartSync";
    public static final String GoalsProgress = "GoalsProgress";
    public static final String SignUpTime = "signUpTime";
    // Not final, so it is not a constant expression. A case label using it will not compile, and
    // code reading it gets whatever value it holds at that moment.
    public static int Code29 = 29;
    public static final String IsTeamGoalAverage = "IsTeamGoalAverage";
    public static final String IsDeviceConnected = "isDeviceConnected";
    public static final String LastName = "LastName";
    public static final String FrameHeight = "frameHeight";
    public static final int Code6 = 6;
    public static final String SHealthStartSync = "SHealth-StartSync";
    // The field name and value differ (the value has no "Is" prefix), so searching the code by
    // value finds uses that a search by name would miss.
    public static final String IsReloading = "reloading";
    public static final String GoalName = "goalName";
    public static String ProfileResponse = "profileresponse";
    public static String IsEmailValidated = "IsEmailValidated";
    public static final String IsAlreadyConnected = "isAlreadyConnected";
    public static final String Height = "Height";
    public static final int LimitFiveHundred = 500;
    public static final String OpenFeedback = "openFeedback";
    public static final String GoogleFitStartSyncInstant = "GoogleFit-StartSync-Instant";
    public static final String DashboardFetchTime = "DashboardFetchTime";
    public static final String ManageSponsorshipsTag = "manageSponsorshipsTag";
    public static String RegistrationSettingsResponse = "registrationSettingsResponse";
    public static String HandleOriginalRedirection = "handleOriginalRedirection";
    public static final String PersonGameId = "PersonGameId";
    public static final String Weight = "Weight";
    public static final String Raised = "Raised";
    // The value's spelling differs from the field name, so any entry is keyed by the value, not
    // the name.
    public static final String IsTutorialShown = "isTutorilShown";
    public static final String HealthConnectStartSyncInstant = "HEATHCONNECT-StartSync-Instant";
    public static final String ThrowNotification = "throwNotification";
    public static final String CommunicationsTag = "communicationsTag";
    public static String MarathonDataList = "marathon_data_list";
    // Holds "userid" in lower case, while UserId and ChatKeys.UserId hold "UserId", so this is a
    // distinct key under String.equals.
    public static final String UserIdLower = "userid";
    // Same text as PersonGameId above and PersonGameIdKey below. The three names denote one key,
    // so a value written under any of them is read back under the others.
    public static final String PersonGameIdAlt = "PersonGameId";
    public static final String DateOfBirth = "DateOfBirth";
    public static final String FromSettingsDialogue = "FromSettingsDialogue";
    public static final String FeedId = "FeedId";
    public static final String SHealthStartSyncInstant = "SHealth-StartSync-Instant";
    public static final int Code49 = 49;
    public static final String LogActivity = "logactivity";
    // Non-final int equal to FourValue. FourValue can be a switch case label but this field
    // cannot, since only constant expressions are allowed there.
    public static int Code4 = 4;
    public static final String UserId = "UserId";
    public static final String PersonGameIdKey = "PersonGameId";
    public static final String Unit = "Unit";
    public static final int Code52 = 52;
    public static final int Code7 = 7;
    public static final String ChallengeLower = "challenge";
    public static final String Amount = "amount";
    public static final String ChallengeCalendarRoute = "challenge-calendar";
    public static final String TeamListFragment = "TeamListFragment";
    public static final String SocialNotificationsLastPull = "socialNotificationsLastPull";
    public static final String ParameterIds = "ParameterIds";
    public static final String Gender = "Gender";
    public static final String FromProfile = "fromProfile";
    public static final int Code8 = 8;
    public static final String ChallengeNew = "challengeNew";
    public static final String DonationsFragment = "DonationsFragment";
    public static final String SuppressAppKill = "suppressAppKill";
    public static final String UserTeamListFragment = "UserTeamListFragment";
    // The value has a lower-case o in "of", unlike the field name, so exact matching needs the
    // value as written.
    public static final String NumberOfDays = "NumberofDays";
    public static final String ParameterId = "ParameterId";
    public static final String Photo = "Photo";
    public static final String LastFetchedLastBoard = "lastFetchedlastboard";
    public static final int Code9 = 9;
    public static final String CharitiesYouSupport = "charitiesYouSupport";
    public static final String AllDonationsFragment = "allDonationsFragment";
    public static final String LastDeviceVersionUpdate = "lastDeviceVersionUpdate";
    public static final String JoinTeamListFragment = "JoinTeamListFragment";
    public static final String RewardFrequency = "RewardFrequency";
    public static final String Url = "URL";
    public static final String Location = "Location";
    public static final String SearchTerm = "SearchTerm";
    public static final int Code10 = 10;
    public static final String ChallengesParticipantsDetails = "challengesParticipantsDetails";
    public static final String OneTime = "Onetime";
    public static final String LastFitServiceHit = "lastFitServiceHit";
    public static final String TeamsLastFetchTime = "teamsLastFetchTime";
    public static final String Reward = "Reward";
    public static final String Rank = "Rank";
    public static final String TimeZone = "TimeZone";
    public static final String UserNameLower = "username";
    public static final String InviteLink = "inviteLink";
    public static final String ChallengesTeamParticipantsDetails = "challengesTeamParticipantsDetails";
    // Same int as Code19Alt further down. Both are compile-time constants, but they cannot both
    // label cases in one switch, because duplicate case labels do not compile.
    public static final int Code19 = 19;
    public static final String LastSHealthServiceHit = "lastSHealthServiceHit";
    public static final String TeamId = "TeamId";
    public static final String StartDate = "StartDate";
    public static final String CalendarChallengeRoute = "CalendarChallengeRoute";
    // LimitAlt holds the same "limit" text, so both names refer to a single key.
    public static final String Limit = "limit";
    public static final String ShouldFetchDashboard = "shouldfetchdashboard";
    public static final String DynamicLink = "DynamicLink";
    public static final String CharitiesDetail = "charitiesDetail";
    // Equal to Code9 and NineValueBis. As with the other repeated ints, only one of them may label
    // a case in any single switch.
    public static final int NineValue = 9;
    public static final String IsFromChallengeList = "isFromChallengeList";
    public static final String TeamIdPro = "TeamIdPro";
    public static final String EndDate = "EndDate";
    public static final String IsGamePublic = "IsGamePublic";
    public static final String LimitAlt = "limit";
    // The value is shortened differently from the field name, and ShouldRefreshGoalList uses the
    // same shortened stem, so matching against either must use the values as written.
    public static final String ShouldRefreshDashboard = "shouldrefchdashboard";
    public static final String ChallengeFullDynamicLink = "ChallengeFullDynamicLink";
    public static final String ChallendeResponse = "challendeResponse";
    public static final int FourValue = 4;
    public static final String TeamSelectionFragment = "teamSelectionFragment";
    public static final String SelectedDate = "selected_date";
    public static final String TypeId = "TypeId";
    public static final String OrganizationId = "OrganizationId";
    // OffsetAlt holds the same text, so both names address one key.
    public static final String Offset = "offset";
    public static final String ShouldRefreshGoalList = "shouldrefchgoallist";
    public static final String DeviceRegistrationToken = "DeviceRegistrationToken";
    public static final String DynamicLinkId = "DynamicLinkId";
    public static final String TeamGoalListFragment = "teamGoalListFragment";
    public static final String IsTeamChallenge = "IsTeamChallenge";
    public static final String TeamDetailsFragment = "teamDetailsFragment";
    public static final String Marathon = "Marathon";
    public static final String Id = "Id";
    public static final String OffsetAlt = "offset";
    public static final String ShouldFetchProfile = "shouldfetchprofile";
    public static final String DeviceNumber = "DeviceNumber";
    public static final String StopFitService = "StopFitService";
    public static final String TeamUserId = "TeamUserId";
    public static final String Profile = "Profile";
    public static final String Members = "members";
    public static final String Longitude = "Longitude";
    public static final String IsHideDonations = "IsHideDonations";
    public static final String RewardAmount = "RewardAmount";
    public static final String IsGoalUpdates = "isgoalupdates";
    public static final String ShouldFetchNotification = "shouldfetchnotification";
    public static final String Action = "Action";
    public static final String CanEdit = "CanEdit";
    public static final String IsFromCreateTeam = "isFromCreateTeam";
    public static final String FAQAndSupport_quickmenu = "FaqAndSupport_quickmenu";
    public static final String TeamInfoTitle = "teamInfoTitle";
    public static final String UserEntry = "UserEntry";
    public static final String Position = "Position";
    public static final String Dashboard = "Dashboard";
    public static final int Code99 = 99;
    // Repeats NotificationResponse's value exactly, so either name reaches the same entry.
    public static final String NotificationResponseAlt = "notificationresponse";
    public static final String SaveUuid = "saveuuid";
    public static final String GameMessage = "Gamemessage";
    public static final String TeamGoals = "TeamGoals";
    public static final String Faq = "Faq";
    public static final String TeamDefaultDescription = "teamDefaultDescription";
    public static final String Latitude = "Latitude";
    public static final String Authorization = "Authorization";
    public static final String Goals = "Goals";
    public static final int Code69 = 69;
    public static final int Code23 = 23;
    public static final String DefaultActionInd = "DefaultActionInd";
    public static final String CanEditCharity = "CanEditCharity";
    public static final String InviteTeamMember = "InviteTeamMember";
    public static final String Quick_menu = "Quick_menu";
    public static final String TeamInfoDescription = "teamInfoDescription";
    public static final String City = "City";
    public static final String IsEmailVerified = "isEmailVerified";
    public static final String FromNotNow = "FromNotNow";
    public static final int Code89 = 89;
    public static final String TincupRewardArray = "tincupRewardArray";
    // The exclamation mark is part of the value, so comparing against "Oops" without it fails.
    public static final String Oops = "Oops!";
    public static final String AchieveByOneActivity = "AchieveByOneActivity";
    public static final String TeamInvitationStatus = "teamInviteStatus";
    public static final String Team = "Team";
    public static final String CreateTeamFragment = "createTeamFragment";
    public static final String State = "State";
    public static final String IsNewUser = "isNewUser";
    public static final String FragmentHeight = "fragmentHeight";
    public static final int Code90 = 90;
    public static final String RewardAmounts = "RewardAmounts";
    // The two \n escapes put a blank line between the sentences wherever the text is rendered with
    // its line breaks.
    public static final String GoalNotFoundMessage = "Sorry, we couldn't find the goal you're trying to access.\n\nIf you think this is an error, please send us feedback.";
    public static final String TeamIdAlt = "TeamId";
    public static final String TeamMember = "teamMember";
    public static final String Parameter = "Parameter";
    public static final int Code13 = 13;
    public static final String MarathonDateString = "MarathonDateString";
    public static final String NewFlowAutoLogin = "NewFlowAutologin";
    public static final String GameDetails = "GameDetails";
    public static final String FromGoalsList = "FromGoalsList";
    public static final String RewardObject = "rewardObject";
    public static final String InternetConnectionMessage = "Please check your internet connection and try again.";
    public static final String CanEditFrequency = "CanEditFrequency";
    public static final String TeamMemberList = "teamMemberList";
    public static final String IsHidden = "IsHidden";
    public static final String IsNewTeam = "isNewTeam";
    public static final String GoalDetailsResponse = "GoalDetailsResponse";
    public static final String IsUserExisted = "IsUserExisted";
    public static final String IsDashboardReached = "isDashBoardReached";
    public static final String ProfileDetails = "profileDetails";
    public static final String Start = "Start";
    public static final String IsInApp = "isInApp";
    public static final String TimeZoneApi = "timeZoneApi";
    public static final String TeamMemberListDetails = "teamMemberListDetails";
    // Same int 19 as Code19; the same switch-label limit applies.
    public static final int Code19Alt = 19;
    public static final String TeamLower = "team";
    public static final String From = "from";
    public static final String IsSearchGoalsSet = "isSearchGoalsSet";
    public static final String AddedFavouriteOrganizationsFragment = "AddedFavouriteOrginzationsFragment";
    public static final String PersonDataSourceId = "PersonDataSourceId";
    public static final String Finish = "Finish";
    public static final String OpenProfilePublic = "openProfilePublic";
    public static final String IsWithSso = "is_with_sso";
    public static final String TeamMemberId = "TeamMemberId";
    public static final String IsHiddenAlt = "IsHidden";
    public static final String FromTeamsJoin = "fromTeamsJoin";
    public static final String GoalDetailsNewFragment = "GoalDetailsNewFragment";
    // Has no trailing space. Building the usual "Bearer <token>" form of an HTTP Authorization
    // header value from it needs a space added between the two parts.
    public static final String Bearer = "Bearer";
    public static final String CharitiesFragment = "CharitiesFragment";
    public static final String PersonDeviceId = "PersonDeviceId";
    public static final int ValueOneAlt = 1;
    public static final String AutoRefresh = "autorefresh";
    public static final String SponsorProfile = "sponsorProfile";
    public static final String TeamInvitation = "teaminvitation";
    public static final String Selected = "Selected";
    public static final String TeamsListRefresh = "teamsListRefresh";
    public static final String DetailData = "DetailData";
    public static final String Welcome = "Welcome";
    public static final String Goal = "Goal";
    public static final String IsReplace = "IsReplace";
    public static final String NotificationType = "NotificationType";
    public static final int Code150 = 150;
    // Same text as DynamicLink, so both names address one key. SearchTermAlt, TeamIdAlt,
    // IsHiddenAlt and DeviceRegistrationTokenAlt repeat their partners in the same way.
    public static final String DynamicLinkAlt = "DynamicLink";
    public static final String TeamInvitationId = "teamInvitationId";
    public static final String Value = "Value";
    public static final String SearchTermAlt = "SearchTerm";
    public static final String Daily = "Daily";
    public static final String SearchList = "searchList";
    public static final String Info = "Info";
    public static final String FromDeviceSources = "fromDeviceSources";
    public static final String Actions = "Actions";
    public static final String TweetSuccess = "tweetSuccess";
    public static final String ChallengeDynamicLink = "Challenge-DynamicLink";
    public static final String TeamInvitationResponse = "teamInvitationResponse";
    public static final String AlvarenTag = "AlvarenTag";
    // Lower-case t. SocialNotificationKeys declares a TeamDetails field with a capital T, so the
    // value of this name depends on which class it is resolved in.
    public static final String TeamDetails = "teamDetails";
    public static final String Weekly = "Weekly";
    public static final String IsFbUser = "is_Fb_User";
    public static final String Card = "Card";
    public static final int Code39 = 39;
    public static final String Navigation = "Navigation";
    public static final String TweetFail = "tweetFail";
    public static final String ChallengeRoute_LeaderBoard = "Challenge-Leaderboard";
    public static final String InvitationId = "InvitationId";
    public static final String IsShowDeviceSource = "isShowDeviceSource";
    public static final String IsFragmentOpenedFirstTime = "key_isFragmentOpenedFirstTime";
    public static final String Monthly = "Monthly";
    public static final String Date = "Date";
    public static final String StripeToken = "StripeToken";
    public static final String ChooseMarathonActivity = "ChooseMarathonActivity";
    public static final String Type = "Type";
    public static final String FitEmail = "fitEmail";
    public static final String TeamParticipantLeaderboard = "Team-Participant-Leaderboard";
    public static final String InvitationData = "InvitationData";
    public static final String LastTutorialPosition = "lastTutorialPosition";
    public static final int Code30 = 30;
    public static final String FromTeam = "FromTeam";
    public static final String ChallengeDetails = "ChallengeDetails";
    public static final String SaveDashboardData = "SaveDashBoardData";
    public static final String MarathonObject = "MarathonObject";
    public static final String OpenCharities = "openCharities";
    // HeightWeightLastFetchMillisSHealth is this exact value with "SHealth" appended, as are the
    // SHealth variants of ActivitiesLastFetchMillis and FitFirstInstallMillis, so the two keys of
    // each pair differ only by that suffix.
    public static final String HeightWeightLastFetchMillis = "heightWeighhtLastFetchMillis";
    public static final String GeneralMessage = "GeneralMessage";
    public static final String CheckApp = "checkapp";
    public static final String ExceptionName = "Exception";
    public static String InviteStatus = "inviteStatus";
    public static final String TeamDetailShow = "teamDetailShow";
    // Lower-case "data", which is distinct under case-sensitive matching from Data ("Data")
    // further down.
    public static final String DataLower = "data";
    public static final String SaveAchievementsData = "SaveAchievementsData";
    public static final String Definition = "Definition";
    public static final String OpenAddCard = "openAddCard";
    public static final String ActivitiesLastFetchMillis = "activitesLastFetchMillis";
    public static final String ChallengeId = "ChallengeId";
    public static final String Sponsorship = "sponsorship";
    public static final String Challenges = "Challenges";
    public static String CountInvite = "countinvite";
    public static final String AchieveWithOneActivity = "AchieveWithOneActivity";
    public static final String Data = "Data";
    public static final String SaveLeaderBoard = "SaveLeaderBoard";
    public static final String GoalListResponse = "Goal_list_response";
    public static final String OpenInviteSponsor = "openInviteSponsor";
    public static final String TotalStepsLastFetchMillis = "totalStepsLastFetchMillis";
    public static final String IsWhiteListShown = "isWhiteListShown";
    public static final int Code28 = 28;
    // The value does not follow the field name, so search by the value "ChallengesList" to find
    // its uses.
    public static final String ChallengeParamsList = "ChallengesList";
    public static String InviteType = "inviteType";
    public static final String AdminUserId = "AdminUserId";
    public static final String Token = "token";
    public static final String ReplaceCardFragment = "ReplaceCardFragment";
    public static final String EditGoal = "editGoal";
    // Same text as RedirectKeys.NewUser_AddGoal. No_Device_ShowDeviceSources,
    // NewUser_GoalAchieved_ShowCharities, NoCreditCard_AddCard and DeviceError_ShowDeviceSources
    // also match their RedirectKeys twins character for character.
    public static final String NewUser_AddGoal = "NewUser-AddGoal";
    public static final String SessionsLastFetchMillis = "sessionsLastFetchMillis";
    public static final String WhitelistMessage = "WhitelistMessage";
    public static final String IsRefreshTeamGoals = "isRefreshTeamGoals";
    public static final String DatesSetMoveMin = "DatesSetMoveMin";
    public static String GoalData = "goaldata";
    public static final String DeviceSource = "DeviceSource";
    public static final String Quote = "Quote";
    public static final String FromReplaceCard = "fromReplaceCard";
    public static final int Code51 = 51;
    public static final String No_Device_ShowDeviceSources = "NoDevice-ShowDeviceSources";
    public static final String FitFirstInstallMillis = "fitFirstInstallMillis";
    public static final String IsEdit = "isEdit";
    public static final String ChallengeListFragment = "challengeListFragment";
    public static final String Redirect = "redirect";
    public static String FlagDashboard = "flagdashboard";
    public static final String FromGoalSettings = "FromGoalSettings";
    public static final String Email = "Email";
    public static final String ConnectDeviceUrl = "connectDeviceURL";
    public static final String WebUrl = "weburl";
    public static final String NewUser_GoalAchieved_ShowCharities = "NewUser-GoalAchieved-ShowCharities";
    public static final String SessionsSet = "sessionsSet";
    public static final String EditProfile = "EditProfile";
    public static final String ChallengeInfo = "ChallengeInfo";
    public static final int NineValueBis = 9;
    public static String IsGoalListFetched = "isgoallistfetched";
    public static final String InviteMessage = "INVITEMESSAGE";
    public static final String ResendTime = "resendtime";
    public static final String Donation = "Donation";
    public static final String KeyType = "keytype";
    public static final String NoCreditCard_AddCard = "NoCreditCard-AddCard";
    public static final String IsGoogleFitLogin = "isGoogleFitLogin";
    public static final String ApplyToGoals = "ApplyToGoals";
    // Holds "Challenge" with a capital C, while ChallengeLower holds the lower-case form and is a
    // different key.
    public static final String ChallengeName = "Challenge";
    public static final String LastAppForegroundMillis = "lastAppForegroundMillis";
    public static String IsDashboardFetched = "isdashboardfetched";
    public static final String TeamDetailsInvitation = "teamDetailsInvitation";
    public static final int Code422 = 422;
    public static final String Code = "Code";
    public static final String Message = "Message";
    public static final String InviteASponsor = "InviteASponsor";
    public static final String IsHealthConnectLogin = "isHealthConnectLogin";
    public static final String WhiteListTitle = "whiteListTitle";
    public static final String FromChallengeList = "fromChallengeList";
    public static final String ShowSyncMessage = "isShowSyncMessage";
    public static String GoalDetailsAutoRefresh = "goaldetailsautorefresh";
    public static final String MyRecord = "MyRecord";
    public static final int Code406 = 406;
    public static final String DataSourceId = "DataSourceId";
    public static final String SupportContact = "SupportContact";
    public static final String AccountLimits = "AccountLimits";
    public static final String HeightWeightLastFetchMillisSHealth = "heightWeighhtLastFetchMillisSHealth";
    public static final String Enable = "enable";
    public static final String ChallengeIcon = "ChallengeIcon";
    public static final String LastAppForeground3Hours = "lastAppForeground3Hours";
    // Non-final sentence text. Reassigning it at runtime changes what every later reader gets.
    public static String UnableToAccessDashboard = "Unable to access the dashboard.";
    public static final String JoinTeamDialog = "JoinTeamDialog";
    public static final String Errors = "errors";
    public static final String DeviceId = "DeviceId";
    public static final String Uuid = "UUID";
    public static final String Notifications = "Notifications";
    public static final String ActivitiesLastFetchMillisSHealth = "activitesLastFetchMillisSHealth";
    public static final String AnalyticsType = "AnalyticsType";
    public static final String Icon = "Icon";
    public static final int Code14 = 14;
    // Starts equal to GoalsProgress but is not final, so the two stay equal only as long as
    // nothing assigns this field. ProfileAlt, HomeFragmentAlt and GoalsListAlt relate to Profile,
    // HomeFragment and GoalsList the same way.
    public static String GoalsProgressAlt = "GoalsProgress";
    public static final String IsWelcomeMessageShowed = "iswelcomemessageshowed";
    public static final String UserName = "UserName";
    public static final String DeviceTypeId = "DeviceTypeId";
    public static final String Model = "Model";
    public static final String DeviceError_ShowDeviceSources = "DeviceError-ShowDeviceSources";
    public static final String FitFirstInstallMillisSHealth = "fitFirstInstallMillisSHealth";
    // Ends in "SHEalth" with a capital E, unlike the "SHealth" suffix on the fetch-time keys
    // above, as does WeightLastFetchMillisSHEalth. Building these keys by appending one fixed
    // suffix gives the wrong text for one group or the other.
    public static final String HeightLastFetchMillisSHEalth = "heightLastFetchMillisSHEalth";
    public static final String LastGoogleFitDataReport = "lastGoogleFitDataReport";
    public static final String AddDeviceLastShownDashboard = "addDeviceLastShownDashboard";
    public static String ProfileAlt = "Profile";
    public static final String DeviceRegistrationTokenAlt = "DeviceRegistrationToken";
    public static final String UserNotificationId = "UserNotificationId";
    public static final String Platform = "Platform";
    public static final String GoalDetails = "GoalDetails";
    public static final String SessionsSetSHealth = "sessionsSetSHealth";
    public static final String WeightLastFetchMillisSHEalth = "weightLastFetchMillisSHEalth";
    // The product is computed in int and then widened to long: 3 × 60 × 60 × 1000 = 10,800,000,
    // well inside the int range.
    public static final long ThreeHoursMillis = 3 * 60 * 60 * 1000;
    public static final String FirstDashboardReachTime = "firstDashboardReachTime";
    public static String HomeFragmentAlt = "homefragment";
    public static final String SocialType = "SocialType";
    public static final String IsNotificationSearchBarShown = "isNotificationSearchBarShown";
    public static final String OSVersion = "OSVersion";
    public static final String Leaderboard = "Leaderboard";
    public static final String IsLoginSHealth = "isLoginSHealth";
    public static final String IsShouldShowTutorial = "isShouldShowTutorial";
    // Also computed in int before widening: 7 × 24 × 60 × 60 × 1000 = 604,800,000, below the int
    // maximum of 2,147,483,647. A span of 25 days or more written the same way would overflow
    // before widening, since 25 days is 2,160,000,000. Longer spans therefore need one long
    // operand, such as 1000L.
    public static final long OneWeekMillis = 7 * 24 * 60 * 60 * 1000;
    public static final String AddDeviceDashboardShownCount = "addDeviceDashboardShownCount";
    public static String GoalsListAlt = "GoalsList";
    // List.of gives an unmodifiable list. Add or remove throws UnsupportedOperationException, and
    // contains(null) throws NullPointerException instead of returning false, so a null code must
    // be checked before lookup. An int argument is autoboxed, so contains(1090) is true here and
    // contains(1065) is false.
    public static final List<Integer> ErrorCodeListA = List.of(1059, 1089, 1090, 1091, 1092, 1093, 1094,
            1095, 1096);
    // No code appears in more than one of ErrorCodeListA, B and C, so any code matches at most one
    // of the three; 1065 is found only here.
    public static final List<Integer> ErrorCodeListB = List.of(1065, 1072);
    // Follows the same List.of rules as ErrorCodeListA: it is unmodifiable, and contains(null)
    // throws.
    public static final List<Integer> ErrorCodeListC = List.of(1057, 1058);

    // A static nested class, so its constant is read as
    // BundleKeys.CompanySettingKeys.CompanySettingName with no BundleKeys instance, and the class
    // itself can be instantiated on its own.
    public static class CompanySettingKeys {
        public static final String CompanySettingName = "CompanySetting";
    }

    // Static nested group like CompanySettingKeys; reading either of its fields needs no instance
    // of any class.
    public static class LogTypeKeys {
        public static final int Code56 = 56;
        public static final String LogTypeId = "LogTypeId";
    }

    // An inner (non-static) class. Its fields are still readable as
    // BundleKeys.ChatKeys.ChatGroupId because they are static constants, but creating a ChatKeys
    // object needs an enclosing BundleKeys instance. Before Java 16 an inner class may declare
    // only static fields that are compile-time constants, so a static List here would need Java 16
    // or later.
    public class ChatKeys {
        public static final String ChatGroupId = "ChatGroupId";
        /**
         * Inside ChatKeys this simple name refers to this field, shadowing BundleKeys.UserId. Both
         * hold "UserId", so the value is the same either way.
         */
        public static final String UserId = "UserId";
        public static final String ChatServiceProvider = "ChatServiceProvider";
    }

    public class ChatInitiatedKeys {
        public static final String ChatInitiated = "ChatInitiated";
    }

    public class BeldeTroKeys {
        public static final String BeldeTroName = "BeldeTro";
        public static final String LastChallengeChat = "lastChallengeChat";
    }

    // Equals the outer Code90, so both names give the int 90.
    public class NumericCodeKeys {
        public static final int Code90 = 90;
    }

    // Another inner class of constants; the inner-class rules noted on ChatKeys apply to it and to
    // the groups after it.
    public class NotificationKeys {
        /**
         * These codes are Strings, not ints. Integer.valueOf(89).equals(NotificationKeys.Code89)
         * is false, so comparing with the outer int Code89 needs a conversion such as
         * String.valueOf first.
         */
        public static final String Code85 = "85";
        public static final String Code86 = "86";
        public static final String Code88 = "88";
        public static final String Code87 = "87";
        public static final String Code89 = "89";
        public static final String TypeDonation = "Notifications-Type-Donation";
        public static final String TypeGoal = "Notifications-Type-Goal";
        public static final String TypeSocial = "Notifications-Type-Social";
        public static final String TypeSponsorship = "Notifications-Type-Sponsorship";
        public static final String TypeSystem = "Notifications-Type-System";
        public static final String DateToday = "Notifications-Date-Today";
        public static final String DateYesterday = "Notifications-Date-Yesterday";
        /**
         * The plus sign is a literal character of the value, not a space, so matching needs the
         * plus. DateThisMonth below is written the same way.
         */
        public static final String DateThisWeek = "Notifications-Date-This+Week";
        public static final String DateThisMonth = "Notifications-Date-This+Month";
        public static final String SourceSelf = "Notifications-Source-Self";
        public static final String SourceSponsor = "Notifications-Source-Sponsor";
        public static final String Today = "Today";
        /**
         * The value has a capital D in the middle, so an exact comparison must use that casing.
         */
        public static final String Yesterday = "YesterDay";
        public static final String ThisWeek = "ThisWeek";
        public static final String ThisMonth = "ThisMonth";
        public static final String Self = "Self";
        public static final String Sponsor = "Sponsor";
    }

    public class SocialNotificationKeys {
        public static final String SocializeNotifications = "SocializeNotifications";
        /**
         * Equal to the outer UserNotificationId, while UserNotificationIdLower below is its
         * lower-case form and a different key under String.equals.
         */
        public static final String UserNotificationIdKey = "UserNotificationId";
        public static final String NotificationBy = "NotificationBy";
        public static final String GoalDetails = "GoalDetails";
        public static final String Leaderboard = "Leaderboard";
        public static final String Notifications = "Notifications";
        public static final String TeamMemberListing = "TeamMemberListing";
        /**
         * Shadows the outer TeamDetails. Inside this class the simple name gives "TeamDetails",
         * while BundleKeys.TeamDetails gives "teamDetails".
         */
        public static final String TeamDetails = "TeamDetails";
        public static final String UserNotificationIdLower = "usernotificationid";
    }

    // Codes kept as numeric-looking strings, so they compare by String.equals with other strings,
    // not by int equality.
    public class NotificationCodeKeys {
        public static final String Code34 = "34";
        public static final String Code35 = "35";
        public static final String Code36 = "36";
    }

    // Many of these values repeat outer-class constants exactly, such as UserProfileLink and
    // UserProfile or ForceUpdateLink and ForceUpdate, so a string matched against either name
    // gives the same result.
    public class RedirectKeys {
        public static final String UserProfileLink = "UserProfile";
        public static final String SpreadTheWordLink = "Spreadtheword";
        public static final String ForceUpdateLink = "ForceUpdate";
        public static final String GoalDetailsMakeItPublicLink = "GoalDetails-MakeItPublic";
        public static final String DashboardFeedLink = "Dashboard-Feed";
        public static final String ChallengeDynamicLinkLink = "Challenge-DynamicLink";
        /**
         * DeepLink_One and DeepLink_Two are distinct strings made of the same words in opposite
         * order, so a check meant to accept both must test each.
         */
        public static final String DeepLink_One = "AcceptChallenge";
        public static final String DeepLink_Two = "ChallengeAccept";
        public static final String ChallengeDetailsLink = "ChallengeDetails";
        public static final String ChallengeLeaderboardLink = "Challenge-Leaderboard";
        public static final String ChallengeHerowallLink = "Challenge-Herowall";
        public static final String TeamParticipantLeaderboardLink = "Team-Participant-Leaderboard";
        public static final String DashboardPushNotification = "Dashboard-Push-Notification";
        public static final String InAppBrowser = "InApp-Browser";
        /**
         * Shadows the outer LogActivity. Here the simple name gives "LogActivity", while
         * BundleKeys.LogActivity is "logactivity", a different key under case-sensitive matching.
         */
        public static final String LogActivity = "LogActivity";
        public static final String FromRedirect = "FromRedirect";
        public static final String Dashboard = "Dashboard";
        /**
         * Int constants inside a class of mostly strings; Code1 equals ValueOne in the outer
         * class.
         */
        public static final int Code1 = 1;
        public static final int Code1001 = 1001;
        public static final int Code1002 = 1002;
        public static final int Code1003 = 1003;
        public static final String GoalDetail = "GoalDetail";
        public static final String Leaderboard = "Leaderboard";
        /**
         * Differs from Leaderboard above only by the capital B, so a case-sensitive check needs
         * both values to accept either spelling, while equalsIgnoreCase treats them as one.
         */
        public static final String LeaderBoard_alt = "LeaderBoard";
        public static final String SelectCharity = "SelectCharity";
        public static final String TeamMemberListingLink = "TeamMemberListing";
        public static final String TeamDetail = "TeamDetail";
        public static final String NewUser_AddGoal = "NewUser-AddGoal";
        public static final String NoDevice_ShowDeviceSources = "NoDevice-ShowDeviceSources";
        public static final String AddDevice = "AddDevice";
        public static final String DeviceSourcesList = "DeviceSourcesList";
        public static final String NewUser_GoalAchieved_ShowCharities = "NewUser-GoalAchieved-ShowCharities";
        public static final String NoCreditCard_AddCard = "NoCreditCard-AddCard";
        public static final String InviteASponsor = "InviteASponsor";
        public static final String AccountLimits = "AccountLimits";
        public static final String Notifications = "Notifications";
        public static final String DeviceError_ShowDeviceSources = "DeviceError-ShowDeviceSources";
        public static final String GoalDetails = "GoalDetails";
        public static final String GoalAchieved_ShowCharities = "GoalAchieved-ShowCharities";
        public static final String CardError_ReplaceCard = "CardError-ReplaceCard";
        public static final String UserFeedback = "UserFeedback";
    }

    public class DeviceSourceKeys {
        public static final String SelectDevice = "SelectDevice";
        public static final String RedirectTo = "RedirectTo";
        public static final String IsDataSourceExisted = "IsDataSourceExisted";
    }

    public class ChallengeActivityKeys {
        /**
         * The value is ChallengeRoute_LeaderBoard's text with "-Activities" appended, so a
         * startsWith test on that shorter value also matches this one.
         */
        public static final String ChallengeLeaderboardActivities = "Challenge-Leaderboard-Activities";
    }

    // The int each constant carries is separate from its ordinal. VIEW has ordinal 0 and value 1,
    // and ACTION has ordinal 1 and value 3, so using ordinal() where getValue() is expected gives
    // a different number. No int-to-constant lookup exists here; a reverse mapping must compare
    // getValue() with each constant from values().
    public enum ActionMode {
        VIEW(1), ACTION(3);

        /**
         * Private and assigned only in the constructor, so each constant keeps the int given in
         * its declaration.
         */
        private int value;

        ActionMode(int value) {
            this.value = value;
        }

        /**
         * Returns the declared int; for example, ACTION.getValue() is 3. Nothing maps an int back,
         * and 2 matches neither constant.
         */
        public int getValue() {
            return this.value;
        }
    }
}
