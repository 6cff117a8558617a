/*
 * Covers small helpers that work without the activity: the preference wrapper before and after
 * init, the measuring of the video view, and the one-day time check. The preference tests rely on
 * the singleton reset in UnityHost, so init state from one test does not carry into the next.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Preferences, the full-screen video view and the day check. */
public class HelpersTest extends UnityHost {

    @Test
    public void preferencesDoNothingBeforeInit() {
        SharedPreferTools tools = SharedPreferTools.getInstance();

        tools.save("k", "v");
        tools.removeSaveDataFromPref("k");

        // Before init, saves and removals are dropped, and reads give null and false instead of
        // throwing.
        assertNull(tools.get("k"));
        assertFalse(tools.has("k"));
        assertFalse(tools.getBoolean("k"));
    }

    @Test
    public void preferencesStoreEveryValueAsText() {
        SharedPreferTools tools = SharedPreferTools.getInstance();
        Context context = RuntimeEnvironment.getApplication();
        tools.init(context, "sdk_info");

        // Booleans and numbers are written as strings, which is why the raw preference read gives
        // the text "true".
        tools.save("flag", true);
        tools.save("count", 3);
        tools.save("empty", "");

        assertEquals("true", context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("flag", null));
        assertTrue(tools.getBoolean("flag"));
        assertEquals("3", tools.get("count"));
        // The stored text "3" reads as false, so getBoolean is true for the stored text "true" and
        // not for any other non-empty value.
        assertFalse(tools.getBoolean("count"));
        // An empty string counts as absent for has, and after init a missing key reads as an empty
        // string rather than null.
        assertFalse(tools.has("empty"));
        assertEquals("", tools.get("missing"));
        tools.removeSaveDataFromPref("count");
        assertFalse(tools.has("count"));
    }

    @Test
    public void videoViewTakesTheFullSizeItsParentAllows() {
        FullScreenVideoView view = new FullScreenVideoView(RuntimeEnvironment.getApplication());

        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST));

        assertEquals(1280, view.getMeasuredWidth());
        assertEquals(720, view.getMeasuredHeight());
    }

    @Test
    public void overOneDayFromTwentyFourHours() {
        // The boundary is inclusive: 86,399,999 ms later is not over a day, while exactly
        // 86,400,000 ms later is.
        assertFalse(Utils.isOverOneDay(1000L, 1000L + 86399999L));
        assertTrue(Utils.isOverOneDay(1000L, 1000L + 86400000L));
    }
}
