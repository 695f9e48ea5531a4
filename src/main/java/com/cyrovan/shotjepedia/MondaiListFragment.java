/*
 * The home screen: one button picks a random flagged shot and hands it to HomeDetailFrag through
 * the shared G.curItem. The pick assumes that G.nRandomCnt equals the number of items whose
 * isRandom is set, a count that Item.parsing raises for each line flagged "X".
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
 * Home: the green button picks a random shot among those flagged "X" and counts down to it.
 */
public class MondaiListFragment extends Fragment implements View.OnClickListener{

    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.frag_mondai_list, container, false);
        inf.findViewById(R.id.btnRandom).setOnClickListener(this);
        return inf;
    }

    @Override
    public void onClick(View v) {
        // Picks the n-th of the G.nRandomCnt items flagged "X".
        int n = G.randInt(0, G.nRandomCnt);
        for (Item item : G.items) {
            // n-- counts down only on flagged items; with n = 2 the loop skips the first two
            // flagged items and stops at the third. When no item matches, G.curItem keeps whatever
            // it held before.
            if (item.isRandom && n-- == 0) {
                G.curItem = item;
                break;
            }
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // HomeDetailFrag reads G.curItem, so it must be set before this swap.
        fragmentTransaction.replace(R.id.fragment, new HomeDetailFrag());
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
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
