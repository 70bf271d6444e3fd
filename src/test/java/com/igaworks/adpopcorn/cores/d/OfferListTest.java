/*
 * Checks offer list rows under Robolectric at hdpi density: the texts, text size and colours for
 * each offer, reuse of a row that is passed back in, theme colour overrides, and a null offer
 * list. Each test puts the offers in an adapter, lays the list out at 480 by 800 so that rows
 * exist, then reads each row's children by the ids 2 to 5.
 */
package com.igaworks.adpopcorn.cores.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.c;
import com.igaworks.adpopcorn.cores.d.a.b;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class OfferListTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own list built on
     * the application context.
     */
    private final ListView list = new ListView(RuntimeEnvironment.getApplication());

    private ListView show(List offers) {
        list.setAdapter(new e(list.getContext(), offers, new c()));
        // A ListView creates its child rows only during layout, so measure and layout must follow
        // setAdapter; without them getChildAt returns null.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * The ids 2 to 5 are the ones f.a gives the title, description, reward and status views.
     */
    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void rowsShowOffersWithStatusByCpaType() {
        show(Arrays.asList(new b("Game A", "1", "100", "Install and run"), new b("Game B", "2", "50", "Sign up")));
        View joinable = list.getChildAt(0), closed = list.getChildAt(1);
        assertEquals("Game A", text(joinable, 2).getText().toString());
        // The expected size is in pixels and holds under the hdpi qualifier set on the class.
        assertEquals(48f, text(joinable, 2).getTextSize(), 0f);
        // This colour and the reward colour below are the styler's two default theme values.
        assertEquals(0xff355b07, text(joinable, 2).getCurrentTextColor());
        assertEquals("Install and run", text(joinable, 3).getText().toString());
        // The reward gets a "+ " prefix, so "100" becomes "+ 100".
        assertEquals("+ 100", text(joinable, 4).getText().toString());
        assertEquals(0xffeb4f23, text(joinable, 4).getCurrentTextColor());
        assertEquals("Join", text(joinable, 5).getText().toString());
        // The status colour follows cpaType: #007aff with Join for "1", and #939394 with Closed
        // for "2".
        assertEquals(Color.parseColor("#007aff"), text(joinable, 5).getCurrentTextColor());
        assertEquals("Closed", text(closed, 5).getText().toString());
        assertEquals(Color.parseColor("#939394"), text(closed, 5).getCurrentTextColor());

        // Passing the first row back as the old view for position 1 must return that same object,
        // now filled with offer 1's texts.
        View recycled = list.getAdapter().getView(1, joinable, list);
        assertSame(joinable, recycled);
        assertEquals("Game B", text(recycled, 2).getText().toString());
        assertEquals("Closed", text(recycled, 5).getText().toString());
    }

    @Test
    public void setThemeColoursRestyleRows() {
        // The theme fields are static and outlive this test, so the finally block puts back the
        // defaults; otherwise a later test that expects the default colours would fail.
        AdPOPcornStyler.themeStyle.textThemeColor = 0xff112233;
        AdPOPcornStyler.themeStyle.rewardThemeColor = 0xff445566;
        try {
            View row = show(Arrays.asList(new b("Game A", "1", "100", "Install"))).getChildAt(0);
            assertEquals(0xff112233, text(row, 2).getCurrentTextColor());
            assertEquals(0xff445566, text(row, 4).getCurrentTextColor());
        } finally {
            AdPOPcornStyler.themeStyle.textThemeColor = AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME;
            AdPOPcornStyler.themeStyle.rewardThemeColor = AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME;
        }
    }

    @Test
    public void nullListGivesNoRows() {
        // A null offer list counts as empty: layout adds no rows and does not throw.
        assertEquals(0, show(null).getChildCount());
    }
}
