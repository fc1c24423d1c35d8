/*
 * Shows the sponsor-a-friend screen and, once the view is created, asks the server for a token
 * using the stored bearer token. The reply fills the token field. A later tap on the sponsor
 * button combines the base URL resource, that token and the route argument into a payment URL,
 * then opens it in a web view fragment stacked on top. Until the token arrives, or without a route
 * argument, the sponsor tap does nothing.
 */
package com.talrevo.alvaren.fragments;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsorFragment
        extends ViewModelFragment2
        implements View.OnClickListener
{
    private TextView titleView;
    private ImageButton backButton;
    private ProgressDialog progressDialog;
    private ImageButton infoButton;
    private RelativeLayout friendLayout;
    private Button sponsorButton;
    /**
     * Null until the token request succeeds; onClick checks it before building the URL.
     */
    String token;

    private void bindViews(View view)
    {
        this.progressDialog = new ProgressDialog(getActivity());
        this.backButton = ((ImageButton) view.findViewById(AppResources.ViewIds.back_button));
        this.backButton.setOnClickListener(this);
        this.infoButton = ((ImageButton) view.findViewById(AppResources.ViewIds.header_action_button));
        // The shared header's action button is hidden on this screen.
        this.infoButton.setVisibility(View.INVISIBLE);
        this.titleView = ((TextView) view.findViewById(AppResources.ViewIds.title_text));
        this.titleView.setText("Sponsor a Friend");
        this.friendLayout = ((RelativeLayout) view.findViewById(AppResources.ViewIds.friend_layout));
        this.friendLayout.setOnClickListener(this);
        this.sponsorButton = ((Button) view.findViewById(AppResources.ViewIds.sponsor_button));
        this.sponsorButton.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog that only the callbacks or a back press close, then enqueues the
     * token request; on success, data.token is stored as a string.
     */
    private void fetchToken()
    {
        this.progressDialog.setMessage(getString(AppResources.StringIds.loading_message));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();

        ((AlvaRenApi) RetrofitClient.getApiRetrofit()
                .create(AlvaRenApi.class))
                .requestToken(
                        "Bearer " + PreferenceUtils.getString(
                                getActivity(), "token", ""))
                .enqueue(new Callback<JsonObject>()
                {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t)
                    {
                        try
                        {
                            SponsorFragment.this.progressDialog.dismiss();
                            AppUtils.showNetworkError(SponsorFragment.this.getActivity(), t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                    {
                        try
                        {
                            SponsorFragment.this.progressDialog.dismiss();
                            if (response.isSuccessful())
                            {
                                JsonObject responseObject = response.body().getAsJsonObject("data");
                                JsonElement token = responseObject.get("token");
                                // If data has no token key, getAsString is called on null and
                                // throws; the outer catch then leaves token null.
                                SponsorFragment.this.token = token.getAsString();
                            }
                            else if (SponsorFragment.this.getActivity() != null)
                            {
                                AppUtils.handleApiError(SponsorFragment.this.getActivity(), response);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds the web view on top of this fragment without replacing it and records the transaction
     * on the back stack, so back pops the web page and returns here. fragmentName becomes the new
     * fragment's tag.
     */
    private void openWebPage(String weburl, String title, String fragmentName)
    {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // The URL goes through Uri parsing and back to a string under the weburl key, with the
        // title under Name.
        bundle.putString("weburl", Uri.parse(weburl).toString());
        bundle.putString("Name", title);
        fragment.setArguments(bundle);
        fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, fragmentName);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v)
    {
        if (v == this.backButton)
        {
            AppUtils.disableClickFor500Ms(v);
            getActivity().onBackPressed();
        }
        else if (v == this.sponsorButton)
        {
            AppUtils.disableClickFor500Ms(v);

            // getArguments must be non-null here; a missing route gives null, and the tap then
            // does nothing.
            String redirectionURI = getArguments().getString("route", null);
            // The page opens once the token request has answered; the route goes on one line in
            // the URL-safe alphabet.
            if (redirectionURI != null && this.token != null) {
                try
                {
                    // The encoded route goes into the redirecturi query value. Base64 turns every
                    // 3 bytes into 4 characters, so a 6-byte route becomes 8 characters. getBytes
                    // with UTF-8 declares UnsupportedEncodingException, which the catch below
                    // logs.
                    String paymentUrl = getResources().getString(AppResources.StringIds.sponsor_base_url) + this.token + "?redirecturi=" + Base64.encodeToString(redirectionURI.getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE) + "&type=inapp";

                    openWebPage(paymentUrl, "Sponsor a Friend", "Sponsor_a_Friend");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(AppResources.LayoutIds.fragment_sponsor, container, false);
        bindViews(rootView);

        // The token request starts each time the view is created, right after bindViews has
        // created the progress dialog it shows.
        fetchToken();
        return rootView;
    }
}
