/*
 * Checks the helpers that the screens depend on: Item.parsing of tab-separated lines and how it
 * raises G.nRandomCnt, Item.getCatImageId, the range of G.randInt, and G.downloadBitmap against a
 * local HTTP server.
 */
package com.cyrovan.shotjepedia;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void parsingReadsSixFieldsAndCountsTheRandomFlag() {
        // G.nRandomCnt is static; saving it here and restoring it at the end keeps this test from
        // shifting the random pick in other tests.
        int count = G.nRandomCnt;
        Item item = new Item();
        // The six fields map in order to title, an unchecked second field, ingredients, extra,
        // rank and catNum.
        assertTrue(item.parsing("Shot\tIngr\ta,b\tSchud\t3\t2"));
        assertEquals("Shot", item.shotTitle);
        assertEquals("a,b", item.ingredients);
        assertEquals("Schud", item.extra);
        assertEquals(3, item.rank);
        assertEquals(2, item.catNum);
        assertFalse(item.isRandom);
        assertTrue(item.parsing("Shot\tIngr\ta\tSchud\t3\t2\tY"));
        // A seventh field other than "X" leaves isRandom false and does not raise the counter.
        assertFalse(item.isRandom);
        assertEquals(count, G.nRandomCnt);
        assertTrue(item.parsing("Shot\tIngr\ta\tSchud\t3\t2\tX"));
        assertTrue(item.isRandom);
        // Only an exact "X" sets isRandom and adds one to G.nRandomCnt.
        assertEquals(count + 1, G.nRandomCnt);
        // A line with five fields makes parsing return false.
        assertFalse(new Item().parsing("Shot\tIngr\ta\tSchud\t3"));
        G.nRandomCnt = count;
    }

    @Test
    public void categoryIconsAreOneToFourAndFiveForTheRest() {
        // Indexed by catNum: 1 to 4 get their own drawable, while 0, 5 and 6 all get btn_cat_5.
        int[] icons = {R.drawable.btn_cat_5, R.drawable.btn_cat_1, R.drawable.btn_cat_2, R.drawable.btn_cat_3,
                R.drawable.btn_cat_4, R.drawable.btn_cat_5, R.drawable.btn_cat_5};
        Item item = new Item();
        for (item.catNum = 0; item.catNum <= 6; item.catNum++)
            assertEquals(icons[item.catNum], item.getCatImageId());
    }

    @Test
    public void randIntStaysFromMinUpToMax() {
        boolean[] seen = new boolean[5];
        for (int i = 0; i < 300; i++)
            seen[G.randInt(2, 5)] = true;
        assertArrayEquals(new boolean[]{false, false, true, true, true}, seen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadBitmapDecodesAnOkAnswerOnly() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/btn_cat_1.png"));
        // Port 0 lets the system choose a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The path /text answers with a body that is not an image, /missing answers with 404,
            // and every other path gets the PNG.
            byte[] body = path.equals("/text") ? "geen plaatje".getBytes() : png;
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The width read back is 48, so the whole file was received and decoded.
            assertEquals(48, G.downloadBitmap(url + "/shot.png").getWidth());
            // downloadBitmap returns null for a status other than OK, for an undecodable body and
            // for a null URL.
            assertNull(G.downloadBitmap(url + "/missing"));
            assertNull(G.downloadBitmap(url + "/text"));
            assertNull(G.downloadBitmap(null));
        } finally {
            // The finally block stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
