/*
 * Renders a donation summary card and keeps its two amount labels at one text size. Assigning
 * donations shows or hides the card, forwards label3 and label4 to sponsorAmount and
 * personalAmount, whose setters style the amount text, then fills title, count, names, button and
 * icons and schedules a size sync. The sync is posted twice through the message queue before
 * equalizeTextSizes sets both amount labels to the smaller of their two sizes.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.models.dashboard.Donations
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setButtonText
import com.squareup.picasso.Picasso
import app.binding.ReferralCardBinding
import kotlin.math.min

class OverAllContributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ReferralCardBinding =
        ReferralCardBinding.inflate(LayoutInflater.from(context), this, true)


    var donations: Donations? = null
        set(value) {
            field = value
            if (value != null) {
                this.visibility = VISIBLE
            } else {
                this.visibility = GONE
            }
            // Assigning these properties runs their setters, which write the amount labels; a null
            // sub-label leaves that label's earlier text untouched.
            sponsorAmount = value?.label3
            personalAmount = value?.label4
            binding.tvTitle.text = LabelUtils.formatLabel(value?.label1)
            // Any exception from span building is only printed, so the name, button, icon and
            // size-sync steps below still run.
            try {
                // tvCount shows only while both sub-labels are there.
                if (value?.label2?.subLabel1 != null && value.label2?.subLabel2 != null) {
                    binding.tvCount.isVisible = true
                    // subLabel1 and subLabel2 are joined with two spaces, and subLabel2 is passed
                    // as both the colorize and the makeBold target; for example, "Donors" and "12"
                    // give the text "Donors  12" with "12" as the target.
                    binding.tvCount.text = SpanUtils.makeBold(
                        SpanUtils.colorize(
                            (value.label2?.subLabel1 ?: "") + "  " + (value.label2?.subLabel2 ?: ""),
                            context,
                            value.label2?.subLabel2 ?: "",
                            AppResources.ColorRes.countHighlight
                        ),
                        value.label2?.subLabel2 ?: "")
                } else {
                    binding.tvCount.isVisible = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvNameSponsor.text = value?.label3?.subLabel3
            binding.tvNamePersonal.text = value?.label4?.subLabel3
            binding.btnKnowMore.setButtonText(
                value?.button?.label
            )

            Picasso.get().load(value?.label3?.icon).into(binding.ivSponsor)
            Picasso.get().load(value?.label4?.icon).into(binding.ivPersonal)
            scheduleTextSizeSync()
        }

    /**
     * Converts dp to pixels with the display density, e.g. 18dp at density 2.0 gives 36px; the
     * callers truncate the result with toInt.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }


    var sponsorAmount: DonationSubLabel? = null
        set(value) {
            field = value
            if (value != null) {
                // The two sub-labels are joined with no separator, then colorized at subLabel1,
                // bolded at subLabel2 and sized at subLabel2.toString() to 18dp converted to
                // pixels; personalAmount repeats this for the personal label.
                binding.tvAmountSponsorLabel1.text = SpanUtils.applyTextSize(
                    SpanUtils.makeBold(
                        SpanUtils.colorize(
                            (value.subLabel1 ?: "") + (value.subLabel2 ?: ""),
                            context,
                            value.subLabel1 ?: "",
                            AppResources.ColorRes.amountHighlight
                        ),
                        value.subLabel2 ?: ""
                    ),
                    value.subLabel2.toString(),
                    dpToPx(context, 18f).toInt()
                )
            }
        }


    var personalAmount: DonationSubLabel? = null
        set(value) {
            field = value
            if (value != null) {
                binding.tvAmountPersonalLabel1.text = SpanUtils.applyTextSize(
                    SpanUtils.makeBold(
                        SpanUtils.colorize(
                            (value.subLabel1 ?: "") + (value.subLabel2
                                ?: ""), context, value.subLabel1 ?: "",
                            AppResources.ColorRes.amountHighlight
                        ),
                        value.subLabel2 ?: ""
                    ),
                    value.subLabel2.toString(),
                    dpToPx(context, 18f).toInt()
                )
            }
        }

    /**
     * The second post, on the sponsor label, defers the comparison one more message-queue turn
     * after scheduleTextSizeSync's own post.
     */
    private fun postTextSizeSync(view: OverAllContributionView) {
        binding.tvAmountSponsorLabel1.post {
            equalizeTextSizes(view)
        }
    }

    // Gives both amount labels the smaller of their two text sizes
    private fun equalizeTextSizes(view: OverAllContributionView) {
        // textSize is in pixels, e.g. 48px and 40px make both labels 40px; because only the
        // smaller size is kept, repeated syncs never grow the labels back.
        val size1 = view.binding.tvAmountSponsorLabel1.textSize
        val size2 = view.binding.tvAmountPersonalLabel1.textSize
        val minSize = min(size1, size2)
        view.binding.tvAmountPersonalLabel1.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        view.binding.tvAmountSponsorLabel1.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
    }

    /**
     * Called at the end of the donations setter; the outer post means equalizing never runs inside
     * the setter itself.
     */
    fun scheduleTextSizeSync() {
        post {
            postTextSizeSync(this)
        }
    }
}
