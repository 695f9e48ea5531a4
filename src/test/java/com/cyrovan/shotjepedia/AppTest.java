/*
 * Drives the app through MainActivity under Robolectric. Each test builds a fresh activity, clicks
 * views by id and drains the main looper so that queued fragment transactions take effect. It then
 * checks which fragment fills R.id.fragment and what the shared G fields hold. G's fields are
 * static and outlive a single test, so start resets the category, the current item and the random
 * source first. The ad checks read the request and pause state that the AdView in use records.
 */
package com.cyrovan.shotjepedia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Random;

/** What the app does, as a user runs it from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // A catNum of 0 means no filter, and a new Random undoes the fixed source that
        // randomShotIsTheNthFlaggedShot installs.
        G.catNum = 0;
        G.curItem = null;
        G.rand = new Random();
        // setup runs create, start and resume, so the first fragment is already in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    Fragment shown() {
        // Returns the fragment that currently fills the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        // performClick only queues the fragment commit; idling the main looper runs it, so the
        // next assertion sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the countdown with the green button and stops its ticker.
    HomeDetailFrag home() {
        click(R.id.btnRandom);
        HomeDetailFrag home = (HomeDetailFrag) shown();
        // Cancelling lets a test act on the countdown screen without the countdown moving on
        // underneath it.
        home.timer.cancel();
        return home;
    }

    @Test
    public void startShowsHomeAndReadsTheShots() {
        assertTrue(shown() instanceof MondaiListFragment);
        assertEquals(10, G.items.size());
        assertEquals("Kamikaze", G.items.get(0).shotTitle);
        assertEquals(View.VISIBLE, view(R.id.navbar).getVisibility());
    }

    @Test
    public void tabsLoadTheirScreensAndBackIsIgnored() {
        // Set to 3 beforehand to show that opening the list tab resets the filter to 0.
        G.catNum = 3;
        click(R.id.btnCart);
        assertTrue(shown() instanceof CartFragment);
        assertEquals(0, G.catNum);
        click(R.id.btnInfo);
        assertTrue(shown() instanceof InfoFragment);
        click(R.id.btnOther);
        assertTrue(shown() instanceof OtherFragment);
        click(R.id.btnList);
        assertTrue(shown() instanceof MondaiListFragment);
        // A back press on the home screen is expected to leave the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void randomShotIsTheNthFlaggedShot() {
        G.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                // Always answering bound - 1 forces the highest pick allowed; the assert expects
                // that to land on the last flagged shot in G.items.
                return bound - 1;
            }
        };
        home();
        assertEquals("Kruidenbom", G.curItem.shotTitle);
    }

    @Test
    public void countdownRevealsTheShotAndBackGoesHome() throws Exception {
        click(R.id.btnRandom);
        HomeDetailFrag home = (HomeDetailFrag) shown();
        assertTrue(G.curItem.isRandom);
        assertEquals(View.GONE, view(R.id.navbar).getVisibility());
        assertEquals(View.GONE, home.txtTitle.getVisibility());
        assertEquals(View.VISIBLE, home.txtLetShot.getVisibility());
        home.mCount = 3999;
        // Sleeps briefly and drains the looper until the fragment drops its timer, after which the
        // title and the tab bar are expected to show.
        while (home.timer != null) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, home.txtTitle.getVisibility());
        assertEquals(G.curItem.shotTitle, home.txtTitle.getText().toString());
        assertEquals(View.VISIBLE, view(R.id.navbar).getVisibility());
        click(R.id.btnBack);
        assertTrue(shown() instanceof MondaiListFragment);
        // Turning the phone mid-countdown stops the ticker and gives the tab bar back.
        click(R.id.btnRandom);
        home = (HomeDetailFrag) shown();
        // Recreating destroys the old fragment with its activity; the test expects that fragment's
        // timer to be null and the new activity's tab bar to be visible.
        activity = controller.recreate().get();
        assertNull(home.timer);
        assertEquals(View.VISIBLE, view(R.id.navbar).getVisibility());
    }

    @Test
    public void detailShowsTheShotAndBackGoesHome() {
        home();
        // Replaces the chosen item before the logo click, so the detail screen opens item 3, a
        // shot with two ingredients.
        G.curItem = G.items.get(3);
        click(R.id.imgLogo);
        DetailItemFrag detail = (DetailItemFrag) shown();
        assertEquals("Baby Guinness", detail.txtTitle.getText().toString());
        assertEquals("\u2022 koffielikeur", detail.txtIngredients[0].getText().toString());
        assertEquals(View.VISIBLE, detail.txtIngredients[1].getVisibility());
        // Ingredient rows past the item's count are INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, detail.txtIngredients[2].getVisibility());
        assertEquals(0xFFFF8F00, detail.txtStars[1].getCurrentTextColor());
        // Stars up to the rank take the lit colour 0xFFFF8F00 and the rest stay opaque white; for
        // this item star 1 is lit and star 2 is not.
        assertEquals(0xFFFFFFFF, detail.txtStars[2].getCurrentTextColor());
        click(R.id.btnBack);
        assertTrue(shown() instanceof MondaiListFragment);
    }

    @Test
    public void listOpensARowAndDetailBackReturnsToIt() {
        click(R.id.btnCart);
        ListView list = (ListView) view(R.id.listShots);
        assertEquals(10, list.getAdapter().getCount());
        // The click goes through the ListView's listener; with no filter, row 4 is G.items index
        // 4.
        shadowOf(list).performItemClick(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof DetailItemFrag);
        assertSame(G.items.get(4), G.curItem);
        click(R.id.btnBack);
        // Back returns to the list because onItemClick set G.tabIx to SHOTJES.
        assertTrue(shown() instanceof CartFragment);
    }

    @Test
    public void categoryFiltersTheList() {
        click(R.id.btnCart);
        click(R.id.btnCategory);
        click(R.id.btnCat4);
        assertEquals(4, G.catNum);
        ListView list = (ListView) view(R.id.listShots);
        assertEquals(2, list.getAdapter().getCount());
        // The two rows keep their G.items order.
        assertEquals("Tequila Slammer", list.getAdapter().getItem(0));
        assertEquals("Kruidenbom", list.getAdapter().getItem(1));
    }

    @Test
    public void tutorialPagesGoRound() {
        click(R.id.btnInfo);
        TextView title = (TextView) view(R.id.txtTitle);
        assertEquals(C.tutorialTitles[0], title.getText().toString());
        assertEquals(C.tutorialComments[0], ((TextView) view(R.id.txtComment)).getText().toString());
        click(R.id.btnNext);
        assertEquals(C.tutorialTitles[1], title.getText().toString());
        click(R.id.btnNext);
        click(R.id.btnNext);
        // Page 1 exists and three clicks come back to page 0, so there are exactly three tutorial
        // pages.
        assertEquals(C.tutorialTitles[0], title.getText().toString());
    }

    @Test
    public void moreOpensAboutAndContact() {
        click(R.id.btnOther);
        click(R.id.btnAbout);
        assertTrue(shown() instanceof AboutFrag);
        click(R.id.btnBack);
        assertTrue(shown() instanceof OtherFragment);
        click(R.id.btnContact);
        assertTrue(shown() instanceof ContactFrag);
        click(R.id.btnBack);
        assertTrue(shown() instanceof OtherFragment);
    }

    @Test
    public void shareButtonsOpenTheirPages() {
        home();
        click(R.id.btnFacebook);
        // getNextStartedActivity pops the intent that the click launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://m.facebook.com/ExamplePage-100000000000000/", intent.getDataString());
        // Clicking the title moves on to DetailItemFrag, whose Instagram button is checked next.
        click(R.id.txtTitle);
        click(R.id.btnInstagram);
        assertEquals("https://www.instagram.com/example.profile/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailScreensRequestAdsAndPassPauseAndResumeOn() {
        // A non-null request shows that the countdown screen called loadAd on its AdView.
        assertNotNull(((AdView) home().mAdView).request);
        click(R.id.txtTitle);
        AdView ad = ((DetailItemFrag) shown()).mAdView;
        assertNotNull(ad.request);
        // Pausing and resuming the activity reaches the shown fragment, which is expected to pass
        // both calls on to its AdView.
        controller.pause();
        assertTrue(ad.paused);
        controller.resume();
        assertFalse(ad.paused);
    }
}
