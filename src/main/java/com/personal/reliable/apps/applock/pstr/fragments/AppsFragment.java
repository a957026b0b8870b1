/*
 * Shows the installed packages that have a launch intent as a sorted list of label-and-icon rows
 * through AppsAdapter, with a back arrow that swaps in HomeFragment. onCreateView binds the views
 * and listener and sets the title. It then calls loadApps before it builds the adapter, because
 * the adapter is handed the list that loadApps assigns to apps.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.applist.AppInfo;
import com.personal.reliable.apps.applock.pstr.applist.AppsAdapter;
import com.threestar.applocker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsFragment extends Fragment implements View.OnClickListener {
    private TextView titleView;
    private ListView appsList;
    private ImageView backButton;

    private AppsAdapter appsAdapter;
    /**
     * Stays null until loadApps runs; onCreateView calls loadApps before passing this field to the
     * adapter, so the adapter is never built with null.
     */
    private ArrayList<AppInfo> apps = null;

    private void initListeners()
    {
        backButton.setOnClickListener(this);
    }

    private void initViews(View parentView)
    {
        titleView = parentView.findViewById(R.id.title);
        appsList = parentView.findViewById(R.id.apps_list);
        backButton = parentView.findViewById(R.id.img_back);
    }

    private void showFragment(Fragment fragment)
    {
        // The transaction is not added to the back stack, so the system back key does not return
        // to this list through it.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.apps_fragment, container, false);

        initViews(view);
        initListeners();

        titleView.setText(getResources().getString(R.string.apps_fragment_title));

        loadApps();
        appsAdapter = new AppsAdapter(apps);
        appsList.setAdapter(appsAdapter);

        return view;
    }

    public void loadApps() {
        apps = new ArrayList<>();
        // Flags 0 asks only for basic package info; the loop below narrows the list to launchable
        // packages.
        List<PackageInfo> packs = AppLockApp.getInstance().getPackageManager().getInstalledPackages(0);
        for(int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // A package without a launch intent, such as a system service with no launcher entry,
            // is skipped.
            if (AppLockApp.getInstance().getPackageManager().getLaunchIntentForPackage(p.packageName) != null) {
                // Label and icon are loaded eagerly for every kept package, so this loop's cost
                // grows with the number of launchable apps.
                String appName = p.applicationInfo.loadLabel(AppLockApp.getInstance().getPackageManager()).toString();
                String packageName = p.packageName;
                Drawable icon = p.applicationInfo.loadIcon(AppLockApp.getInstance().getPackageManager());
                AppInfo newInfo = new AppInfo(packageName, appName, icon);
                apps.add(newInfo);
            }
        }
        // Uses AppInfo's natural ordering, so AppInfo must implement Comparable; the adapter
        // receives the list already sorted.
        Collections.sort(apps);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Only the back arrow is registered with this listener, so this is the only case
            // needed.
            case R.id.img_back:
                showFragment(new HomeFragment());
                break;
        }
    }
}
