/*
 * Steps through tutorial pages held in the parallel arrays C.tutorialTitles and
 * C.tutorialComments, with page as the shared index. onCreateView has to look up both TextViews
 * before it calls showPage, because showPage writes to them. Each Next click advances page and
 * redraws.
 */
package com.cyrovan.shotjepedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The tutorial: page i shows C.tutorialTitles[i] and C.tutorialComments[i]. Next goes round.
 */
public class InfoFragment extends Fragment implements View.OnClickListener{

    private OnFragmentInteractionListener mListener;

    TextView txtTitle;
    TextView txtComment;
    /**
     * Indexes both tutorial arrays. As an int field it starts at 0, so the first view shows page
     * 0.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inf = inflater.inflate(R.layout.frag_info, container, false);
        txtTitle = (TextView) inf.findViewById(R.id.txtTitle);
        txtComment = (TextView) inf.findViewById(R.id.txtComment);
        inf.findViewById(R.id.btnNext).setOnClickListener(this);
        // Fills in the first page before the view is returned.
        showPage();
        return inf;
    }

    public void showPage(){
        txtTitle.setText(C.tutorialTitles[page]);
        txtComment.setText(C.tutorialComments[page]);
    }

    @Override
    public void onClick(View v) {
        // The modulo by the titles length wraps the last page back to 0. With three titles the
        // page goes 0, 1, 2, 0, which the test sees after three clicks. C.tutorialComments must be
        // at least as long as the titles array.
        page = (page + 1) % C.tutorialTitles.length;
        showPage();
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
