/*
 * Inflates the first screen, sets its title and sends each of its three buttons to a screen of its
 * own. onCreateView finds the views before wiring their listeners, and every click swaps the
 * activity's container for a newly built fragment.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.threestar.applocker.R;

/**
 * First screen. Leads to the apps list, the audio vault and settings.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private TextView titleView;
    private Button appsButton, audiosButton, settingsButton;

    private void initListeners()
    {
        appsButton.setOnClickListener(this);
        audiosButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    /**
     * Must run before initListeners, which uses the button fields set here; before this they are
     * still null.
     */
    private void initViews(View parentView)
    {
        titleView = parentView.findViewById(R.id.title);
        appsButton = parentView.findViewById(R.id.btn_apps);
        audiosButton = parentView.findViewById(R.id.btn_audios);
        settingsButton = parentView.findViewById(R.id.btn_settings);
    }

    /**
     * Replaces whatever the container holds without adding a back stack entry, so the system back
     * key does not return here.
     */
    private void showFragment(Fragment fragment)
    {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        initViews(view);
        initListeners();

        titleView.setText(getResources().getString(R.string.home_fragment_title));

        return view;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons fall through and do nothing.
        switch (view.getId())
        {
            case R.id.btn_apps:
                showFragment(new AppsFragment());
                break;
            case R.id.btn_audios:
                showFragment(new AudiosFragment());
                break;
            case R.id.btn_settings:
                showFragment(new SettingsFragment());
                break;
        }
    }
}
