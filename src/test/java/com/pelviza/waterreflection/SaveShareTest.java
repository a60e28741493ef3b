/*
 * Tests saving the edited photo and sharing it. With storage permission granted, the save button
 * hides the sticker controls and writes the photo frame twice. One copy goes to tmp.jpg in the
 * app's private imageDir, and the other to a digit-named JPEG in a gallery folder on external
 * storage. It then asks the media scanner to index the gallery copy, opens ShareActivity on
 * tmp.jpg and finishes. Without the permission it only requests it. ShareActivity shows the file
 * at the given path and sends it through a content Uri from the app's FileProvider.
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.Activity.ShareActivity;
import com.pelviza.waterreflection.Utils.Constant;
import com.pelviza.waterreflection.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    private EditImageActivity edit;
    private File tmp;
    private File gallery;

    @Before
    public void open() throws Exception {
        edit = App.openEditScreen(App.photo());
        // getDir makes imageDir when needed; tmp.jpg inside it is the path the share screen is
        // handed, so the tests check it by that path.
        tmp = new File(edit.getDir("imageDir", Context.MODE_PRIVATE), "tmp.jpg");
        // The gallery folder sits directly under external storage; the no-permission test expects
        // it not to exist at all.
        gallery = new File(Environment.getExternalStorageDirectory(), "Water Reflection Photo Editor");
    }

    @Test
    public void saveWritesBothFilesAndOpensTheShareScreen() {
        // Without this grant, save stops at a permission request, as the second test shows.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A sticker is added so the save can be seen to hide its controls: child 2, its delete
        // control, must end up invisible.
        StickerView sticker = App.addSticker(edit, 0);
        View photo = edit.findViewById(R.id.fm_mainfr);

        edit.findViewById(R.id.ibsave).performClick();
        assertEquals(View.INVISIBLE, sticker.getChildAt(2).getVisibility());
        File[] saved = gallery.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file, named by eight digits, an underscore and six digits, with a .jpeg
        // suffix.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // Both copies must match the photo frame's size and keep a strongly red pixel at (2, 2),
        // so a blank bitmap of the right size would fail.
        for (File file : new File[]{tmp, saved[0]}) {
            Bitmap picture = BitmapFactory.decodeFile(file.getPath());
            assertEquals(photo.getWidth(), picture.getWidth());
            assertEquals(photo.getHeight(), picture.getHeight());
            assertTrue(Color.red(picture.getPixel(2, 2)) > 200);
        }
        List<Intent> broadcasts = shadowOf(edit.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked: a scan request whose data is the gallery copy's file
        // Uri.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the private tmp.jpg path, not the gallery copy.
        assertEquals(tmp.getAbsolutePath(), share.getStringExtra(Constant.INT_FILEPATH));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void saveWithoutPermissionAsksForItAndSavesNothing() {
        edit.findViewById(R.id.ibsave).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing is written, not even the gallery folder, and the edit screen stays open.
        assertFalse(tmp.exists());
        assertFalse(gallery.exists());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void shareScreenShowsAndSendsTheSavedImage() throws Throwable {
        // A 30 by 20 bitmap lets the shown image be recognised by its width alone.
        String path = Constant.saveToInternalStorage(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), edit);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(edit, ShareActivity.class).putExtra(Constant.INT_FILEPATH, path)).setup().get();
        assertEquals(30, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_image)).getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri under the app's FileProvider authority, and the
        // resolver must open a stream from it.
        assertEquals("content", image.getScheme());
        assertEquals("com.pelviza.waterreflection.fileprovider", image.getAuthority());
        assertNotNull(share.getContentResolver().openInputStream(image));
    }
}
