/*
 * Shows the detail page of the shot held in the shared G.curItem, with its title, category icon,
 * up to four ingredient bullets, preparation text, a five-star rating and a banner ad.
 * onCreateView binds every view and fills it straight from G.curItem, so that item must be set
 * before this fragment's view is created. The back button reads G.tabIx to choose which list to
 * return to, and the two share buttons hand a fixed web address to whatever app handles
 * ACTION_VIEW. The host activity must implement the nested listener interface, which onAttach
 * checks by casting.
 */
package com.cyrovan.shotjepedia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DetailItemFrag extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments bundle in onCreate; both stay null when the fragment is built with
     * the no-argument constructor, as the other screens do.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Points at the host activity between onAttach and onDetach; onButtonPressed forwards only
     * while it is set.
     */
    private OnFragmentInteractionListener mListener;

    ImageView btnBack;
    ImageView imgIcon;
    TextView txtTitle;
    /**
     * Five star labels; onCreateView colours the first rank of them orange and the rest white.
     */
    TextView[] txtStars = new TextView[5];
    Button btnInstagram;
    Button btnFacebook;
    TextView txtContent;
    /**
     * Four fixed ingredient slots, so an ingredient after the fourth is never shown.
     */
    TextView[] txtIngredients = new TextView[4];
    ArrayList<TextView> stars = new ArrayList<TextView>();
    ArrayList<TextView> ingredients = new ArrayList<TextView>();

    AdView mAdView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DetailItemFrag.
     */
    public static DetailItemFrag newInstance(String param1, String param2) {
        DetailItemFrag fragment = new DetailItemFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DetailItemFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inf = inflater.inflate(R.layout.frag_detail_item, container, false);

        btnBack = (ImageView) inf.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btnInstagram = (Button) inf.findViewById(R.id.btnInstagram);
        btnInstagram.setOnClickListener(this);
        btnFacebook = (Button) inf.findViewById(R.id.btnFacebook);
        btnFacebook.setOnClickListener(this);
        txtTitle = (TextView) inf.findViewById(R.id.txtTitle);
        txtStars[0] = (TextView) inf.findViewById(R.id.txtStar1);
        txtStars[1] = (TextView) inf.findViewById(R.id.txtStar2);
        txtStars[2] = (TextView) inf.findViewById(R.id.txtStar3);
        txtStars[3] = (TextView) inf.findViewById(R.id.txtStar4);
        txtStars[4] = (TextView) inf.findViewById(R.id.txtStar5);
        txtIngredients[0] = (TextView) inf.findViewById(R.id.txtIngredient1);
        txtIngredients[1] = (TextView) inf.findViewById(R.id.txtIngredient2);
        txtIngredients[2] = (TextView) inf.findViewById(R.id.txtIngredient3);
        txtIngredients[3] = (TextView) inf.findViewById(R.id.txtIngredient4);
        imgIcon = (ImageView) inf.findViewById(R.id.imgIcon);
        txtContent = (TextView) inf.findViewById(R.id.txtContent);

        // Every value on the page comes from G.curItem; a null item there throws here.
        txtTitle.setText(G.curItem.shotTitle);
        imgIcon.setImageResource(G.curItem.getCatImageId());
        txtContent.setText(G.curItem.extra);

        // Ingredients are one comma-separated string; for example "vodka,lime" fills slots 0 and 1
        // with bullet lines and hides slots 2 and 3. Spaces around each entry are kept as they
        // are.
        String[] ingredients = G.curItem.ingredients.split(",");
        int i;
        for( i = 0; i < 4 ; i ++ ){
            // INVISIBLE rather than GONE keeps an empty slot's space, so the lines below do not
            // move up.
            if( ingredients.length > i )
                txtIngredients[i].setText(String.format("\u2022 %s",ingredients[i]));
            else
                txtIngredients[i].setVisibility(View.INVISIBLE);
        }
        for( i = 0; i < 5; i ++){
            // With rank 3, stars 0 to 2 turn orange and 3 to 4 white; a rank of 0 or less leaves
            // all five white, and 5 or more makes all five orange.
            if( i < G.curItem.rank )
                txtStars[i].setTextColor(0xFFFF8F00);
            else
                txtStars[i].setTextColor(Color.WHITE);
        }
        mAdView = (AdView) inf.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return inf;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad pauses and resumes with the fragment; mAdView is null only before onCreateView
        // has run.
        if (mAdView != null)
            mAdView.resume();

    }

    @Override
    public void onPause(){
        super.onPause();
        if( mAdView != null )
            mAdView.pause();
    }
    @Override
    public void onClick(View v) {
        // A transaction is begun on every click and committed at the end, even when only an Intent
        // was started; in that case it holds no operations.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (v.getId()){
            case R.id.btnBack:
                // HOME means the detail was opened from the home countdown screen, which sets it.
                // Any other value, including null, which == compares without throwing, returns to
                // CartFragment.
                if(G.tabIx == G.FragmentTab.HOME) {
                    fragmentTransaction.replace(R.id.fragment, new MondaiListFragment());
                }else{
                    fragmentTransaction.replace(R.id.fragment, new CartFragment());
                }
                break;
            case R.id.btnInstagram: {

                Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.profile/"));
                // startActivity throws ActivityNotFoundException if no app on the device can open
                // the address.
                startActivity(browserIntent1);
            }
                break;
            case R.id.btnFacebook:
            {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/ExamplePage-100000000000000/"));
                startActivity(browserIntent);
            }
                break;
        }
        fragmentTransaction.commit();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time for a host without the interface, and the rethrown
            // exception names that host.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached activity is not kept reachable or called.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
