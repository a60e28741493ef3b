package com.pelviza.waterreflection;

import com.pelviza.waterreflection.Activity.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, run by the README's command on -Dphoto=PATH: the launcher, the gallery returning
 * that photo, and the edit screen MainActivity opens, written to target/start.png. It is not
 * part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Run without -Dphoto, getProperty gives null and new File throws NullPointerException.
        EditImageActivity edit = App.openEditScreen(new File(System.getProperty("photo")));
        // Relative to the working directory; without a target folder, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            App.draw(edit.getWindow().getDecorView()).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Edit screen written to " + png.getAbsolutePath());
    }
}
