/*
 * Tests the screen reached by pressing back on the start screen: back finishes MainActivity and
 * starts Last_Activity, whose grid lists apps by the package names in the static Last_Activity.pkg
 * array. An installed package reads "Installed" and a tap on its card launches it. One that is not
 * installed reads "Install", and a tap opens its store page as an ACTION_VIEW link. openFromBack
 * is the shared route both tests take.
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelviza.waterreflection.Activity.Last_Activity;
import com.pelviza.waterreflection.Activity.MainActivity;
import com.pelviza.waterreflection.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Builds Last_Activity from the very intent MainActivity started, so it gets whatever that
     * intent carries, and runs App.idle before the grid is read.
     */
    private Last_Activity openFromBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Last_Activity.class.getName(), more.getComponent().getClassName());
        Last_Activity last = Robolectric.buildActivity(Last_Activity.class, more).setup().get();
        App.idle();
        return last;
    }

    @Test
    public void backOnTheStartScreenShowsThisAppInstalledAndItsTapOpensIt() {
        Last_Activity last = openFromBack();
        GridView grid = last.findViewById(R.id.grid_apps);
        // One row, named Constant.APP_NAME; being the app under test it is installed, and a tap on
        // its card starts MainActivity.
        assertEquals(1, grid.getChildCount());
        View row = grid.getChildAt(0);
        assertEquals(Constant.APP_NAME, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Installed", ((TextView) row.findViewById(R.id.txt_install)).getText().toString());

        row.findViewById(R.id.card_view).performClick();
        Intent launch = shadowOf(last).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void appNotInstalledReadsInstallAndOpensItsStorePage() {
        Last_Activity last = openFromBack();
        // Changing the package after setup leaves the grid's existing row bound to the old value,
        // so the row is rebuilt through the adapter's getView, which reads pkg[0] again.
        Last_Activity.pkg[0] = "com.example.notinstalled";
        GridView grid = last.findViewById(R.id.grid_apps);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("Install", ((TextView) row.findViewById(R.id.txt_install)).getText().toString());

        row.findViewById(R.id.card_view).performClick();
        Intent store = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends in id= followed by the package name, here com.example.notinstalled.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.notinstalled", store.getDataString());
    }
}
