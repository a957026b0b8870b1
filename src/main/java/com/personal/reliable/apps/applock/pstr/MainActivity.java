package com.personal.reliable.apps.applock.pstr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.personal.reliable.apps.applock.pstr.fragments.HomeFragment;
import com.threestar.applocker.R;

/**
 * Hosts the screens in R.id.container; the launcher aliases MainActivity-0 to -5 all open it.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // On a re-create the fragment manager restores the screen that was shown.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }
}
