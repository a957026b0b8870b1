/*
 * Robolectric tests that start the app as the launcher would, then tap through it. launch resolves
 * the package's launch intent to the enabled alias and builds that alias' target activity; click
 * performs a tap and drains the main looper so the committed fragment swap has run before the
 * container is read. The tests cover screen navigation, the apps list, hiding and unhiding in the
 * audio vault, and the logo chooser, which must leave exactly one of six launcher aliases enabled.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.personal.reliable.apps.applock.pstr.fragments.AppsFragment;
import com.personal.reliable.apps.applock.pstr.fragments.AudiosFragment;
import com.personal.reliable.apps.applock.pstr.fragments.ChangeLogoFragment;
import com.personal.reliable.apps.applock.pstr.fragments.HomeFragment;
import com.personal.reliable.apps.applock.pstr.fragments.SettingsFragment;
import com.threestar.applocker.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as the launcher does and taps through its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String PACKAGE = "com.threestar.applocker";
    /**
     * Aliases are named by this prefix plus a number from 0 to 5; chooseLogo checks all six.
     */
    private static final String ALIAS = "com.personal.reliable.apps.applock.pstr.MainActivity-";

    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Lists the names of this package's activities that answer a launcher query; for an alias this
     * is the alias name, not MainActivity.
     */
    private List<String> launcherEntries() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    /** Opens the launcher entry the way the launcher does: through the alias' target activity. */
    private FragmentActivity launch() throws Exception {
        Intent intent = pm.getLaunchIntentForPackage(PACKAGE);
        // Robolectric needs a real class, so the alias is resolved to the activity it points at
        // and loaded by reflection, while the intent stays the launcher's.
        String target = pm.resolveActivity(intent, 0).activityInfo.targetActivity;
        Class<? extends Activity> activityClass = Class.forName(target).asSubclass(Activity.class);
        return (FragmentActivity) Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private Fragment click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // commit() runs later on the main thread; idling the looper applies it before the
        // container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void launcherOpensHomeAndEveryScreen() throws Exception {
        // Before any logo change only alias 0 is a launcher entry.
        assertEquals(Arrays.asList(ALIAS + 0), launcherEntries());
        FragmentActivity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        assertTrue(click(activity, R.id.btn_apps) instanceof AppsFragment);
        // img_back exists on each sub-screen, so the id is found in whichever screen is current.
        assertTrue(click(activity, R.id.img_back) instanceof HomeFragment);
        assertTrue(click(activity, R.id.btn_settings) instanceof SettingsFragment);
        assertTrue(click(activity, R.id.btn_change_logo) instanceof ChangeLogoFragment);
        assertTrue(click(activity, R.id.img_back) instanceof SettingsFragment);
        assertTrue(click(activity, R.id.img_back) instanceof HomeFragment);
        assertTrue(click(activity, R.id.btn_audios) instanceof AudiosFragment);
    }

    /**
     * Registers a fake installed package; only when launchable does it get a MAIN/LAUNCHER
     * activity, so the apps list should show it.
     */
    private void install(String packageName, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(pm).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void appsListShowsLaunchableAppsByName() throws Exception {
        install("com.example.zeta", "Zeta", true);
        install("com.example.alpha", "Alpha", true);
        // Service has no launcher activity and must be left out.
        install("com.example.service", "Service", false);
        FragmentActivity activity = launch();
        click(activity, R.id.btn_apps);

        ListView list = activity.findViewById(R.id.apps_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each time.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.app_name)).getText().toString());
        }
        // This app's own launcher entry appears too, sorted between the two installed ones.
        assertEquals(Arrays.asList("Alpha", "App Lock", "Zeta"), names);
        assertTrue(click(activity, R.id.img_back) instanceof HomeFragment);
    }

    private View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses unhide and waits until the task is done and has hidden the button. */
    private void unhideAndWait(View unhide) throws InterruptedException {
        unhide.performClick();
        // The unhide task runs off the main thread, so this polls up to 200 times 10 ms, about two
        // seconds, idling the looper so the result can reach the screen; it stops as soon as the
        // button is no longer visible.
        for (int i = 0; i < 200 && unhide.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void audioVaultUnhidesSelectedFiles() throws Exception {
        FragmentActivity activity = launch();
        // Files are created after launch because the hidden folder path is only set when the
        // application starts.
        for (String name : new String[] {"a.mp3", "b.mp3", "c.mp3"}) {
            assertTrue(new File(AppLockApp.audioFolderPath, name).createNewFile());
        }
        click(activity, R.id.btn_audios);
        RecyclerView grid = activity.findViewById(R.id.audios_recycler);
        View unhide = activity.findViewById(R.id.audio_unhide_button);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        // A plain click selects nothing; a long press selects; deselecting the last hides the button.
        cell(grid, 0).performClick();
        assertEquals(View.GONE, unhide.getVisibility());
        cell(grid, 0).performLongClick();
        assertEquals(View.VISIBLE, unhide.getVisibility());
        cell(grid, 0).performClick();
        // The hide fade lasts 200 ms and sets GONE only when it ends, so the clock is moved past
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, unhide.getVisibility());

        cell(grid, 0).performLongClick();
        // Once something is selected, a plain click toggles another cell into the selection.
        cell(grid, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, unhide.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.audio_item_selected),
                ((ColorDrawable) cell(grid, 1).getBackground()).getColor());
        // Each cell's item view is itself the TextView holding the file name.
        List<String> chosen = Arrays.asList(
                ((TextView) cell(grid, 0)).getText().toString(), ((TextView) cell(grid, 1)).getText().toString());

        unhideAndWait(unhide);
        assertEquals(View.GONE, unhide.getVisibility());
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        for (String name : chosen) {
            assertTrue(new File(music, name).exists());
            assertFalse(new File(AppLockApp.audioFolderPath, name).exists());
        }
        // Two of the three files moved, so one remains in both the grid and the folder.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, new File(AppLockApp.audioFolderPath).list().length);

        // A selection that a resume clears is not unhidden with the next one.
        File kept = new File(AppLockApp.audioFolderPath, ((TextView) cell(grid, 0)).getText().toString());
        // d.mp3 is added before the pause and resume, after which the grid lists it beside the
        // kept file.
        assertTrue(new File(AppLockApp.audioFolderPath, "d.mp3").createNewFile());
        cell(grid, 0).performLongClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // d.mp3's position after the reload is not fixed, so the cell showing it is picked by
        // name.
        cell(grid, ((TextView) cell(grid, 0)).getText().equals("d.mp3") ? 0 : 1).performLongClick();
        unhideAndWait(unhide);
        assertTrue(new File(music, "d.mp3").exists());
        // kept is the file long-pressed before the pause; it must still be in the hidden folder.
        assertTrue(kept.exists());
    }

    private void chooseLogo(FragmentActivity activity, int option, int alias) {
        click(activity, option);
        // Only the chosen alias is enabled and the other five disabled; the launcher query must
        // agree.
        for (int n = 0; n < 6; n++) {
            int expected = n == alias
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            assertEquals(expected, pm.getComponentEnabledSetting(new ComponentName(PACKAGE, ALIAS + n)));
        }
        assertEquals(Arrays.asList(ALIAS + alias), launcherEntries());
        assertEquals("Logo changed Successfully..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeLogoLeavesOnlyTheChosenLauncherEntry() throws Exception {
        FragmentActivity activity = launch();
        click(activity, R.id.btn_settings);
        click(activity, R.id.btn_change_logo);
        // ll3 selects alias 2 and ll1 then restores alias 0, so a switch away from and back to the
        // default are both checked.
        chooseLogo(activity, R.id.ll3, 2);
        chooseLogo(activity, R.id.ll1, 0);
        assertTrue(click(activity, R.id.img_back) instanceof SettingsFragment);
    }
}
