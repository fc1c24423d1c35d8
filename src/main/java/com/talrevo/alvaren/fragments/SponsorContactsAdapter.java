/*
 * Shows sponsor contacts, each row with either a status text or a +/- selection toggle, and
 * filters them by email or display name. The adapter keeps allContacts as the source and contacts
 * as the shown list; both start as the list given to the constructor. SponsorContactFilter builds
 * a new list on a worker thread, and its publishResults assigns that list to contacts. Taps change
 * the contact models in place, so the changes appear in both lists and remain after refiltering.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.SponsorContactModel;
import com.talrevo.alvaren.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SponsorContactsAdapter extends RecyclerView.Adapter<SponsorContactsAdapter.SponsorViewHolder> implements Filterable {

    private Context context;
    private List<SponsorContactModel> contacts;
    private List<SponsorContactModel> allContacts;

    private SponsorContactFilter contactFilter;

    public SponsorContactsAdapter(Context context, List<SponsorContactModel> list) {
        this.context = context;
        // Both fields point to the caller's list, so a change through contacts shows in
        // allContacts until the first filter pass gives contacts a list of its own.
        this.contacts = list;
        this.allContacts = list;
        contactFilter = new SponsorContactFilter(this);
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sponsor_contact, parent, false),viewType);
    }

    @Override
    public void onBindViewHolder(final SponsorViewHolder holder, final int position) {
        // statusText is hidden first because the holder may be recycled from a row that showed a
        // status.
        holder.statusText.setVisibility(View.GONE);
        holder.nameText.setText(contacts.get(position).getDisplayName());
        // Status 16, 17 and 18 show Pending, Accepted or Declined text with the inactive color and
        // the requested icon, and hide the toggle.
        if (contacts.get(position).getStatusCode() == 16) {
            holder.toggleText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("Pending ...");
            holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_inactive_text));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.ic_contact_requested));
        } else if (contacts.get(position).getStatusCode() == 17) {
            holder.toggleText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("Accepted...");
            holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_inactive_text));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.ic_contact_requested));
        } else if (contacts.get(position).getStatusCode() == 18) {
            holder.toggleText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("Declined...");
            holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_inactive_text));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.ic_contact_requested));
        } else {
            // Any other status shows the toggle: "-" with the checked icon when selected, "+" with
            // the unchecked icon otherwise.
            holder.toggleText.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_text));
            if (contacts.get(position).isChecked()) {
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.ic_contact_checked));
                holder.toggleText.setText("-");
            } else {
                holder.toggleText.setText("+");
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.ic_contact_unchecked));
            }

        }

        holder.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                if (contacts.get(position).getStatusCode() == 17) {   // Check if Sponsor has accepted the request, no way back to remove sponsor

                } else {   // toggle the Sponsor selection while the request is not accepted
                    // Unchecking also sets the flag and resets the status to 0, and checking
                    // resets the status too. So a pending (16) or declined (18) contact tapped
                    // here shows as an ordinary toggle row after the refresh.
                    if (contacts.get(position).isChecked()) {
                        contacts.get(position).setChecked(false);
                        contacts.get(position).setFlag(true);
                        contacts.get(position).setStatusCode(0);
                        notifyDataSetChanged();
                        holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_text));
                    } else {
                        contacts.get(position).setChecked(true);
                        notifyDataSetChanged();
                        contacts.get(position).setStatusCode(0);
                        holder.nameText.setTextColor(ContextCompat.getColor(context, AppResources.color.contact_text));
                    }
                }


            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Bound positions run from 0 to size - 1, so every bound row gets type 1 and its holder
        // looks up its views; 0 would apply only at position size.
        if (position == contacts.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public Filter getFilter() {
        return contactFilter;
    }

    class SponsorViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView toggleText;
        TextView statusText;
        TextView nameText;
        RelativeLayout rowContainer;

        public SponsorViewHolder(View itemview, int viewtype) {
            super(itemview);
            // Views are looked up only for view type 1; a type 0 holder would have all its fields
            // null.
            if (viewtype == 1) {
                icon = itemview.findViewById(AppResources.id.contact_icon);
                toggleText = itemview.findViewById(AppResources.id.contact_toggle);
                statusText = itemview.findViewById(AppResources.id.contact_status);
                nameText = itemview.findViewById(AppResources.id.contact_name);
                rowContainer = itemview.findViewById(AppResources.id.contact_row);
            }
        }
    }

    public class SponsorContactFilter extends Filter {

        /**
         * The adapter whose shown list this filter replaces and then refreshes.
         */
        private SponsorContactsAdapter adapter;

        private SponsorContactFilter(SponsorContactsAdapter mAdapter) {
            super();
            this.adapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Builds a new list on the worker thread; publishResults makes it the shown list.
            List<SponsorContactModel> contacts = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty constraint restores every contact. Otherwise the trimmed, lowercased text
            // is matched against email first and display name second, and the else-if adds each
            // contact at most once; "ann" matches a contact named "Joanna" through its name.
            if (constraint.length() == 0) {
                contacts.addAll(allContacts);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (SponsorContactModel obj : allContacts) {
                    if (obj.getEmail().toLowerCase().contains(filterPattern)) {
                        contacts.add(obj);
                    } else if (obj.getDisplayName().toLowerCase().contains(filterPattern)) {
                        contacts.add(obj);
                    }
                }
            }

            results.values = contacts;
            results.count = contacts.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // contacts is replaced on the UI thread here, then the rows are refreshed.
            contacts = (List<SponsorContactModel>) results.values;
            adapter.notifyDataSetChanged();
        }

    }
}
