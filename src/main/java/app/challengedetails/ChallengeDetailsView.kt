/*
 * Fills a scrolling challenge screen from a GetChallengeDetailsResponse. Assigning
 * challengeDetailsResponse drives everything: its setter fills the header, goal, charities,
 * donations, messages, participants, achievements, gallery and buttons, and builds the lists
 * through the setUp helpers. It then calls setDataForJoinNow, which rebuilds challengeGame and
 * definition from the serialized response. Taps on join, see-all and the header image go to the
 * nullable callbacks the host assigns, while the view-more button toggles the about text locally
 * using isShow.
 */
package app.challengedetails

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeDetails.AchievementsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.CharitiesChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.ChallengeDetails.NotificationsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.ParticipantsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.Sublabels
import com.talrevo.alvaren.recyclerAdapters.AchievementsAdapter
import com.talrevo.alvaren.recyclerAdapters.CharityLogoAdapter
import com.talrevo.alvaren.recyclerAdapters.GalleryAdapter
import com.talrevo.alvaren.recyclerAdapters.HeroAdapter
import com.talrevo.alvaren.recyclerAdapters.NotificationsAdapter
import com.talrevo.alvaren.recyclerAdapters.StringListAdapter
import com.talrevo.alvaren.utils.ItemSpacingDecoration
import com.talrevo.alvaren.utils.applyTextSize
import com.talrevo.alvaren.utils.SpanUtils.colorize
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.SpanUtils.makeBold
import com.talrevo.alvaren.utils.setTextOrHide

import app.binding.ChallengeDetailsBinding

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.json.JSONObject

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class ChallengeDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout as this FrameLayout's child during
     * construction. The properties below read binding while they initialize, so this declaration
     * must stay above them.
     */
    private val binding = ChallengeDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Assigned only by setUpNotifications when the notifications parse to a non-null object;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var notificationsChallengeDetailsAdapter: NotificationsAdapter
    /**
     * Assigned by setUpMessages; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dotAndTextAdapter: StringListAdapter
    /**
     * False means the about text is collapsed to two lines; onViewMoreClick flips it on each tap.
     */
    var isShow: Boolean = false
    var swipe_challengedetails: SwipeRefreshLayout = binding.swipeRefresh
    /**
     * Set only by setDataForJoinNow. It first holds the whole response as a Gson tree, and is then
     * replaced by the ChallengeDetails.Game object when that object has a Definition.
     */
    lateinit var challengeGame : JsonObject
    /**
     * Taken from the game's IsTeamChallenge; keeps its previous value when the key is absent.
     */
    private var isTeamChallenge: Int =0
    /**
     * The game's Definition parsed as JSON, with CanEdit, CanEditFrequency and ChallengeId added;
     * null when the Definition is absent or fails to parse.
     */
    var definition: JSONObject? = null
    var cons_main_challenges: ConstraintLayout =  binding.mainChallengesContainer
    /**
     * Receives the join button's current text, so the host can tell the join label from the joined
     * label.
     */
    var onClickJoinNow: ((String) -> Unit)? = null
    var onClickSeeAll:  (()  -> Unit)? = null
    var dynamicid:String?=null


    /**
     * The field is stored first because setUpNotifications, setUpGallery and onViewMoreClick read
     * challengeDetailsResponse rather than the setter argument.
     */
    var challengeDetailsResponse: GetChallengeDetailsResponse? = null
        set(response) {
            field = response
            setUpNotifications()
            binding.headerLayout.backArrowImage.setImageResource(AppResources.drawable.header_icon)
            // An empty listener still makes the header clickable, so taps on it are consumed
            // instead of reaching views behind it.
            binding.headerLayout.headerLayout.setOnClickListener { }
            setTextOrHide(binding.headerLayout.headerTitleText, "Challenges")
            // The response label replaces the fixed title set just above.
            setTextOrHide(binding.headerLayout.headerTitleText, response?.label)
            setTextOrHide(binding.challengesText, response?.challengeDetails?.label1)
            loadImage(binding.challenges1Image, response?.challengeDetails?.goal?.banner)
            setTextOrHide(binding.challenges1Text, response?.challengeDetails?.goal?.label1)
            setTextOrHide(binding.challenges2Text, response?.challengeDetails?.goal?.label2)
            // label3 is parsed as Sublabels only when it is a JSON object, and the text shown is
            // sublabel1, a space, then sublabel2, with sublabel2 coloured and bold. For sublabel1
            // "Goal" and sublabel2 "10 km" it shows "Goal 10 km" with "10 km" highlighted. When
            // label3 is absent or not an object, challenges3Text keeps its earlier text.
            if (response?.challengeDetails?.goal?.label3 != null && response.challengeDetails?.goal
                    ?.label3!!.isJsonObject
            ) {
                val subLabels = response.challengeDetails?.goal?.label3
                val data = Gson().fromJson(
                    subLabels,
                    Sublabels::class.java
                )
                val labelledDate =
                    ((data.sublabel1 ?: "") + " " + (data.sublabel2
                        ?: ""))
                binding.challenges3Text.text = makeBold(
                    colorize(
                        labelledDate,
                        context,
                        data.sublabel2 ?: "",
                        AppResources.color.goal_highlight
                    ), data.sublabel2 ?: ""
                )
            }
            // Same parsing and styling as label3, applied to label4 and challenges4Text.
            if (response?.challengeDetails?.goal?.label4 != null && response.challengeDetails?.goal?.label4!!.isJsonObject) {
                val array2 = response.challengeDetails?.goal?.label4
                val data2 = Gson().fromJson(
                    array2,
                    Sublabels::class.java
                )
                val labelledDate2 =
                    ((data2.sublabel1 ?: "") + " " + (data2.sublabel2
                        ?: ""))
                binding.challenges4Text.text = makeBold(
                    colorize(
                        labelledDate2,
                        context,
                        data2.sublabel2 ?: "",
                        AppResources.color.goal_highlight
                    ), data2.sublabel2 ?: ""
                )
            }
            // apply returns its non-null receiver, so the run branch below runs only when
            // charities is null. The donations block sits inside this branch, so donations are
            // laid out only when charities exist.
            response?.challengeDetails?.charities?.apply {
                setTextOrHide(binding.charitiesText1, response.challengeDetails?.charities?.label1)
                // Elvis binds tighter than the comparison, so null data counts as size 0 and hides
                // both the see-all link and the logo list.
                if (response.challengeDetails?.charities?.data?.size ?: 0 > 0) {
                    binding.charitiesText2.text = context?.getText(AppResources.string.see_all)
                    setUpCharitiesLogosData(response.challengeDetails?.charities)
                    binding.charitiesText2.setOnClickListener { onSeeAllClick(it) }
                } else {
                    binding.charitiesText2.visibility = View.GONE
                    binding.charitiesList.visibility = View.GONE
                }

                // The single layout is used when either donation label is missing. It shows the
                // label that is there.
                val single = response.challengeDetails?.donations?.label1 ?: response.challengeDetails?.donations?.label2
                if (response.challengeDetails?.donations?.label1 == null || response.challengeDetails?.donations?.label2 == null
                ) {
                    binding.singleViewContainer.visibility = View.VISIBLE
                    binding.doubleViewContainer.visibility = View.GONE
                    loadImage(
                        binding.singleImage1,
                        single?.icon
                    )
                    setTextOrHide(
                        binding.singleText1,
                        single?.sublabel1
                    )
                    // The single layout joins sublabel2 and sublabel3 with a space, colours
                    // sublabel2 and sizes it at 14dp, and bolds sublabel3. For "50" and "meals"
                    // this gives "50 meals" with "50" highlighted.
                    binding.singleText2.text = context?.let {
                        makeBold(
                            colorize(
                                ((single?.sublabel2
                                    ?: "") + " " + (single?.sublabel3
                                    ?: "")),
                                it,
                                single
                                    ?.sublabel2 ?: "",
                                AppResources.color.donation_highlight
                            ), single
                                ?.sublabel3 ?: ""
                        ).applyTextSize(
                            single?.sublabel2
                                ?: "",
                            dpToPixels(context, 14.0f).roundToInt()
                        )
                    }
                } else {
                    binding.singleViewContainer.visibility = View.GONE
                    binding.doubleViewContainer.visibility = View.VISIBLE
                    loadImage(
                        binding.doubleImage1,
                        response.challengeDetails?.donations?.label1?.icon
                    )
                    setTextOrHide(
                        binding.doubleText1,
                        response.challengeDetails?.donations?.label1?.sublabel1
                    )
                    // Unlike the single layout, the two parts are joined with no space, and
                    // sublabel2 is sized at 12dp before sublabel3 is made bold. For "50" and
                    // "meals" this gives "50meals".
                    binding.doubleText11.text = context?.let {
                        makeBold(
                            colorize(
                                ((response.challengeDetails?.donations?.label1?.sublabel2
                                    ?: "") + (response.challengeDetails?.donations
                                    ?.label1?.sublabel3
                                    ?: "")),
                                it,
                                response.challengeDetails?.donations?.label1
                                    ?.sublabel2 ?: "",
                                AppResources.color.donation_highlight
                            ).applyTextSize(
                                response.challengeDetails?.donations?.label1?.sublabel2
                                    ?: "",
                                dpToPixels(context, 12.0f).roundToInt()
                            ), response.challengeDetails?.donations?.label1
                                ?.sublabel3 ?: ""
                        )
                    }
                    loadImage(
                        binding.doubleImage2,
                        response.challengeDetails?.donations?.label2?.icon
                    )
                    setTextOrHide(
                        binding.doubleText2,
                        response.challengeDetails?.donations?.label2?.sublabel1
                    )
                    binding.doubleText22.text = context?.let {
                        makeBold(
                            colorize(
                                ((response.challengeDetails?.donations?.label2?.sublabel2
                                    ?: "") + (response.challengeDetails?.donations
                                    ?.label2?.sublabel3
                                    ?: "")),
                                it,
                                response.challengeDetails?.donations?.label2
                                    ?.sublabel2 ?: "",
                                AppResources.color.donation_highlight
                            ).applyTextSize(
                                response.challengeDetails?.donations?.label2?.sublabel2
                                    ?: "",
                                dpToPixels(context, 12.0f).roundToInt()
                            ), response.challengeDetails?.donations?.label2
                                ?.sublabel3 ?: ""
                        )
                    }
                }

            } ?: run {
                // Reached only when charities is null, which hides the whole charities and
                // donations block.
                binding.challenges2Container.visibility = View.GONE
            }


            response?.challengeDetails?.usermessasges?.apply {
                // The label is parsed as HTML and then flattened with toString, so entities are
                // decoded but any styling is dropped.
                setTextOrHide(
                    binding.aboutCompanyText,
                    Html.fromHtml(response.challengeDetails?.usermessasges?.label).toString()
                )
                // Starts collapsed to two ellipsized lines, which matches isShow being false.
                binding.aboutCompanyText.maxLines = 2
                binding.aboutCompanyText.ellipsize = TextUtils.TruncateAt.END
            }?:run {
                binding.aboutCompanyText.visibility = View.GONE
            }
            response?.challengeDetails?.participants?.apply {
                setTextOrHide(
                    binding.heroesFromPastText,
                    response.challengeDetails?.participants?.label
                )
                setUpHeroData(response.challengeDetails?.participants)
                // Checked after setTextOrHide has run, so the placeholder shows exactly when the
                // heroes title is visible.
                if (binding.heroesFromPastText.visibility == View.VISIBLE){
                    binding.placeholderView.visibility = View.VISIBLE
                }
                else{
                    binding.placeholderView.visibility = View.GONE

                }
            }?:run {
                binding.heroesFromPastText.visibility = View.GONE
                binding.personsList.visibility = View.GONE
                binding.placeholderView.visibility = View.GONE
            }

            response?.challengeDetails?.achievements?.apply {
                // Set visible here because a previous response may have hidden the container.
                binding.achievedContainer.visibility = View.VISIBLE
                setTextOrHide(
                    binding.youHaveAchievedText,
                    response.challengeDetails?.achievements?.label
                )
                setUpAchievementsData(response.challengeDetails?.achievements)
            } ?: run {
                // With no achievements only their block is hidden; the heroes divider stays as the heroes set it.
                binding.achievedContainer.visibility = View.GONE

            }

            response?.challengeDetails?.gallery?.apply {
                binding.galleryContainer.visibility = View.VISIBLE
                setTextOrHide(
                    binding.galleryText,
                    response.challengeDetails?.gallery?.label
                )
                setUpGallery()
            } ?: run {
                binding.galleryContainer.visibility = View.GONE
            }

            setTextOrHide(
                binding.viewMoreButton,
                response?.challengeDetails?.buttons?.button1?.label
            )

            // A null alreadyJoined compares unequal to "0", so any value other than "0", including
            // null, shows the joined label instead of button2's label.
            if (response?.challengeDetails?.game?.alreadyJoined.equals("0")){
                setTextOrHide(
                    binding.joinNowButton,
                    response?.challengeDetails?.buttons?.button2?.Label
                )

            } else{
                setTextOrHide(

                    binding.joinNowButton,context.getString(AppResources.string.joined_button_label)
                )
            }

            // Runs on every assignment. When the response is null it does nothing, and
            // challengeGame and definition keep their previous values.
            setDataForJoinNow(response)

            // Each assignment replaces the previous listeners rather than adding to them.
            binding.viewMoreButton.setOnClickListener{onViewMoreClick(it)}
            binding.joinNowButton.setOnClickListener { onJoinNowClick(it) }
        }

    private fun onSeeAllClick(it: View) {
        onClickSeeAll?.invoke()
    }

    private fun onJoinNowClick(itView: View) {
        // The label is read at tap time, so the callback gets whichever label the last response
        // set.
        onClickJoinNow?.invoke(binding.joinNowButton.text.toString())
    }

    /**
     * Expanding allows up to 10 lines and shows the extra container. Collapsing restores two
     * ellipsized lines, hides the container, and puts back button1's label in place of the fixed
     * "View Less".
     */
    private fun onViewMoreClick(itView: View) {
        if (!isShow) {
            binding.aboutCompanyText.maxLines = 10
            binding.showHideContainer.visibility = View.VISIBLE
            binding.viewMoreButton.text = "View Less"
            isShow = true
        } else {
            binding.aboutCompanyText.maxLines = 2
            binding.aboutCompanyText.ellipsize = TextUtils.TruncateAt.END
            binding.showHideContainer.visibility = View.GONE
            setTextOrHide(binding.viewMoreButton, challengeDetailsResponse?.challengeDetails?.buttons?.button1?.label)
            isShow = false
        }
    }

    /**
     * Clipping is turned off so neighbouring pages can draw into the pager's padding.
     * offscreenPageLimit 3 keeps three pages on each side attached, so the transformer has views
     * to shift. The mediator links the tabs to the pages; configureTab leaves each tab without
     * text or icon.
     */
    private fun setUpGallery() {
        binding.viewPager.adapter =
            GalleryAdapter(challengeDetailsResponse?.challengeDetails?.gallery?.images)
        with(binding.viewPager) {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }
        val offsetPx = resources.getDimensionPixelOffset(AppResources.dimen.gallery_page_offset)
        val pageMarginPx = resources.getDimensionPixelOffset(AppResources.dimen.gallery_page_margin)
        binding.viewPager.setPageTransformer { page, position ->
            applyPageTransform(pageMarginPx, offsetPx, page, position)
        }
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            configureTab(
                tab,
                position
            )
        }.attach()

    }

    // Shifts neighbouring pages so that parts of them stay visible beside the current one
    private fun applyPageTransform(
        pageMarginPx: Int,
        offsetPx: Int,
        page: View,
        position: Float
    ) {
        // A ViewPager2 page's parent is the pager's internal RecyclerView, whose parent is the
        // ViewPager2 itself.
        val viewPager = page.parent.parent as ViewPager2
        // Each step away from the current page pulls that page back by twice the margin plus the
        // offset. With a margin of 16 and an offset of 40, the next page (position 1) moves by -72
        // px and the previous page by +72 px. In RTL the sign is flipped because pages are laid
        // out mirrored.
        val offset = position * -(2 * pageMarginPx + offsetPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun setUpNotifications() {
        // Only a JSON object is parsed; when notifications are absent or not an object, the list
        // is left as it was.
        if (challengeDetailsResponse?.notifications != null && challengeDetailsResponse?.notifications!!.isJsonObject) {
            val jsonObject = challengeDetailsResponse?.notifications
            val data = Gson().fromJson(
                jsonObject,
                NotificationsChallengeDetails::class.java
            )
            if (data != null) {
                notificationsChallengeDetailsAdapter =
                    NotificationsAdapter(data)
                val layoutManager = LinearLayoutManager(context)
                binding.userNotificationsList.layoutManager = layoutManager
                layoutManager.orientation = RecyclerView.HORIZONTAL
                binding.userNotificationsList.itemAnimator = DefaultItemAnimator()
                binding.userNotificationsList.adapter = notificationsChallengeDetailsAdapter
            } else {
                binding.userNotificationsList.visibility = View.GONE
            }
        }
    }

    private fun setUpMessages() {
        // The messages list comes from usermessasges; a null list is passed to the adapter
        // unchanged.
        dotAndTextAdapter = StringListAdapter(challengeDetailsResponse?.challengeDetails?.usermessasges?.messages)
        val layoutManager = LinearLayoutManager(context)
        binding.dotAndTextList.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.dotAndTextList.itemAnimator = DefaultItemAnimator()
        binding.dotAndTextList.adapter = dotAndTextAdapter
    }


    /**
     * Shown as a two-column grid with spacing, and hidden when the data is null or empty.
     */
    private fun setUpAchievementsData(achievements: AchievementsChallengeDetails?) {
        if (achievements?.achievementsData?.isNotEmpty() == true) {
            val adapter = AchievementsAdapter(achievements?.achievementsData)
            binding.achievementsList.layoutManager = GridLayoutManager(context, 2)
            binding.achievementsList.addItemDecoration(
                ItemSpacingDecoration(
                    context,
                    ItemSpacingDecoration.defaultSpacing()
                )
            )
            binding.achievementsList.adapter = adapter
        } else binding.achievementsList.visibility = View.GONE
    }

    /**
     * Charity logos are shown in a single horizontal row.
     */
    private fun setUpCharitiesLogosData(charitiesChallengeDetails: CharitiesChallengeDetails?) {
        val adapter = CharityLogoAdapter(charitiesChallengeDetails?.data, null)
        val layoutManager = LinearLayoutManager(context)
        binding.charitiesList.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.charitiesList.itemAnimator = DefaultItemAnimator()
        binding.charitiesList.adapter = adapter
    }

    /**
     * Heroes are shown as a two-column grid, and the list is hidden when the data is null or
     * empty.
     */
    private fun setUpHeroData(participantsChallengeDetails: ParticipantsChallengeDetails?) {
        if (participantsChallengeDetails?.data?.isNotEmpty() == true) {
            val adapter = HeroAdapter(participantsChallengeDetails?.data)
            binding.personsList.layoutManager = GridLayoutManager(context, 2)
            binding.personsList.adapter = adapter

        } else binding.personsList.visibility = View.GONE
    }

    /**
     * Multiplies by the display density, so 14dp on a density-2.0 screen gives 28.0, which the
     * callers round to 28 px.
     */
    fun dpToPixels(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }

    fun setImgClick(onClick: () -> Unit) {
        // Replaces any earlier listener on the header image.
        binding.headerLayout.backArrowImage.setOnClickListener { onClick.invoke() }
    }

    // Callers also assign it as a property (detailsView?.imgClick = { ... }).
    @set:JvmName("assignImgClick")
    var imgClick: (() -> Unit)? = null
        set(onClick) {
            // Only a non-null value is forwarded, so assigning null leaves the old listener in
            // place. The JvmName on the setter is needed because its default JVM name and its
            // Function0 parameter would clash with setImgClick.
            field = onClick
            onClick?.let { setImgClick(it) }
        }

    /**
     * Round-trips the response through Gson to get a mutable JsonObject tree. The lookups below
     * expect the serialized names ChallengeDetails, Game and Definition.
     */
    fun setDataForJoinNow(challengeDetails: GetChallengeDetailsResponse?) {

        if (challengeDetails != null) {
            val responseJson = Gson().toJson(challengeDetails)
            challengeGame = Gson().fromJson(responseJson,JsonObject::class.java)
            // Replaces the whole serialized response with its ChallengeDetails.Game object.
            // When the Game object or its Definition is missing, definition is cleared and
            // nothing more is read.
            val game = challengeGame.getAsJsonObject("ChallengeDetails")?.getAsJsonObject("Game")
            if (game == null || !game.has("Definition") || game.get("Definition").isJsonNull) {
                definition = null
                return
            }
            challengeGame = game
            if (challengeGame != null && challengeGame.has("IsTeamChallenge")){
                // asInt accepts either a JSON number or a numeric string.
                isTeamChallenge = challengeGame.get("IsTeamChallenge").asInt
            }
            // Missing edit flags default to "1", meaning editable. The comparisons further down
            // read CanEdit and CanEditFrequency as strings, so these defaults keep those keys
            // present.
            if (!challengeGame.has("CanEdit")){
                challengeGame.addProperty("CanEdit", "1")
            }
            if (!challengeGame.has("CanEditCharity")){
                challengeGame.addProperty("CanEditCharity", "1")
            }
            if (!challengeGame.has("CanEditFrequency")){
                challengeGame.addProperty("CanEditFrequency", Integer.toString(1))
            }
            // Reads the definition text from the string element with its escapes resolved by
            // Gson. For "\"{...}\"" this yields "{...}".
            val definitionText = challengeGame.get("Definition").let { if (it.isJsonPrimitive) it.asString else it.toString() }
            try {

                // A parse failure is logged, clears definition and leaves the original
                // Definition in challengeGame.
                definition = JSONObject(definitionText)

            } catch (e:Exception){
                e.printStackTrace()
                definition = null
                return
            }

            // CanEdit is compared to "1" ignoring case and stored in the definition as a boolean,
            // while CanEditFrequency below is stored as the string "1" or "0". For CanEdit "0" the
            // definition gets false.
            if (challengeGame.get("CanEdit").asString.equals("1",true)){
                definition?.put("CanEdit",true)
            } else {
                definition?.put("CanEdit",false)
            }
            if (challengeGame.get("CanEditFrequency").asString.equals("1",true)){
                definition?.put("CanEditFrequency", Integer.toString(1))
            } else {
                definition?.put("CanEditFrequency", Integer.toString(0))
            }
            // ChallengeId is copied from the game as a string.
            definition?.put("ChallengeId", challengeGame.get("ChallengeId").asString)
            // Writes the enriched definition back as a JSON string, replacing the original.
            // Definition {"Steps":5}, flags "1" and ChallengeId 7 become a string holding Steps 5,
            // CanEdit true, CanEditFrequency "1" and ChallengeId "7".
            challengeGame.addProperty("Definition", definition.toString())
        }

    }
}
