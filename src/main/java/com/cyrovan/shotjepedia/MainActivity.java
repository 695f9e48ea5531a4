/*
 * Hosts every screen in one container, R.id.fragment, above a four-button tab bar. On first
 * creation it loads the shot list from a raw tab-separated resource into G.items, shows the HOME
 * tab, and wires each radio button, tagged with its tab, to swap in that tab's fragment when
 * checked. It implements the listener interfaces of the fragments it lists with one shared empty
 * method, and offers showTab so that a fragment can hide or restore the tab bar.
 */
package com.cyrovan.shotjepedia;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.Scanner;

public class MainActivity extends ActionBarActivity implements InfoFragment.OnFragmentInteractionListener, HomeDetailFrag.OnFragmentInteractionListener,
        OtherFragment.OnFragmentInteractionListener, CartFragment.OnFragmentInteractionListener, CategoryFrag.OnFragmentInteractionListener,
        AboutFrag.OnFragmentInteractionListener, ContactFrag.OnFragmentInteractionListener, DetailItemFrag.OnFragmentInteractionListener, MondaiListFragment.OnFragmentInteractionListener{

    FragmentManager fragmentManager;
    View tabBar;
    /**
     * One no-op body serves every listed listener interface, so fragment interactions reach
     * nothing here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // The shots are read once, from the shipped tab-separated file, keeping the lines that parse.
        if (G.items.isEmpty()) {
            // G.items is static, so a recreated activity in the same process skips the load
            // instead of appending the shots a second time.
            Scanner scanner = new Scanner(getResources().openRawResource(R.raw.shots), "UTF-8");
            while (scanner.hasNextLine()) {
                Item item = new Item();
                if (item.parsing(scanner.nextLine()))
                    G.items.add(item);
            }
        }
        RadioButton btnNav = (RadioButton) findViewById(R.id.btnList);
        btnNav.setTag(G.FragmentTab.HOME);
        // The button is checked before its listener is attached, so this does not trigger a second
        // replace; initializeFragment shows the home list directly.
        btnNav.setChecked(true);
        initializeFragment(btnNav);
        btnNav.setOnCheckedChangeListener(btnNavBarOnCheckedChangeListener);

        btnNav = (RadioButton) findViewById(R.id.btnCart);
        btnNav.setTag(G.FragmentTab.SHOTJES);
        btnNav.setOnCheckedChangeListener(btnNavBarOnCheckedChangeListener);
        btnNav = (RadioButton) findViewById(R.id.btnInfo);
        btnNav.setTag(G.FragmentTab.SHOTJEPEDIA);
        btnNav.setOnCheckedChangeListener(btnNavBarOnCheckedChangeListener);
        btnNav = (RadioButton) findViewById(R.id.btnOther);
        btnNav.setTag(G.FragmentTab.MEER);
        btnNav.setOnCheckedChangeListener(btnNavBarOnCheckedChangeListener);
        // showTab uses this; fragments such as HomeDetailFrag hide it during their intro.
        tabBar = findViewById(R.id.navbar);
    }
    public void showTab(int visibility){
        tabBar.setVisibility(visibility);
    }
    @Override
    public void onBackPressed() {
        // Returning without calling super discards every back press, so navigation goes only
        // through the tab bar and the in-screen back buttons.
        return;
    }
    public void initializeFragment(View buttonView) {
        Fragment frag = null;
//get current tab
        G.FragmentTab ix = (G.FragmentTab) buttonView.getTag();
        switch (ix){
            case HOME:
                frag =  new MondaiListFragment();
                break;
            case SHOTJES: // shotje vinden
                // The category filter is reset to 0 each time this tab is chosen, before
                // CartFragment is created.
                G.catNum = 0;
                frag = new CartFragment();
                break;
            case SHOTJEPEDIA: //shotjepedia
                frag = new InfoFragment();
                break;
            case MEER:
                frag = new OtherFragment();
                break;
            default:
                break;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, frag);
        fragmentTransaction.commit();
    }
    private CompoundButton.OnCheckedChangeListener btnNavBarOnCheckedChangeListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener also fires for a button being unchecked; only the newly checked one
            // swaps the fragment, so each switch replaces it once.
            if(!isChecked)
                return;
            initializeFragment(buttonView);
        }

    };
}
