/*
 * Lets the user switch the app's launcher icon among six choices by enabling or disabling six
 * components of MainActivity, named MainActivity-0 through MainActivity-5, through the
 * PackageManager. onCreateView inflates the layout, binds the back arrow and six option layouts in
 * initViews, then attaches listeners in setupListeners. That order is required, because the
 * listeners are set on the fields initViews assigns. Tapping option k enables MainActivity-(k-1),
 * disables the other five, then shows a toast. The back arrow replaces this fragment with
 * SettingsFragment in the activity's container.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.threestar.applocker.R;

public class ChangeLogoFragment extends Fragment implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    /**
     * Bound to ll1 through ll6 in that order; option k is tied to MainActivity-(k-1), so
     * logoOption1 enables MainActivity-0 and logoOption6 enables MainActivity-5.
     */
    LinearLayout logoOption1, logoOption2, logoOption3, logoOption4, logoOption5, logoOption6;

    // Each option enables one launcher alias of MainActivity and disables the others.
    private void setupListeners() {
        // Only the back arrow uses the fragment's own onClick; each logo option gets its own
        // anonymous listener below, so onClick's switch needs no case for them.
        backButton.setOnClickListener(this);

        // All six listeners follow one pattern: one enable call for the chosen component, five
        // disable calls for the rest, then a toast. Across the six, each disable list names
        // exactly the other five components, so once a tap's calls complete, exactly one of the
        // six is left enabled. Adding a seventh component means adding a disable call for it in
        // every listener.
        logoOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the application package the components are registered
                // under and the second the full component name; the two differ because the
                // application package is not the Java package of MainActivity. ENABLED overrides
                // whatever default the manifest declares for the component, and DONT_KILL_APP asks
                // the system not to stop the app's process for the change, so this screen stays
                // open.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                // The chosen component is enabled before the others are disabled, so between any
                // two calls at least one of the six stays enabled; disabling first would leave a
                // moment with none. Here option1 disables MainActivity-1 through MainActivity-5.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                // Shown once all six calls have returned. It uses AppLockApp.getInstance() as the
                // context rather than the fragment's activity, the same object the package manager
                // calls go through.
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option2 enables MainActivity-1; its disable list is option1's list with
                // MainActivity-1 swapped for MainActivity-0, giving 0, 2, 3, 4 and 5.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option3 enables MainActivity-2 and disables 1, 0, 3, 4 and 5: option1's list
                // with MainActivity-2 replaced by MainActivity-0.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option4 enables MainActivity-3 and disables 1, 2, 0, 4 and 5, again option1's
                // list with the chosen slot replaced by MainActivity-0.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option5 enables MainActivity-4 and disables 1, 2, 3, 0 and 5, so MainActivity-0
                // takes the slot option1 gives to MainActivity-4.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option6 enables MainActivity-5 and disables 1, 2, 3, 4 and 0, the last slot of
                // option1's list now naming MainActivity-0.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-5"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-1"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-2"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-3"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-4"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applocker", "com.personal.reliable.apps.applock.pstr.MainActivity-0"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews(View parentView) {
        // Only the title and back arrow here are shared with other fragments' layouts; the ll ids
        // belong to this layout.
        titleView = parentView.findViewById(R.id.title);
        backButton = parentView.findViewById(R.id.img_back);
        // Ids ll1 to ll6 map in order onto logoOption1 to logoOption6; swapping two ids here would
        // swap which icon each layout selects, with no other change needed.
        logoOption1 = parentView.findViewById(R.id.ll1);
        logoOption2 = parentView.findViewById(R.id.ll2);
        logoOption3 = parentView.findViewById(R.id.ll3);
        logoOption4 = parentView.findViewById(R.id.ll4);
        logoOption5 = parentView.findViewById(R.id.ll5);
        logoOption6 = parentView.findViewById(R.id.ll6);
    }

    private void showFragment(Fragment fragment) {
        // Replaces whatever fragment is in R.id.container without adding to the back stack, so the
        // system back key does not return here through this transaction.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.change_logo_fragment, container, false);

        initViews(view);
        // Must follow initViews, because setupListeners calls setOnClickListener on the fields
        // initViews assigns; in the reverse order those fields are still null and the first call
        // throws a NullPointerException.
        setupListeners();

        // The title view is shared by name with other screens' layouts, so each fragment sets its
        // own text here.
        titleView.setText(getResources().getString(R.string.change_logo_fragment_title));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A new SettingsFragment is created on each press rather than reusing an earlier
            // instance.
            case R.id.img_back:
                showFragment(new SettingsFragment());
                break;
        }
    }
}
