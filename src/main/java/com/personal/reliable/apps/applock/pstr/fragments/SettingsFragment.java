/*
 * Inflates the settings screen, sets its title, and turns its back arrow and change-logo button
 * into screen swaps in the activity's container. Views are found first and listeners set after,
 * since the listeners go on the found fields.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.threestar.applocker.R;

/**
 * Settings screen. Leads to the logo chooser; back returns to HomeFragment.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    private Button changeLogoButton;

    private void initListeners()
    {
        // Both views dispatch to onClick below, which tells them apart by id.
        backButton.setOnClickListener(this);
        changeLogoButton.setOnClickListener(this);
    }

    private void initViews(View parentView)
    {
        titleView = parentView.findViewById(R.id.title);
        backButton = parentView.findViewById(R.id.img_back);
        changeLogoButton = parentView.findViewById(R.id.btn_change_logo);
    }

    private void showFragment(Fragment fragment)
    {
        // No back stack entry is added, so going back is done by building a new fragment, not by
        // popping.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);

        initViews(view);
        initListeners();

        titleView.setText(getResources().getString(R.string.settings_fragment_title));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // A fresh HomeFragment replaces this screen; nothing from this fragment is carried
            // over.
            case R.id.img_back:
                showFragment(new HomeFragment());
                break;
            case R.id.btn_change_logo:
                showFragment(new ChangeLogoFragment());
                break;
        }
    }
}
