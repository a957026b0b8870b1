/*
 * Binds the audio vault's items to grid cells that show each file's name, and tracks a selection
 * by adapter position. Each view holder forwards taps and long presses, with its position, to the
 * one listener given to the adapter. toggleItem, isSelected and getSelectedItemCount read and
 * change the selection, and toggleItem rebinds the cell so its background colour follows.
 */
package com.personal.reliable.apps.applock.pstr.audio;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.threestar.applocker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter of the audio vault. Keeps which positions are selected and colours those cells.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    private ArrayList<AudioItem> items;
    private AudioViewHolder.AudioItemListener listener;
    /**
     * Maps a position to true for selected cells; unselected positions are absent, not stored as
     * false.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public AudioAdapter(ArrayList<AudioItem> items, AudioViewHolder.AudioItemListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Flips one position. Deleting rather than storing false keeps size() equal to the number
     * selected: toggling position 2 twice leaves the count at 0.
     */
    public void toggleItem(int position)
    {
        if (selectedItems.get(position))
        {
            selectedItems.delete(position);
        }
        else
        {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public boolean isSelected(int position)
    {
        return selectedItems.get(position);
    }

    public int getSelectedItemCount()
    {
        return selectedItems.size();
    }

    /**
     * Returns the adapter's own list, so removing from it changes what the grid shows once
     * notified.
     */
    public ArrayList<AudioItem> getItems()
    {
        return items;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new AudioViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        // Only the last path segment is shown, e.g. a.mp3 for a path ending in /.audios/a.mp3.
        holder.nameView.setText(new File(items.get(position).getPath()).getName());
        // The colour is set in both cases because a recycled holder may still carry a selected
        // background.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                isSelected(position) ? R.color.audio_item_selected : R.color.audio_item_normal));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Receives the clicks and long clicks on a cell, with the cell's position.
         */
        public interface AudioItemListener {
            void onItemClick(int position);

            boolean onItemLongClick(int position);
        }

        TextView nameView;
        private AudioItemListener listener;

        public AudioViewHolder(View itemView, AudioItemListener listener)
        {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.audio_name);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position, which follows inserts and removals
            // made since binding.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            return listener.onItemLongClick(getAdapterPosition());
        }
    }
}
