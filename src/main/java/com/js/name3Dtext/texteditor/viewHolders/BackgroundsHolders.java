/*
 * Holds one background thumbnail row in a RecyclerView, looking up its image and progress views.
 * When the row is tapped, it reports the row's current adapter position to the supplied callback.
 */
package com.js.name3Dtext.texteditor.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.js.name3Dtext.texteditor.R;
import com.js.name3Dtext.texteditor.interfaces.mediaPlayerCallback;

public class BackgroundsHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    public  ImageView countryPhoto;
    public Context cnt;
    public mediaPlayerCallback PlayerCallback;
    public  ProgressBar progressBar;

    public BackgroundsHolders(View itemView, Context context, mediaPlayerCallback Callback) {
        super(itemView);
        cnt = context;
        // The whole row view is the click target, so a tap anywhere in the row reaches onClick.
        itemView.setOnClickListener(this);
        countryPhoto = itemView.findViewById(R.id.country_photo);
        progressBar = itemView.findViewById(R.id.pb);
        PlayerCallback=Callback;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it stays correct after items above this row are
        // inserted or removed.
        PlayerCallback.photoPosition(getAdapterPosition());
    }
}
