/*
 * Feeds a ListView with one row per AppInfo, showing its icon and name. The adapter keeps the list
 * it is given and shows rows in that list's order, so any sorting is up to the caller.
 */
package com.personal.reliable.apps.applock.pstr.applist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.threestar.applocker.R;

import java.util.ArrayList;

/**
 * Adapter of the apps list: one row per AppInfo, with its icon and name.
 */
public class AppsAdapter extends BaseAdapter {
    private ArrayList<AppInfo> apps;

    /**
     * Holds the caller's list itself; changes made to it later show once notifyDataSetChanged is
     * called.
     */
    public AppsAdapter(ArrayList<AppInfo> apps)
    {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an app when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its icon and name are overwritten below.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
        }

        AppInfo app = apps.get(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.getAppName());

        return convertView;
    }
}
