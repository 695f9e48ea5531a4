/*
 * Builds the shot list from the shared G.items, filtered by the shared G.catNum, and routes taps
 * onward. Tapping a row stores its Item in G.curItem, marks the SHOTJES tab and swaps in
 * DetailItemFrag. The category button swaps in CategoryFrag, which sets G.catNum and brings back a
 * fresh CartFragment. The titles adapter and the shown list are filled in one loop, so list
 * position i and shown index i always refer to the same Item.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the shots of category G.catNum, or all shots when it is 0. A row opens its detail.
 */
public class CartFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    private OnFragmentInteractionListener mListener;

    /**
     * Holds the Items in row order, next to the titles given to the adapter; onItemClick indexes
     * it by list position.
     */
    ArrayList<Item> shown = new ArrayList<Item>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.frag_cart, container, false);
        inf.findViewById(R.id.btnCategory).setOnClickListener(this);

        ArrayList<String> titles = new ArrayList<String>();
        for (Item item : G.items) {
            // A catNum of 0 keeps every item. With catNum 4, only items whose catNum is 4 get in,
            // which the category test sees as two rows.
            if (G.catNum == 0 || item.catNum == G.catNum) {
                shown.add(item);
                titles.add(item.shotTitle);
            }
        }
        ListView listShots = (ListView) inf.findViewById(R.id.listShots);
        // simple_list_item_1 shows one text per row, here the shot title.
        listShots.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        listShots.setOnItemClickListener(this);
        return inf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // tabIx SHOTJES sends DetailItemFrag's back button to this list.
        G.curItem = shown.get(position);
        G.tabIx = G.FragmentTab.SHOTJES;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, new DetailItemFrag());
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Opens the category picker; the list comes back only after a category is chosen there.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, new CategoryFrag());
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails when the host activity does not implement this fragment's own nested
            // interface, and the rethrow names that activity.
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
