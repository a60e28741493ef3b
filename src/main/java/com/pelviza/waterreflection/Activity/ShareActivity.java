/*
 * Previews a saved image and shares it. The file path arrives as the Constant.INT_FILEPATH extra,
 * is decoded for the preview, and on the share button is turned into a FileProvider content Uri
 * that is sent with ACTION_SEND through a chooser.
 */
package com.pelviza.waterreflection.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.pelviza.waterreflection.R;
import com.pelviza.waterreflection.Utils.Constant;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // final because the click listener reads it later; the preview and the share use the same
        // file.
        final String path = getIntent().getStringExtra(Constant.INT_FILEPATH);
        ((ImageView) findViewById(R.id.iv_share_image)).setImageBitmap(BitmapFactory.decodeFile(path));

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageDir is private to the app, so the image goes out as a content Uri that the
                // receiving app is allowed to read.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", new File(path));
                // Sends the content Uri, not the raw path, as EXTRA_STREAM of the send intent.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the receiving app could not open the content Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks for a target app on every share, titled with R.string.share.
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
