/*
 * Binds a list of challenge records into scrolling cards, one per RecyclerView row.
 * onCreateViewHolder inflates ScrollContentBinding, and onBindViewHolder fills each section:
 * banner, labels, charities, donations, message text, participants, achievements and gallery. It
 * hides sections whose data is null or empty and passes nested lists to child adapters through the
 * private bind helpers. Each holder's expand state is reset on every bind, so a recycled row
 * starts collapsed. Join clicks leave through clickListener. prepareDefinition separately turns
 * one challenge into the challengeGame and definition fields, with default edit flags filled in.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.R
import com.talrevo.alvaren.fragments.CharitiesDetailFragment
import com.talrevo.alvaren.models.ActiveChallenges.ChallengesChallengesForYou
import com.talrevo.alvaren.models.ChallengeDetails.AchievementsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.CharitiesChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.GalleryChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.ParticipantsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.Sublabels
import com.talrevo.alvaren.models.ChallengeDetails.UserMessageChallengeDetails
import com.talrevo.alvaren.utils.ItemSpacingDecoration
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.applyTextSize
import com.talrevo.alvaren.utils.colorize
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.makeBold
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.ScrollContentBinding
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * A null challenges list gives zero rows. A null context leaves the styled texts empty, because
 * those are built inside context?.let. clickListener receives the row position, the join button's
 * current text and the game id, or 0 when the id is missing.
 */
class ChallengesAdapter2(
    private val challenges: List<ChallengesChallengesForYou>?,
    private val context: Context?,
    var clickListener: ((Int, String, Int) -> Unit)? = null,

    ) : RecyclerView.Adapter<ChallengesAdapter2.ChallengeViewHolder>() {
    /**
     * Set only by prepareDefinition, from the game's IsTeamChallenge value, or 0 when that key is
     * absent.
     */
    private var teamChallengeFlag = 0

    /**
     * These are reassigned on every bind of a charities, participants or messages list, so each
     * holds the adapter of the row bound most recently. Reading one before any such bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var charitiesLogosAdapter: CharityLogoAdapter
    lateinit var heroFromPastAdapter: HeroAdapter
    lateinit var dotAndTextAdapter: StringListAdapter

    /**
     * Both fields are filled only by prepareDefinition, and reading them before it runs throws.
     */
    lateinit var challengeGame: JsonObject
    lateinit var definition: JSONObject

    inner class ChallengeViewHolder(val binding: ScrollContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each row keeps its own "View more" state.
        var expanded = false
    }

    override fun getItemCount() = challenges?.size ?: 0
    /**
     * Holders are recycled, so most sections set their visibility and text in both branches.
     * Without that, a row would keep the previous row's content.
     */
    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val challenge = challenges?.get(position)

        holder.binding.challengesImage.loadImage(challenge?.goalChallengeDetails?.banner)
        holder.binding.challengesText1.setTextOrInvisible(challenge?.goalChallengeDetails?.label1)
        holder.binding.challengesText2.setTextOrInvisible(challenge?.goalChallengeDetails?.label2)

        // Label3 is applied only when it is a JSON object with sublabels. In any other case the
        // view stays empty.
        holder.binding.challengesText3.text = null
        // The label is used only when it is a JSON object, which Gson maps onto Sublabels. The
        // shown text is sublabel1, a space, then sublabel2, and sublabel2 is passed as the part to
        // colorize with label_highlight and to make bold. For example, "Goal:" and "10 km" give
        // "Goal: 10 km", with "10 km" highlighted.
        if (challenge?.goalChallengeDetails?.label3 != null && challenge.goalChallengeDetails?.label3?.isJsonObject == true) {
            val sublabels = Gson().fromJson(
                challenge.goalChallengeDetails?.label3,
                Sublabels::class.java
            )
            holder.binding.challengesText3.text = context?.let {
                ((sublabels.sublabel1 ?: "") + " " + (sublabels.sublabel2 ?: ""))
                    .colorize(
                        it, sublabels.sublabel2 ?: "",
                        R.color.label_highlight
                    ).makeBold(sublabels.sublabel2 ?: "")
            }

        }
        // Handled like label3. The text is cleared first, so a row whose label4 is not an object
        // shows nothing.
        holder.binding.challengesText4.text = null
        if (challenge?.goalChallengeDetails?.label4 != null && challenge.goalChallengeDetails?.label4?.isJsonObject == true) {
            val sublabels = Gson().fromJson(
                challenge.goalChallengeDetails?.label4,
                Sublabels::class.java
            )
            holder.binding.challengesText4.text = context?.let {
                ((sublabels.sublabel1 ?: "") + " " + (sublabels.sublabel2 ?: ""))
                    .colorize(
                        it, sublabels.sublabel2 ?: "",
                        R.color.label_highlight
                    ).makeBold(sublabels.sublabel2 ?: "")
            }
        }

        // charities
        if (challenge?.charities == null) {
            holder.binding.challengesContainer2.visibility = View.GONE
        } else {
            holder.binding.challengesContainer2.visibility = View.VISIBLE
        }

        // The preference is read after the charities null check, so a value of 1 hides the
        // container even when charities exist. The third argument, 0, is the fallback when the key
        // is unset.
        val hideDonations =
            PreferenceUtils.getInt(context, "IsHideDonations", 0)
        if (hideDonations == 1) {
            holder.binding.challengesContainer2.visibility = View.GONE
        }

        holder.binding.charitiesText1.setTextOrInvisible(challenge?.charities?.label1)
        // The header text and the logo list appear only when there is at least one charity.
        // Otherwise both are hidden, while charitiesText1 is still set from label1.
        if (challenge?.charities?.data != null && challenge.charities?.data?.isNotEmpty() == true) {
            holder.binding.charitiesText2.text = context?.getText(R.string.charities_you_support)
            holder.binding.charitiesText2.visibility = View.VISIBLE
            holder.binding.charitiesList.visibility = View.VISIBLE
            bindCharities(holder, challenge.charities)
        } else {
            holder.binding.charitiesText2.visibility = View.GONE
            holder.binding.charitiesList.visibility = View.GONE
        }

        // The two-column layout is used only when both donation labels are present. In every other
        // case, including no donations at all, the single layout is filled from label1, and its
        // fields may then be null.
        if (!(challenge?.donations?.label1 != null && challenge.donations?.label2 != null)) {
            holder.binding.singleViewContainer.visibility = View.VISIBLE
            holder.binding.doubleViewContainer.visibility = View.GONE
            holder.binding.singleImage.loadImage(challenge?.donations?.label1?.icon)
            holder.binding.singleText1.setTextOrInvisible(challenge?.donations?.label1?.sublabel1)
            // The text is sublabel2, a space, then sublabel3. sublabel2 is colorized and sized
            // from 14 dp, and sublabel3 is made bold. At density 2.625, 14 dp gives 36.75, which
            // rounds to 37.
            holder.binding.singleText2.text =
                context?.let {
                    ((challenge?.donations?.label1?.sublabel2 ?: "") + " " + (challenge?.donations?.label1?.sublabel3 ?: ""))
                        .colorize(
                            it, challenge?.donations?.label1?.sublabel2 ?: "",
                            R.color.donation_highlight
                        ).makeBold(challenge?.donations?.label1?.sublabel3 ?: "")
                        .applyTextSize(challenge?.donations?.label1?.sublabel2 ?: "", dpToPx(it, 14f)
                            .roundToInt())
                }
        } else {
            holder.binding.singleViewContainer.visibility = View.GONE
            holder.binding.doubleViewContainer.visibility = View.VISIBLE
            holder.binding.doubleImage1.loadImage(challenge.donations?.label1?.icon)
            holder.binding.doubleText1.setTextOrInvisible(challenge.donations?.label1?.sublabel1)
            // Unlike the single layout, sublabel2 and sublabel3 are joined with no space, and the
            // size comes from 12 dp. At density 3.0 that is 36.
            holder.binding.doubleText11.text =
                context?.let {
                    ((challenge.donations?.label1?.sublabel2 ?: "") + (challenge.donations?.label1?.sublabel3
                        ?: ""))
                        .colorize(
                            it,
                            challenge.donations?.label1?.sublabel2 ?: "",
                            R.color.donation_highlight
                        )
                        .applyTextSize(challenge.donations?.label1?.sublabel2 ?: "", dpToPx(it, 12f)
                            .roundToInt())
                        .makeBold(challenge.donations?.label1?.sublabel3 ?: "")
                }
            holder.binding.doubleImage2.loadImage(challenge.donations?.label2?.icon)
            holder.binding.doubleText2.setTextOrInvisible(challenge.donations?.label2?.sublabel1)
            holder.binding.doubleText22.text =
                context?.let {
                    ((challenge.donations?.label2?.sublabel2 ?: "") + (challenge.donations?.label2?.sublabel3
                        ?: ""))
                        .colorize(
                            it,
                            challenge.donations?.label2?.sublabel2 ?: "",
                            R.color.donation_highlight
                        )
                        .applyTextSize(
                            challenge.donations?.label2?.sublabel2 ?: "",
                            dpToPx(it, 12f)
                                .roundToInt()
                        ).makeBold(challenge.donations?.label2?.sublabel3 ?: "")
                }
        }

        // The message view is reset through setTextOrHide with null before anything else, so a row
        // without messages does not show the last row's text. Html.fromHtml parses the markup, and
        // toString keeps only the plain characters.
        holder.binding.aboutCompanyText.setTextOrHide(null)
        if (challenge?.usermessasges != null) {
            challenge.usermessasges?.label?.let {
                val message = Html.fromHtml(it)
                holder.binding.aboutCompanyText.setTextOrHide(message.toString())
            }
            // Two lines with an end ellipsis is the collapsed state, which onViewMoreClick
            // restores when collapsing.
            holder.binding.aboutCompanyText.maxLines = 2
            holder.binding.aboutCompanyText.ellipsize = TextUtils.TruncateAt.END
        }

        // Both checks must pass: the participants object must exist and its data list must be
        // non-empty.
        if (!challenge?.participants?.data.isNullOrEmpty() && challenge?.participants != null) {
            holder.binding.herosFromPastText.visibility = View.VISIBLE
            holder.binding.personsList.visibility = View.VISIBLE
            holder.binding.herosFromPastText.setTextOrInvisible(challenge.participants?.label)
            bindParticipants(holder, challenge.participants)
        } else {
            // The divider set here is always overwritten by the achievements block below, which
            // runs later. The achievements alone decide the divider: it is hidden when
            // achievements exist and visible when they do not.
            holder.binding.dividerView.visibility = View.GONE
            holder.binding.herosFromPastText.visibility = View.GONE
            holder.binding.personsList.visibility = View.GONE
        }

        if (!challenge?.achievements?.achievementsData.isNullOrEmpty() && challenge?.achievements != null) {
            holder.binding.dividerView.visibility = View.GONE
            holder.binding.achievedContainer.visibility = View.VISIBLE
            holder.binding.achievedText.setTextOrInvisible(challenge.achievements?.label)
            bindAchievements(holder, challenge.achievements)
        } else {
            holder.binding.dividerView.visibility = View.VISIBLE
            holder.binding.achievedContainer.visibility = View.GONE
        }

        // The gallery shows whenever the gallery object exists, even if its images list is null or
        // empty.
        if (challenge?.gallery != null) {
            holder.binding.galleryContainer.visibility = View.VISIBLE
            holder.binding.galleryText.setTextOrHide(challenge.gallery?.label)
            bindGallery(holder, challenge.gallery)
        } else {
            holder.binding.galleryContainer.visibility = View.GONE
        }
        // The expand state and the hidden container are reset on every bind, matching the label
        // from button1.
        holder.binding.viewMoreButton.setTextOrInvisible(challenge?.buttons?.button1?.label)
        holder.expanded = false
        holder.binding.showHideContainer.visibility = View.GONE

        // Kotlin's nullable equals returns false for a null receiver. So a missing alreadyJoined
        // value falls into the join_now branch, and only the exact string "0" uses button2's
        // Label.
        if (challenge?.game?.alreadyJoined.equals("0")) {
            holder.binding.joinNowButton.setTextOrInvisible(challenge?.buttons?.button2?.Label)
        } else {
            holder.binding.joinNowButton.setTextOrInvisible(context?.getString(R.string.join_now))
        }

        // The listeners are reassigned on each bind, and each captures that bind's challenge and
        // position.
        holder.binding.viewMoreButton.setOnClickListener { view ->
            onViewMoreClick(
                holder, challenge, view
            )
        }
        holder.binding.joinNowButton.setOnClickListener { view ->
            onJoinClick(
                position, holder, challenge, view
            )
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself. The parent is still
     * passed so the root's layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        return ChallengeViewHolder(
            ScrollContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Shows achievements in a two-column grid. The spacing decoration is added only when the list
     * has none, because a recycled list keeps its decorations and adding one per bind would stack
     * the spacing. context!! throws if the adapter was built without a context.
     */
    private fun bindAchievements(
        holder: ChallengeViewHolder, achievements: AchievementsChallengeDetails?,
    ) {
        if (achievements == null || achievements.achievementsData.isNullOrEmpty()) {
            holder.binding.achievementsList.visibility = View.GONE
            return
        } else {
            val achievementAdapter = AchievementsAdapter(achievements.achievementsData)
            val layoutManager = GridLayoutManager(context, 2)
            holder.binding.achievementsList.layoutManager = layoutManager
            if (holder.binding.achievementsList.itemDecorationCount == 0) {
                holder.binding.achievementsList.addItemDecoration(
                    ItemSpacingDecoration(
                        context!!,
                        ItemSpacingDecoration.defaultSpacing()
                    )
                )
            }
            holder.binding.achievementsList.adapter = achievementAdapter
        }
    }

    /**
     * Shows the charity logos in a horizontal list. Tapping the charitiesText2 header opens
     * CharitiesDetailFragment, which takes the charities object serialized under "charitiesData"
     * and from set to 0. The cast requires the context to be an AppCompatActivity, or it throws
     * ClassCastException.
     */
    private fun bindCharities(holder: ChallengeViewHolder, charities: CharitiesChallengeDetails?) {
        charitiesLogosAdapter = CharityLogoAdapter(
            charities?.data, null
        )
        val layoutManager = LinearLayoutManager(context)
        holder.binding.charitiesList.layoutManager = layoutManager
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        holder.binding.charitiesList.itemAnimator = DefaultItemAnimator()
        holder.binding.charitiesList.adapter = charitiesLogosAdapter
        val clickListener = View.OnClickListener { view ->
            if (context != null) {
                val fragment: Fragment = CharitiesDetailFragment()
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putSerializable("charitiesData", charities)
                bundle.putInt("from", 0)
                // The fragment replaces whatever is in the container. It is added to the back
                // stack under the same tag, so the back button returns to the list. The arguments
                // are set before commit, which is early enough for the fragment to read them.
                transaction.replace(AppResources.ViewIds.fragment_container, fragment, "charitiesYouSupport")
                fragment.arguments = bundle
                transaction.addToBackStack("charitiesYouSupport")
                transaction.commit()
            }
        }
        holder.binding.charitiesText2.setOnClickListener(clickListener)
    }

    /**
     * Sets up a gallery pager in which the neighbouring pages peek in from both sides. Turning off
     * clipping on the pager lets the shifted pages draw outside their own bounds.
     */
    private fun bindGallery(holder: ChallengeViewHolder, galleryImages: GalleryChallengeDetails?) {
        holder.binding.viewPager.adapter = GalleryAdapter(galleryImages?.images)
        // full width page/item with peeking on both sides
        val pager = holder.binding.viewPager
        pager.clipToPadding = false
        pager.clipChildren = false
        pager.offscreenPageLimit = 3 // preload neighbor for smooth swipe
        val nextItemVisibleOffset = context?.resources?.getDimensionPixelOffset(R.dimen.viewpager_next_item_visible) ?: 0
        // visible width of the next/prev page
        val currentItemHorizontalMargin =
            context?.resources?.getDimensionPixelOffset(R.dimen.viewpager_current_item_horizontal_margin) ?: 0
        // gap between cards
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            val vp2 = page.parent.parent as ViewPager2
            // Each page moves by its position times the margin on both sides plus the peek width.
            // With a 16 px margin and a 24 px peek, the page at position 1 moves 56 px back toward
            // the current page. That shift uncovers the peeking strip.
            val offset = position * -(2 * currentItemHorizontalMargin + nextItemVisibleOffset)

            // In right-to-left layouts the sign flips, so neighbours still peek from the correct
            // side. A vertical pager shifts along Y instead.
            if (vp2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(vp2) == View.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
        // The pages sit inside ViewPager2's internal RecyclerView, which is why the transformer
        // reaches the pager through page.parent.parent. The empty tab strategy gives one unlabeled
        // tab per page, and these are used as dots.
        pager.setPageTransformer(pageTransformer)
        // Add dots
        TabLayoutMediator(
            holder.binding.tabLayout,
            pager,
            TabLayoutMediator.TabConfigurationStrategy { _, _ ->
            }
        ).attach()
    }

    /**
     * Shows participants in a two-column grid, or hides the list when there are none.
     */
    private fun bindParticipants(holder: ChallengeViewHolder, participants: ParticipantsChallengeDetails?) {
        if (participants == null || participants.data.isNullOrEmpty()) {
            holder.binding.personsList.visibility = View.GONE
            return
        } else {
            heroFromPastAdapter = HeroAdapter(participants.data)
            val layoutManager = GridLayoutManager(context, 2)
            holder.binding.personsList.layoutManager = layoutManager
            holder.binding.personsList.adapter = heroFromPastAdapter
        }
    }

    /**
     * Shows the message strings as a vertical list in dotAndTextList.
     */
    private fun bindUserMessages(holder: ChallengeViewHolder, userMessages: UserMessageChallengeDetails?) {
        dotAndTextAdapter = StringListAdapter(userMessages?.messages)
        val layoutManager = LinearLayoutManager(context)
        holder.binding.dotAndTextList.layoutManager = layoutManager
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        holder.binding.dotAndTextList.itemAnimator = DefaultItemAnimator()
        holder.binding.dotAndTextList.adapter = dotAndTextAdapter
    }

    /**
     * Multiplies by the screen density, so 12 dp at density 3.0 gives 36 px.
     */
    private fun dpToPx(context: Context, dp: Float): Float =
        dp * context.resources.displayMetrics.density

    /**
     * Toggles the row between states using holder.expanded. Expanding allows 10 message lines,
     * shows the hidden container and sets the literal label "View Less". Collapsing restores two
     * ellipsized lines and button1's label, the same state that onBindViewHolder sets.
     */
    @SuppressLint("SetTextI18n")
    private fun onViewMoreClick(
        holder: ChallengeViewHolder,
        challenges: ChallengesChallengesForYou?,
        view: View
    ) {
        if (!holder.expanded) {
            holder.binding.aboutCompanyText.maxLines = 10
            holder.binding.showHideContainer.visibility = View.VISIBLE
            holder.binding.viewMoreButton.text = "View Less"
            holder.expanded = true
        } else {
            holder.binding.aboutCompanyText.maxLines = 2
            holder.binding.aboutCompanyText.ellipsize = TextUtils.TruncateAt.END
            holder.expanded = false
            holder.binding.showHideContainer.visibility = View.GONE
            holder.binding.viewMoreButton.setTextOrInvisible(challenges?.buttons?.button1?.label)
        }
    }

    /**
     * Passes the button's current text, which onBindViewHolder set to either button2's Label or
     * the join_now string, together with the game id, or 0 when it is missing.
     */
    private fun onJoinClick(
        position: Int,
        holder: ChallengeViewHolder,
        challenges: ChallengesChallengesForYou?,
        view: View
    ) {
        clickListener?.invoke(
            position,
            holder.binding.joinNowButton.text.toString(),
            challenges?.game?.gameid ?: 0
        )
    }

    /**
     * Serializes the challenge with Gson and parses it back as a JsonObject, so keys appear under
     * their serialized names and the "Game" object can be read. The position must be within the
     * list.
     */
    fun prepareDefinition(position: Int) {
        challenges?.let {
            val challenge = it[position]
            val challenges = Gson().toJson(challenge)
            challengeGame =  Gson().fromJson(challenges, JsonObject::class.java)
            challengeGame = challengeGame.getAsJsonObject("Game")
            // A challenge without the key is not a team challenge.
            teamChallengeFlag = 0
            if (challengeGame.has("IsTeamChallenge")) {
                // asInt requires the value to be numeric.
                teamChallengeFlag = challengeGame["IsTeamChallenge"].asInt
            }

            var gameDef = challengeGame["Definition"].toString()

            // Definition arrives as a JSON string nested inside the game object, so toString()
            // yields it quoted and with escaped characters. Decoding it as a JSON string literal
            // removes the surrounding quotes and restores every escaped character.
            gameDef = Gson().fromJson(gameDef, String::class.java)
            // A missing edit flag is added as "1", so an absent key counts as editable.
            // CanEditCharity is defaulted here but is not copied into definition.
            if (!challengeGame.has("CanEdit")) {
                challengeGame.addProperty("CanEdit", "1")
            }
            if (!challengeGame.has("CanEditCharity")) {
                challengeGame.addProperty("CanEditCharity", "1")
            }
            if (!challengeGame.has("CanEditFrequency")) {
                challengeGame.addProperty("CanEditFrequency", "1")
            }
            // JSONObject throws JSONException if the decoded text is not a JSON object.
            definition = JSONObject(gameDef)

            // CanEdit is stored as a boolean, but CanEditFrequency is stored as the string "1" or
            // "0". For example, CanEdit "0" gives false, and a defaulted CanEditFrequency gives
            // "1".
            if(challengeGame["CanEdit"].asString.equals("1", ignoreCase = true)) {
                definition.put("CanEdit", true)
            } else {
                definition.put("CanEdit", false)
            }

            if(challengeGame["CanEditFrequency"].asString.equals("1", ignoreCase = true)) {
                definition.put("CanEditFrequency", "1")
            } else {
                definition.put("CanEditFrequency", "0")
            }

            // asString throws if the game has no ChallengeId.
            definition.put("ChallengeId", challengeGame["ChallengeId"].asString)

            // Writes the augmented definition back as a JSON string, replacing the original. The
            // two fields then carry the same flags and ChallengeId.
            challengeGame.addProperty("Definition", definition.toString())

        }
    }

}
