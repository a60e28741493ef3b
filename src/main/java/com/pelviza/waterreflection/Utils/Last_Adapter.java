/*
 * Adapter that fills a grid of app-promotion cards, one per entry in the icons array, with a name,
 * description and install label taken from Last_Activity's arrays at the same position. Tapping a
 * card launches the package if the PackageManager finds it, or opens its Play Store page
 * otherwise.
 */
package com.pelviza.waterreflection.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviza.waterreflection.Activity.Last_Activity;
import com.pelviza.waterreflection.R;

public class Last_Adapter  extends BaseAdapter {
    private Context context;
    private final int[] icons;

    public Last_Adapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;

    }
    public View getView(final int position, View convertView, ViewGroup parent) {

        View gridView = convertView;
        RecordHolder holder = null;
        // Views are recycled: the holder is built only when a new view is inflated and is stored
        // as its tag, so later binds skip the findViewById lookups.
        if (gridView == null) {
            gridView = (((Activity)context).getLayoutInflater()).inflate(R.layout.adapter_item, parent, false);
            holder = new RecordHolder();

            holder.imageItem = gridView.findViewById(R.id.img_grid);
            holder.txt_name = gridView.findViewById(R.id.txt_name);
            holder.txt_install = gridView.findViewById(R.id.txt_install);
            holder.card_view = gridView.findViewById(R.id.card_view);
            holder.txt_desc = gridView.findViewById(R.id.txt_desc);
            gridView.setTag(holder);
        } else {
            holder = (RecordHolder) gridView.getTag();
        }

        // Position indexes icons and the three Last_Activity arrays together, so all four
        // must have the same order and at least icons.length entries.
        holder.imageItem.setImageResource(icons[position]);
        holder.txt_name.setText(Last_Activity.name[position]);
        holder.txt_desc.setText(Last_Activity.desc[position]);
        // The label is recomputed on every bind, so it reflects installs made since the grid was
        // last shown.
        if (appInstalledOrNot(Last_Activity.pkg[position])) {
            holder.txt_install.setText("Installed");
        } else {
            holder.txt_install.setText("Install");
        }
        // A new listener is set on every bind, so a recycled card always acts on its current
        // position rather than the one it was inflated for.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pkgName = Last_Activity.pkg[position];
                // Any failure while starting the launch or store intent is caught and only
                // printed, so the tap does nothing visible.
                try {
                    if (appInstalledOrNot(pkgName)) {
                        Intent LaunchIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(pkgName);
                        context.startActivity(LaunchIntent);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName));
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return gridView;
    }

    @Override
    public int getCount() {
        // The item count comes from icons alone; getItem and getItemId return placeholders, so
        // items are identified only by position.
        return icons.length;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }



    static class RecordHolder {
        ImageView imageItem;
        TextView txt_name, txt_install,txt_desc;
        CardView card_view;
    }
    /**
     * Reports true when the PackageManager returns package info and false when it throws
     * NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
