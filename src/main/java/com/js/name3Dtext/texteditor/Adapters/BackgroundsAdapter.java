/*
 * Feeds a RecyclerView with the images listed in Constants.menAddress, one sixpack_items cell per
 * entry, each with a progress bar that stays until Glide finishes. The int array passed in decides
 * neither the count nor the images. The callback given to the constructor is handed to every
 * BackgroundsHolders the adapter creates.
 */
package com.js.name3Dtext.texteditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.js.name3Dtext.texteditor.R;
import com.js.name3Dtext.texteditor.interfaces.mediaPlayerCallback;
import com.js.name3Dtext.texteditor.utilities.Constants;
import com.js.name3Dtext.texteditor.viewHolders.BackgroundsHolders;

public class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsHolders> {
    /**
     * Kept from the constructor; no method reads it.
     */
    private int[] itemList;
    private Context context;

    /**
     * Passed unchanged into each new holder.
     */
    public mediaPlayerCallback callBackInstanse;

    public BackgroundsAdapter(Context context, int[] itemList, mediaPlayerCallback adapterCallback) {
        this.itemList = itemList;
        this.context = context;
        callBackInstanse = adapterCallback;
    }

    @Override
    public BackgroundsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack_items, null);
        return new BackgroundsHolders(layoutView, context, callBackInstanse);
    }

    @Override
    public void onBindViewHolder(final BackgroundsHolders holder, int position) {
        // The position indexes Constants.menAddress, which is also what getItemCount measures, so
        // every bound position is in range; with 10 entries, positions run from 0 to 9.
        Glide.with(context)
                .load(Constants.menAddress[position])
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    // On failure or success the spinner is hidden; returning false leaves Glide to
                    // apply the image or its own error handling to the target.
                    @Override
                    @SuppressLint("WrongConstant")
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {

                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    @SuppressLint("WrongConstant")
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.countryPhoto);


    }

    @Override
    public int getItemCount() {
        // The count comes from Constants.menAddress, not from itemList.
        return Constants.menAddress.length;
    }
}
