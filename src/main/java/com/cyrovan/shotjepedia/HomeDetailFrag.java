/*
 * Plays a 3-2-1 countdown, then reveals the shot in G.curItem with share buttons and an ad.
 * onCreateView hides the host's tab bar and the main screen, and a Timer then posts a tick to the
 * UI thread every millisecond. mCount moves the steps at ticks 1000, 2000, 3000 and 4000, and the
 * last step restores the tab bar and main screen and stops the timer. If the view is destroyed
 * mid-countdown, onDestroyView stops the timer and restores the tab bar itself. Tapping the title
 * or logo opens DetailItemFrag with G.tabIx set to HOME, so its back button returns to the home
 * list.
 */
package com.cyrovan.shotjepedia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class HomeDetailFrag extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; they stay null for the no-argument constructor used
     * elsewhere.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    TextView txtLetShot;
    TextView  txtNumber;
    ImageView btnBack;
    TextView txtShot, txtTitle, txtShare;
    ImageView imgLogo;
    View rnShare;
    Button btnFb;
    Button btnInstagram;
    /**
     * Non-null only while the countdown runs; onDestroyView uses that to decide whether the tab
     * bar still needs restoring.
     */
    Timer timer;
    /**
     * Count of ticks handled so far; it is changed only inside the runnable posted to the UI
     * thread, so only one thread writes it.
     */
    int mCount;
    AdView mAdView;
    /**
     * Container around the ad, hidden and shown together with the rest of the main screen.
     */
    RelativeLayout adView1;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeDetailFrag.
     */
    public static HomeDetailFrag newInstance(String param1, String param2) {
        HomeDetailFrag fragment = new HomeDetailFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeDetailFrag() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be MainActivity. The tab bar stays hidden until tick 4000 or onDestroyView
        // restores it.
        ((MainActivity) getActivity()).showTab(View.GONE);

        // Inflate the layout for this fragment
        View inf = inflater.inflate(R.layout.frag_homedetail, container, false);
        btnBack = (ImageView) inf.findViewById(R.id.btnBack);
        // Always returns to MondaiListFragment, whatever G.tabIx holds.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment, new MondaiListFragment());
                fragmentTransaction.commit();
            }
        });
        txtLetShot = (TextView) inf.findViewById(R.id.txtLetShot);
        txtNumber = (TextView) inf.findViewById(R.id.txtNumber);
        // Kept hidden until tick 1000, when showNumber puts up "3".
        txtNumber.setVisibility(View.GONE);
        txtShot = (TextView) inf.findViewById(R.id.txtShot);
        txtTitle = (TextView) inf.findViewById(R.id.txtTitle);
        txtTitle.setOnClickListener(this);
        imgLogo = (ImageView) inf.findViewById(R.id.imgLogo);
        imgLogo.setOnClickListener(this);
        rnShare = inf.findViewById(R.id.rnShare);
        btnFb = (Button) inf.findViewById(R.id.btnFacebook);
        btnFb.setOnClickListener(this);
        btnInstagram = (Button) inf.findViewById(R.id.btnInstagram);
        btnInstagram.setOnClickListener(this);
        txtShare  = (TextView) inf.findViewById(R.id.txtShare);

        adView1 = (RelativeLayout) inf.findViewById(R.id.adView1);

        mAdView = (AdView) inf.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Hidden now so that only the intro text shows; tick 4000 reveals all of it again.
        showMainScreen(View.GONE);
        // The title is filled in while hidden, so it is ready at the reveal; a null G.curItem
        // throws here.
        txtTitle.setText(G.curItem.shotTitle);
        mCount = 0;
        // Countdown 3-2-1 driven by a 1 ms ticker, then reveal the main screen
        timer = new Timer();
        // Both the first delay and the period are 1 ms, so each step comes about 1000 posted ticks
        // after the one before.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Views may only be changed on the UI thread, so each tick is handed over there;
                // getActivity() itself is called on the timer's thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCount ++;
                        if (mCount == 1000) {
                            showNumber();
                        } else if (mCount == 2000) {
                            txtNumber.setText("2");
                        } else if (mCount == 3000) {
                            txtNumber.setText("1");
                        } else if (mCount == 4000) {
                            txtNumber.setVisibility(View.GONE);
                            ((MainActivity) getActivity()).showTab(View.VISIBLE);
                            showMainScreen(View.VISIBLE);
                            // Cancelling stops new ticks. Clearing timer drops the reference.
                            timer.cancel();
                            timer = null;
                        }
                    }
                });
            }
        }, 1,1);
        return inf;
    }

    /**
     * Swaps the intro text for the number at tick 1000.
     */
    public void showNumber(){
        txtLetShot.setVisibility(View.GONE);
        txtNumber.setVisibility(View.VISIBLE);
        txtNumber.setText("3");
    }
    /**
     * Applies one visibility, VISIBLE or GONE, to every view of the revealed screen; txtLetShot
     * and txtNumber are switched separately by the countdown.
     */
    public void showMainScreen(int showParam){
        btnBack.setVisibility(showParam);
        txtShot.setVisibility(showParam);
        txtTitle.setVisibility(showParam);
        imgLogo.setVisibility(showParam);
        rnShare.setVisibility(showParam);
        adView1.setVisibility(showParam);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtTitle:
            case R.id.imgLogo: {
                // Lets DetailItemFrag's back button know to return to the home list rather than
                // CartFragment.
                G.tabIx = G.FragmentTab.HOME;
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment, new DetailItemFrag());
                fragmentTransaction.commit();
            }
                break;
            case R.id.btnInstagram: {

                Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.profile/"));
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
    }

    /**
     * A countdown cut short, e.g. by turning the phone, stops its ticker and gives the tab bar back.
     * Ticks already queued then count past 4000 and reach no branch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is already null once tick 4000 has run, so a finished countdown does not touch the
        // tab bar here.
        if (timer != null) {
            timer.cancel();
            timer = null;
            mCount = 4000;
            ((MainActivity) getActivity()).showTab(View.VISIBLE);
        }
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
            // The host must implement the interface; otherwise attaching fails with a message
            // naming it.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
