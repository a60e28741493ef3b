/*
 * Shows a grid of apps, which here holds a single entry for this app itself. onCreate fills the
 * static name, desc and pkg arrays before it builds Last_Adapter with the icons array, so all four
 * are set by the time the grid gets its adapter.
 */
package com.pelviza.waterreflection.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.pelviza.waterreflection.R;
import com.pelviza.waterreflection.Utils.Constant;
import com.pelviza.waterreflection.Utils.Last_Adapter;

public class Last_Activity extends AppCompatActivity {
    /**
     * One entry per app in the grid, in the same order as the icons handed to Last_Adapter.
     */
    public static String[] name, desc, pkg;
    private static final int[] icons = {R.drawable.ic_launcher};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        // Each array has one element to match the one icon, so keep all four arrays the same
        // length and in the same order when adding entries.
        name = new String[]{Constant.APP_NAME};
        desc = new String[]{getString(R.string.more_apps_desc)};
        pkg = new String[]{getPackageName()};

        GridView grid = findViewById(R.id.grid_apps);
        grid.setAdapter(new Last_Adapter(this, icons));
    }
}
