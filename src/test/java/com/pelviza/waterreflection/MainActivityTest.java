/*
 * Tests the start screen under Robolectric. A click on the pick button must start a gallery pick
 * for images. An accepted pick stores the photo's Uri in MainActivity's static imageUri and opens
 * EditImageActivity, while a cancelled one starts nothing.
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickedPhotoOpensTheEditScreenOnIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_pick).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees
        // only what the result handler starts.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri photo = Uri.fromFile(App.photo());
        // Answers the pick intent itself with RESULT_OK and the photo's file Uri as data, as the
        // gallery would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, MainActivity.imageUri);
        assertEquals(EditImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A cancel carries null data, and the handler must take it without opening the edit
        // screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
