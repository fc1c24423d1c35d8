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
import com.talrevo.alvaren.utils.colorize
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.makeBold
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
    private val binding = ChallengeDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    lateinit var notificationsChallengeDetailsAdapter: NotificationsAdapter
    lateinit var dotAndTextAdapter: StringListAdapter
    var isShow: Boolean = false
    var swipe_challengedetails: SwipeRefreshLayout = binding.swipeChallengedetails
    lateinit var challengeGame : JsonObject
    private var isTeamChallenge: Int =0
    var definition: JSONObject? = null
    var cons_main_challenges: ConstraintLayout =  binding.consMainChallenges
    var onClickJoinNow: ((String) -> Unit)? = null
    var onClickSeeAll:  (()  -> Unit)? = null
    var dynamicid:String?=null


    var challengeDetailsResponse: GetChallengeDetailsResponse? = null
        set(response) {
            field = response
            setUpNotifications()
            binding.header.igvHeader.setImageResource(AppResources.drawable.header_icon)
            binding.header.headerBar.setOnClickListener { }
            setTextOrHide(binding.header.tvHeader1, "Challenges")
            // The second call overwrites "Challenges" with the response label, or hides the header
            // when that label is null.
            setTextOrHide(binding.header.tvHeader1, response?.getLabel())
            setTextOrHide(binding.challengesTv, response?.challengeDetails?.getLabel1())
            loadImage(binding.igvChallenges1, response?.challengeDetails?.getGoal()?.getBanner())
            setTextOrHide(binding.tvChallenges1, response?.challengeDetails?.getGoal()?.getLabel1())
            setTextOrHide(binding.tvChallenges2, response?.challengeDetails?.getGoal()?.getLabel2())
            // Label3 and label4 are parsed only when they are JSON objects. Otherwise the existing
            // text is left unchanged.
            if (response?.challengeDetails?.getGoal()?.getLabel3() != null && response.challengeDetails?.getGoal()
                    ?.getLabel3()!!.isJsonObject
            ) {
                val subLabels = response.challengeDetails?.getGoal()?.getLabel3()
                val data = Gson().fromJson(
                    subLabels,
                    Sublabels::class.java
                )
                // Sublabel2 is both colored and bolded inside the joined text, e.g. "Ends on" + "
                // " + "June 5", with the date part highlighted.
                val labelledDate =
                    ((data.getSublabel1() ?: "") + " " + (data.getSublabel2()
                        ?: ""))
                binding.tvChallenges3.text = makeBold(
                    colorize(
                        labelledDate,
                        context,
                        data.getSublabel2() ?: "",
                        AppResources.color.goal_highlight
                    ), data.getSublabel2() ?: ""
                )
            }
            if (response?.challengeDetails?.getGoal()?.getLabel4() != null && response.challengeDetails?.getGoal()?.getLabel4()!!.isJsonObject) {
                val array2 = response.challengeDetails?.getGoal()?.getLabel4()
                val data2 = Gson().fromJson(
                    array2,
                    Sublabels::class.java
                )
                val labelledDate2 =
                    ((data2.getSublabel1() ?: "") + " " + (data2.getSublabel2()
                        ?: ""))
                binding.tvChallenges4.text = makeBold(
                    colorize(
                        labelledDate2,
                        context,
                        data2.getSublabel2() ?: "",
                        AppResources.color.goal_highlight
                    ), data2.getSublabel2() ?: ""
                )
            }
            response?.challengeDetails?.getCharities()?.apply {
                setTextOrHide(binding.charitiesTv1, response.challengeDetails?.getCharities()?.getLabel1())
                // With no charity data, the "see all" link and the logo row are hidden together.
                if (response.challengeDetails?.getCharities()?.getData()?.size ?: 0 > 0) {
                    binding.charitiesTv2.text = context?.getText(AppResources.string.see_all)
                    setUpCharitiesLogosData(response.challengeDetails?.getCharities())
                    binding.charitiesTv2.setOnClickListener { onSeeAllClick(it) }
                } else {
                    binding.charitiesTv2.visibility = View.GONE
                    binding.rvCharities.visibility = View.GONE
                }

                // The single layout is used when either donation label is missing. It shows only
                // label1, so if only label2 exists, the single layout is shown empty.
                if (response.challengeDetails?.getDonations()?.getLabel1() == null || response.challengeDetails?.getDonations()?.getLabel2() == null
                ) {
                    binding.consSingle.visibility = View.VISIBLE
                    binding.consDouble.visibility = View.GONE
                    loadImage(
                        binding.igvSingle1,
                        response.challengeDetails?.getDonations()?.getLabel1()?.getIcon()
                    )
                    setTextOrHide(
                        binding.tvSingle1,
                        response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel1()
                    )
                    // The single layout joins the two sublabels with a space and uses a 14dp size.
                    // The double layout joins them directly at 12dp.
                    binding.tvSingleDesc1.text = context?.let {
                        makeBold(
                            colorize(
                                ((response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel2()
                                    ?: "") + " " + (response.challengeDetails?.getDonations()
                                    ?.getLabel1()?.getSublabel3()
                                    ?: "")),
                                it,
                                response.challengeDetails?.getDonations()?.getLabel1()
                                    ?.getSublabel2() ?: "",
                                AppResources.color.donation_highlight
                            ), response.challengeDetails?.getDonations()?.getLabel1()
                                ?.getSublabel3() ?: ""
                        ).applyTextSize(
                            response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel2()
                                ?: "",
                            dpToPixels(context, 14.0f).roundToInt()
                        )
                    }
                } else {
                    binding.consSingle.visibility = View.GONE
                    binding.consDouble.visibility = View.VISIBLE
                    loadImage(
                        binding.igvDouble1,
                        response.challengeDetails?.getDonations()?.getLabel1()?.getIcon()
                    )
                    setTextOrHide(
                        binding.tvDouble1,
                        response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel1()
                    )
                    // Here the text size is applied before bolding. In the single case it is
                    // applied after.
                    binding.tvDoubleDesc1.text = context?.let {
                        makeBold(
                            colorize(
                                ((response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel2()
                                    ?: "") + (response.challengeDetails?.getDonations()
                                    ?.getLabel1()?.getSublabel3()
                                    ?: "")),
                                it,
                                response.challengeDetails?.getDonations()?.getLabel1()
                                    ?.getSublabel2() ?: "",
                                AppResources.color.donation_highlight
                            ).applyTextSize(
                                response.challengeDetails?.getDonations()?.getLabel1()?.getSublabel2()
                                    ?: "",
                                dpToPixels(context, 12.0f).roundToInt()
                            ), response.challengeDetails?.getDonations()?.getLabel1()
                                ?.getSublabel3() ?: ""
                        )
                    }
                    loadImage(
                        binding.igvDouble2,
                        response.challengeDetails?.getDonations()?.getLabel2()?.getIcon()
                    )
                    setTextOrHide(
                        binding.tvDouble2,
                        response.challengeDetails?.getDonations()?.getLabel2()?.getSublabel1()
                    )
                    binding.tvDoubleDesc2.text = context?.let {
                        makeBold(
                            colorize(
                                ((response.challengeDetails?.getDonations()?.getLabel2()?.getSublabel2()
                                    ?: "") + (response.challengeDetails?.getDonations()
                                    ?.getLabel2()?.getSublabel3()
                                    ?: "")),
                                it,
                                response.challengeDetails?.getDonations()?.getLabel2()
                                    ?.getSublabel2() ?: "",
                                AppResources.color.donation_highlight
                            ).applyTextSize(
                                response.challengeDetails?.getDonations()?.getLabel2()?.getSublabel2()
                                    ?: "",
                                dpToPixels(context, 12.0f).roundToInt()
                            ), response.challengeDetails?.getDonations()?.getLabel2()
                                ?.getSublabel3() ?: ""
                        )
                    }
                }

            } ?: run {
                binding.consDonations.visibility = View.GONE
            }


            // The message is HTML, reduced to plain text and clamped to two lines until "view
            // more" is pressed.
            response?.challengeDetails?.getUsermessasges()?.apply {
                setTextOrHide(
                    binding.tvAboutcompany,
                    Html.fromHtml(response.challengeDetails?.getUsermessasges()?.getLabel()).toString()
                )
                binding.tvAboutcompany.maxLines = 2
                binding.tvAboutcompany.ellipsize = TextUtils.TruncateAt.END
            }?:run {
                binding.tvAboutcompany.visibility = View.GONE
            }
            response?.challengeDetails?.getParticipants()?.apply {
                setTextOrHide(
                    binding.tvHerosfrompast,
                    response.challengeDetails?.getParticipants()?.getLabel()
                )
                setUpHeroData(response.challengeDetails?.getParticipants())
                // The divider follows the title's visibility, so it must be set after
                // setTextOrHide has decided it.
                if (binding.tvHerosfrompast.visibility == View.VISIBLE){
                    binding.dividerHeros.visibility = View.VISIBLE
                }
                else{
                    binding.dividerHeros.visibility = View.GONE

                }
            }?:run {
                binding.tvHerosfrompast.visibility = View.GONE
                binding.rvHeros.visibility = View.GONE
                binding.dividerHeros.visibility = View.GONE
            }

            response?.challengeDetails?.getAchievements()?.apply {
                binding.consAchievements.visibility = View.VISIBLE
                setTextOrHide(
                    binding.tvYouhaveachieved,
                    response.challengeDetails?.getAchievements()?.getLabel()
                )
                setUpAchievementsData(response.challengeDetails?.getAchievements())
            } ?: run {
                // With no achievements, the heroes divider is hidden even when heroes are shown.
                binding.dividerHeros.visibility = View.GONE
                binding.consAchievements.visibility = View.GONE

            }

            response?.challengeDetails?.getGallery()?.apply {
                binding.consGallery.visibility = View.VISIBLE
                setTextOrHide(
                    binding.tvGallery,
                    response.challengeDetails?.getGallery()?.getLabel()
                )
                setUpGallery()
            } ?: run {
                binding.consGallery.visibility = View.GONE
            }

            setTextOrHide(
                binding.btnViewmore,
                response?.challengeDetails?.getButtons()?.getButton1()?.getLabel()
            )

            // Only the string "0" counts as not joined. Null or any other value shows the joined
            // label.
            if (response?.challengeDetails?.getGame()?.getAlreadyJoined().equals("0")){
                setTextOrHide(
                    binding.btnJoinnow,
                    response?.challengeDetails?.getButtons()?.getButton2()?.getLabel()
                )

            } else{
                setTextOrHide(

                    binding.btnJoinnow,context.getString(AppResources.string.joined_button_label)
                )
            }

            // Runs before the click listeners are attached, and can throw if the Game data is
            // malformed.
            setDataForJoinNow(response)

            binding.btnViewmore.setOnClickListener{onViewMoreClick(it)}
            binding.btnJoinnow.setOnClickListener { onJoinNowClick(it) }
        }

    private fun onSeeAllClick(it: View) {
        onClickSeeAll?.invoke()
    }

    /**
     * The click passes the button's current text, so a listener can tell "join" from the joined
     * label.
     */
    private fun onJoinNowClick(itView: View) {
        onClickJoinNow?.invoke(binding.btnJoinnow.text.toString())
    }

    /**
     * Toggles the expanded state. Collapsing restores the server label instead of a fixed string.
     */
    private fun onViewMoreClick(itView: View) {
        if (!isShow) {
            binding.tvAboutcompany.maxLines = 10
            binding.layoutMoreDetails.visibility = View.VISIBLE
            binding.btnViewmore.text = "View Less"
            isShow = true
        } else {
            binding.tvAboutcompany.maxLines = 2
            binding.tvAboutcompany.ellipsize = TextUtils.TruncateAt.END
            binding.layoutMoreDetails.visibility = View.GONE
            setTextOrHide(binding.btnViewmore, challengeDetailsResponse?.challengeDetails?.getButtons()?.getButton1()?.getLabel())
            isShow = false
        }
    }

    private fun setUpGallery() {
        binding.vpGallery.adapter =
            GalleryAdapter(challengeDetailsResponse?.challengeDetails?.getGallery()?.getImages())
        with(binding.vpGallery) {
            // Clipping is turned off and three offscreen pages are kept, so translated neighbours
            // are drawn beside the current page instead of being cut off.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }
        val offsetPx = resources.getDimensionPixelOffset(AppResources.dimen.gallery_page_offset)
        val pageMarginPx = resources.getDimensionPixelOffset(AppResources.dimen.gallery_page_margin)
        binding.vpGallery.setPageTransformer { page, position ->
            applyPageTransform(pageMarginPx, offsetPx, page, position)
        }
        TabLayoutMediator(binding.tabGallery, binding.vpGallery) { tab, position ->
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
        // Assumes the page sits inside ViewPager2's internal RecyclerView, whose parent is the
        // ViewPager2 itself.
        val viewPager = page.parent.parent as ViewPager2
        // Each page is shifted against its position by twice the margin plus the offset. With
        // margin 8 and offset 16, the page at position 1 moves 32px toward the current page,
        // leaving a sliver of both neighbours visible. RTL flips the sign because position runs
        // the other way there.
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

    /**
     * Notifications are set up only when they are a JSON object. For any other form the list keeps
     * its previous state.
     */
    private fun setUpNotifications() {
        if (challengeDetailsResponse?.getNotifications() != null && challengeDetailsResponse?.getNotifications()!!.isJsonObject) {
            val jsonObject = challengeDetailsResponse?.getNotifications()
            val data = Gson().fromJson(
                jsonObject,
                NotificationsChallengeDetails::class.java
            )
            if (data != null) {
                notificationsChallengeDetailsAdapter =
                    NotificationsAdapter(data)
                val layoutManager = LinearLayoutManager(context)
                binding.rvNotifications.layoutManager = layoutManager
                layoutManager.orientation = RecyclerView.HORIZONTAL
                binding.rvNotifications.itemAnimator = DefaultItemAnimator()
                binding.rvNotifications.adapter = notificationsChallengeDetailsAdapter
            } else {
                binding.rvNotifications.visibility = View.GONE
            }
        }
    }

    /**
     * This adapter is built only here, and nothing shown calls this method, so dotAndTextAdapter
     * stays uninitialized.
     */
    private fun setUpMessages() {
        dotAndTextAdapter = StringListAdapter(challengeDetailsResponse?.challengeDetails?.getUsermessasges()?.getMessages())
        val layoutManager = LinearLayoutManager(context)
        binding.rvMessages.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvMessages.itemAnimator = DefaultItemAnimator()
        binding.rvMessages.adapter = dotAndTextAdapter
    }


    private fun setUpAchievementsData(achievements: AchievementsChallengeDetails?) {
        if (achievements?.getAchievementsData()?.isNotEmpty() == true) {
            val adapter = AchievementsAdapter(achievements?.getAchievementsData())
            binding.rvAchievements.layoutManager = GridLayoutManager(context, 2)
            // A decoration is added on every call, so repeated responses stack the spacing.
            binding.rvAchievements.addItemDecoration(
                ItemSpacingDecoration(
                    context,
                    ItemSpacingDecoration.defaultSpacing()
                )
            )
            binding.rvAchievements.adapter = adapter
        } else binding.rvAchievements.visibility = View.GONE
    }

    private fun setUpCharitiesLogosData(charitiesChallengeDetails: CharitiesChallengeDetails?) {
        val adapter = CharityLogoAdapter(charitiesChallengeDetails?.getData(), null)
        val layoutManager = LinearLayoutManager(context)
        binding.rvCharities.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvCharities.itemAnimator = DefaultItemAnimator()
        binding.rvCharities.adapter = adapter
    }

    private fun setUpHeroData(participantsChallengeDetails: ParticipantsChallengeDetails?) {
        if (participantsChallengeDetails?.getData()?.isNotEmpty() == true) {
            val adapter = HeroAdapter(participantsChallengeDetails?.getData())
            binding.rvHeros.layoutManager = GridLayoutManager(context, 2)
            binding.rvHeros.adapter = adapter

        } else binding.rvHeros.visibility = View.GONE
    }

    /**
     * Converts density-independent pixels to pixels. At density 2.0, 14dp is 28px.
     */
    fun dpToPixels(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }

    fun setImgClick(onClick: () -> Unit) {
        binding.header.igvHeader.setOnClickListener { onClick.invoke() }
    }

    fun setDataForJoinNow(challengeDetails: GetChallengeDetailsResponse?) {

        if (challengeDetails != null) {
            // The typed response is round-tripped through Gson into a JsonObject so fields can be
            // read and added by name. The keys used below are the serialized names, which are not
            // necessarily the getter names.
            val str = Gson().toJson(challengeDetails)
            challengeGame = Gson().fromJson(str,JsonObject::class.java)
            // Replaces the whole serialized response with its ChallengeDetails.Game object.
            // getAsJsonObject returns null when the key is missing, and challengeGame is a
            // non-null lateinit property, so a missing key fails here rather than in the null
            // check below.
            challengeGame = challengeGame.getAsJsonObject("ChallengeDetails").getAsJsonObject("Game")
            if (challengeGame != null && challengeGame.has("IsTeamChallenge")){
                isTeamChallenge = challengeGame.get("IsTeamChallenge").asInt
            }
            // Unescape the serialized definition string before parsing it as JSON
            val str2 = challengeGame.get("Definition").toString()
            // Definition arrives as a JSON string literal, so its text carries escaped newlines
            // and quotes. Escaped newlines are parked under the "~!@#" marker first, so removing
            // every backslash on the next line does not also destroy them; they come back as real
            // newlines afterwards. A definition whose own text contains "~!@#" would have that
            // text turned into newlines too.
            val finalStr = Regex("""\\n""").replace(str2, "~!@#")
            val fStr = Regex("""\\""").replace(finalStr, "")
            val fStr2 = Regex("""~!@#""").replace(fStr, "\n")
            // Absent edit flags default to "1" (editable), so the comparisons below always find a
            // value.
            if (!challengeGame.has("CanEdit")){
                challengeGame.addProperty("CanEdit", "1")
            }
            if (!challengeGame.has("CanEditCharity")){
                challengeGame.addProperty("CanEditCharity", "1")
            }
            if (!challengeGame.has("CanEditFrequency")){
                challengeGame.addProperty("CanEditFrequency", Integer.toString(1))
            }
            // Drops the outer quotes left by toString() on the string element. For "\"{...}\""
            // this yields "{...}". The string must be at least two characters long, or substring
            // throws.
            val fStr3 = fStr2.substring(1, fStr2.length-1)
            try {

                // A parse failure is only logged, so definition keeps whatever value an earlier
                // response left in it, possibly null. The puts below are null-safe, but line 492
                // then stores the text "null".
                definition = JSONObject(fStr3)

            } catch (e:Exception){
                e.printStackTrace()
            }

            // CanEdit goes into definition as a boolean. CanEditFrequency goes in as the string
            // "1" or "0", so consumers must read the two differently.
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
            // Throws if Game has no ChallengeId. After this, the rebuilt definition replaces the
            // original escaped Definition string inside challengeGame.
            definition?.put("ChallengeId", challengeGame.get("ChallengeId").asString)
            challengeGame.addProperty("Definition", definition.toString())
        }

    }
}
