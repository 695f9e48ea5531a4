/*
 * A menu screen whose two buttons share one listener; the clicked view's id picks the fragment
 * that replaces this one in R.id.fragment. AboutFrag and ContactFrag each lead back here by
 * creating a new OtherFragment.
 */
package com.cyrovan.shotjepedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * More: opens About and Contact.
 */
public class OtherFragment extends Fragment implements View.OnClickListener{

    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.frag_other, container, false);
        inf.findViewById(R.id.btnAbout).setOnClickListener(this);
        inf.findViewById(R.id.btnContact).setOnClickListener(this);
        return inf;
    }

    @Override
    public void onClick(View v) {
        // The transaction is begun before the switch, so either branch adds to it and one commit
        // covers both.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // An id that matches neither case leaves the transaction empty, and the commit then
        // changes no screen.
        switch (v.getId()) {
            case R.id.btnAbout:
                fragmentTransaction.replace(R.id.fragment, new AboutFrag());
                break;
            case R.id.btnContact:
                fragmentTransaction.replace(R.id.fragment, new ContactFrag());
                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity has to implement the nested interface, or attaching throws with
            // the activity named in the message.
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

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
