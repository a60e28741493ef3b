/*
 * Lets the user pick a photo from the gallery and opens the edit screen with it. A successful pick
 * stores the Uri in the static imageUri and only then starts EditImageActivity, so the Uri is in
 * place before that screen opens. Back leads to Last_Activity instead of leaving straight away.
 */
package com.pelviza.waterreflection.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelviza.waterreflection.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult to tell this pick apart from any other result.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * The photo picked in the gallery. EditImageActivity reads it when it opens.
     */
    public static Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and opens nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            startActivity(new Intent(this, EditImageActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // finish removes this screen, so pressing back on Last_Activity does not come back here.
        startActivity(new Intent(this, Last_Activity.class));
        finish();
    }
}
