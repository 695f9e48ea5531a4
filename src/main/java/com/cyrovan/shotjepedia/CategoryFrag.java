/*
 * Maps five buttons to category numbers through the catButtons table. The click writes the choice
 * to the shared G.catNum and replaces this fragment with a new CartFragment, which reads G.catNum
 * while it builds its list. One listener serves all five buttons and tells them apart by view id.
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
 * Five category buttons. A click sets G.catNum and returns to the list, filtered by it.
 */
public class CategoryFrag extends Fragment implements View.OnClickListener{

    private OnFragmentInteractionListener mListener;

    // Button i is category i + 1.
    static final int[] catButtons = {R.id.btnCat1, R.id.btnCat2, R.id.btnCat3, R.id.btnCat4, R.id.btnCat5};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.frag_category, container, false);
        // Every id in the table has to exist in frag_category, since findViewById returns null for
        // an id it cannot find.
        for (int id : catButtons)
            inf.findViewById(id).setOnClickListener(this);
        return inf;
    }

    @Override
    public void onClick(View v) {
        // Scans the table for the clicked id; btnCat4 sits at index 3, for example, and sets
        // catNum to 4. An id missing from the table leaves G.catNum unchanged, and the list still
        // reopens.
        for (int i = 0; i < catButtons.length; i ++)
            if (catButtons[i] == v.getId())
                G.catNum = i + 1;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // A new list fragment is created so that its onCreateView applies the new filter.
        fragmentTransaction.replace(R.id.fragment, new CartFragment());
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
