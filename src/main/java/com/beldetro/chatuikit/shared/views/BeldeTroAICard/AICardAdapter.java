/*
 * Shows a list of reply strings in a RecyclerView, with one inflated row per string; each row is a
 * card holding a text and a separator. The optional AICardStyle and the separator flag are applied
 * on every bind, and setStyle, showSeparator and updateList each trigger a full rebind through
 * notifyDataSetChanged. Each bound row stores its reply text as a view tag keyed by
 * R.string.reply_txt, so code that holds only the row view can read the text back.
 */
package com.beldetro.chatuikit.shared.views.BeldeTroAICard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chatuikit.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class AICardAdapter extends RecyclerView.Adapter<AICardAdapter.AIConversationStarterViewHolder> {
    /**
     * Replaced wholesale by updateList, which stores the given reference; it starts empty, so
     * getItemCount is 0 before any list arrives.
     */
    private List<String> replyArrayList;
    private final Context context;
    /**
     * Null until setStyle is called; while it is null, onBindViewHolder leaves the card at the
     * defaults set in the holder.
     */
    private AICardStyle style;
    private boolean showSeparator = false;


    public AICardAdapter(Context context) {
        this.context = context;
        replyArrayList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return replyArrayList.size();
    }

    @NonNull
    @Override
    public AIConversationStarterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beldetro_ai_card_row, parent, false);
        return new AIConversationStarterViewHolder(view);
    }

    public void setStyle(AICardStyle aiCardStyle) {
        this.style = aiCardStyle;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AIConversationStarterViewHolder holder, int position) {
        // Set on every bind, because a recycled holder would otherwise keep the visibility of the
        // row it last showed.
        holder.separator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
        String reply = replyArrayList.get(position);
        holder.cReply.setText(reply);

        // Each style value is applied only when it is non-zero or non-null, so 0 means leave as
        // is; a background drawable takes precedence over a background colour.
        if (this.style != null) {
            if (this.style.getTextBackgroundDrawable() != null) {
                holder.cardView.setBackground(this.style.getTextBackgroundDrawable());
            } else if (this.style.getTextBackground() != 0) {
                holder.cardView.setBackgroundColor(this.style.getTextBackground());
            }

            if (this.style.getTextAppearance() != 0) {
                holder.cReply.setTextAppearance(this.context, this.style.getTextAppearance());
            }

            if (this.style.getTextColor() != 0) {
                holder.cReply.setTextColor(this.style.getTextColor());
            }

            if (this.style.getTextBorderRadius() != 0) {
                holder.cardView.setRadius(this.style.getTextBorderRadius());
            }

            if (this.style.getTextBorderWidth() != 0) {
                holder.cardView.setStrokeWidth(this.style.getTextBorderWidth());
            }

            if (this.style.getTextBorderColor() != 0) {
                holder.cardView.setStrokeColor(this.style.getTextBorderColor());
            }

            if (this.style.getSeparatorColor() != 0) {
                holder.separator.setBackgroundColor(this.style.getSeparatorColor());
            }

        }

        holder.itemView.setTag(R.string.reply_txt, reply);
    }

    public void showSeparator(boolean show) {
        this.showSeparator = show;
        notifyDataSetChanged();
    }

    public void updateList(List<String> list) {
        this.replyArrayList = list;
        notifyDataSetChanged();
    }


    class AIConversationStarterViewHolder extends RecyclerView.ViewHolder {

        private final TextView cReply;
        private final MaterialCardView cardView;
        private final LinearLayout replyContainer;

        private final TextView separator;


        /**
         * Finds the row's views once and resets the card to transparent, flat and square, so only
         * the style applied in onBindViewHolder changes its look.
         */
        AIConversationStarterViewHolder(View view) {
            super(view);
            this.cReply = view.findViewById(R.id.reply_text);
            this.cardView = view.findViewById(R.id.reply_card);
            this.replyContainer = view.findViewById(R.id.reply_container);
            this.separator = view.findViewById(R.id.item_separator);


            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            cardView.setCardElevation(0);
            cardView.setRadius(0);
        }

    }

}
