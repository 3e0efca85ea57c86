/*
 * Binds saved-work images into a list and opens a tapped one. Each row's ImageView is filled by
 * Glide from the file path in its Album3DNameModelClass. A tap builds a Bundle with that path and
 * the row's position under the utillExtra keys, wraps it in a Fragment3DNameShareDelete and hands
 * the fragment to the hosting Album3DNameMyWork.
 */
package com.js.name3Dtext.texteditor.Album3DName;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.name3Dtext.texteditor.Activities.Album3DNameMyWork;
import com.js.name3Dtext.texteditor.Fragments.Fragment3DNameShareDelete;
import com.js.name3Dtext.texteditor.R;
import com.js.name3Dtext.texteditor.utilities.utillExtra;

import java.io.File;
import java.util.List;

/**
 * Shows each saved work from its file; a tap opens it in Fragment3DNameShareDelete.
 */
public class Album3DNameAdapter extends RecyclerView.Adapter<Album3DNameAdapter.AlbumHolder> {
    /**
     * Shared by binding and clicks, so a position indexes the same row in both.
     */
    private List<Album3DNameModelClass> itemList;
    private Activity activity;

    public Album3DNameAdapter(List<Album3DNameModelClass> itemList, Activity activity, boolean share, boolean select) {
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Loads the row's path as a File; with(activity) ties the request to that activity's
        // lifecycle.
        Glide.with(activity).load(new File(itemList.get(position).getDATA())).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photo;

        AlbumHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.album_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position at tap time, which also goes into the arguments; the host must be
            // Album3DNameMyWork or the cast below throws ClassCastException.
            int position = getAdapterPosition();
            Bundle arguments = new Bundle();
            arguments.putString(utillExtra.ImagePath, itemList.get(position).getDATA());
            arguments.putInt(utillExtra.ImagePosition, position);
            Fragment3DNameShareDelete fragment = new Fragment3DNameShareDelete();
            fragment.setArguments(arguments);
            ((Album3DNameMyWork) activity).fragmentSelection(fragment);
        }
    }
}
