/*
 * Lists the files in AppLockApp.audioFolderPath as a grid, lets the user select several of them
 * and passes their paths to UnhideAudioTask. A selection starts with a long press, and from then
 * on plain taps toggle items too. toggleSelection keeps selectedPaths in step with the adapter and
 * shows the unhide button only while something is selected. The grid is rebuilt from the folder in
 * onResume and each time the task calls onUnhidden, which drops the selection.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.audio.AudioAdapter;
import com.personal.reliable.apps.applock.pstr.audio.AudioItem;
import com.personal.reliable.apps.applock.pstr.util.ViewAnimationUtil;
import com.personal.reliable.apps.applock.pstr.util.UnhideAudioTask;
import com.threestar.applocker.R;

import java.io.File;
import java.util.ArrayList;

public class AudiosFragment extends Fragment implements View.OnClickListener, AudioAdapter.AudioViewHolder.AudioItemListener {
    RecyclerView audiosRecycler;
    AudioAdapter audioAdapter;
    private CardView unhideButton;

    /**
     * Absolute paths of the selected items, kept in step with the adapter by toggleSelection and
     * handed to the task as its arguments.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    private void initListeners()
    {
        unhideButton.setOnClickListener(this);
    }

    private ArrayList<AudioItem> loadAudioFiles()
    {
        // Each folder entry becomes an AudioItem carrying only its absolute path, in the order
        // listFiles returns; no sorting is applied.
        File audios = new File(AppLockApp.audioFolderPath);
        File[] files = audios.listFiles();
        ArrayList<AudioItem> audioFiles = new ArrayList<>();

        for (int i =0; i < files.length; i++)
        {
            AudioItem audioItem = new AudioItem();
            audioItem.setPath(files[i].getAbsolutePath());
            audioFiles.add(audioItem);
        }

        return audioFiles;
    }

    private void initViews(View parentView)
    {
        audiosRecycler = parentView.findViewById(R.id.audios_recycler);
        unhideButton = parentView.findViewById(R.id.audio_unhide_button);
    }

    private void toggleSelection(int position)
    {
        // Toggles first and then reads back the new state to choose between add and remove. For
        // example, long-pressing an unselected item at position 2 selects it and adds its path,
        // and a second toggle removes it again.
        audioAdapter.toggleItem(position);

        if (audioAdapter.isSelected(position))
        {
            selectedPaths.add(audioAdapter.getItems().get(position).getPath());
        }
        else
        {
            selectedPaths.remove(audioAdapter.getItems().get(position).getPath());
        }

        // The button hides when the last selection is cleared. It is shown only if not already
        // visible, so selecting further items does not replay the show animation.
        if (audioAdapter.getSelectedItemCount() == 0)
        {
            ViewAnimationUtil.hide(unhideButton);
        }
        else
        {
            if (unhideButton.getVisibility() != View.VISIBLE)
            {
                ViewAnimationUtil.show(unhideButton);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audios_fragment, container, false);

        // The recycler is not set up here; onResume does that, so it is filled only once the
        // fragment is resumed.
        initViews(view);
        initListeners();

        return view;
    }

    public void setupRecycler()
    {
        audiosRecycler.setHasFixedSize(true);

        audiosRecycler.setLayoutManager(new GridLayoutManager(AppLockApp.getInstance(), getResources().getInteger(R.integer.grid_column_count)));

        // A new adapter is built from the current folder contents on every call, with nothing
        // selected, so the selected paths start empty too.
        selectedPaths.clear();
        audioAdapter = new AudioAdapter(loadAudioFiles(), this);
        audiosRecycler.setAdapter(audioAdapter);
    }

    // Plain clicks toggle items only while a selection is active.
    @Override
    public void onItemClick(int position) {
        if (audioAdapter.getSelectedItemCount() > 0)
        {
            toggleSelection(position);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long press always toggles, which is the only way to start a selection, since plain
        // clicks are ignored while nothing is selected.
        toggleSelection(position);
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio_unhide_button:
                // toArray copies the current paths into a new array, so later changes to
                // selectedPaths do not alter the task's arguments. The callback hides the button
                // and rebuilds the grid, which also clears selectedPaths.
                new UnhideAudioTask(new UnhideAudioTask.UnhideListener() {
                    @Override
                    public void onUnhidden(String filePath) {
                        unhideButton.setVisibility(View.GONE);
                        setupRecycler();
                    }
                }).execute(selectedPaths.toArray(new String[selectedPaths.size()]));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs every time the fragment resumes, so the grid reflects the folder's current contents
        // and any earlier selection is discarded.
        setupRecycler();
    }
}
