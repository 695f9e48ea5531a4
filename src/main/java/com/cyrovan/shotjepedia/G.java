/*
 * Holds app-wide static state that the activity and fragments share: the tab a detail was opened
 * from, the selected category, the current shot, the parsed shot list and the count of shots
 * marked for random picking. downloadBitmap fetches and decodes an image over HTTP, returning null
 * for a null URL, a non-200 status or any exception, and always disconnects in finally.
 */
package com.cyrovan.shotjepedia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class G {
    public enum FragmentTab {
        HOME, SHOTJES,SHOTJEPEDIA,  MEER
    }
    /**
     * Set to HOME by the countdown screen before it opens the detail page; the detail page's back
     * button reads it.
     */
    public static FragmentTab tabIx;
    public static int catNum =0;
    public static Item curItem;
    public static boolean isBack = false;
    /**
     * Item.parsing adds one for each line flagged "X"; nothing shown here resets it.
     */
    public static int nRandomCnt;
    public static int width, height;
    public static int age;
    public static ArrayList<Item> items = new ArrayList<Item>();
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        if( url == null )
            return bitmap;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            int statusCode = urlConnection.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                return bitmap;
            }

            InputStream inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            Log.w("ImageDownloader", "Error downloading image from " + url);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return bitmap;
    }
    static Random rand = new Random();
    // Returns a value from min (inclusive) up to max (exclusive)
    public static int randInt(int min, int max) {
        // nextInt needs max greater than min, otherwise it throws IllegalArgumentException;
        // randInt(0, 5) returns 0 to 4.
        return rand.nextInt(max - min) + min;
    }
}
