/*
 * Backs a RecyclerView with an int array of drawable resource IDs, giving one sixpack_items cell
 * per entry. Each created cell is wrapped in a BorderRecHolder that holds its image and progress
 * bar. Binding asks Glide to load the entry at that position, and the listener hides the progress
 * bar once the request ends, whether or not it succeeded.
 */
package com.js.name3Dtext.texteditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.js.name3Dtext.texteditor.R;

public class HeartsRecAdapter extends RecyclerView.Adapter<HeartsRecAdapter.BorderRecHolder> {
    /**
     * Kept as the caller passed it; its length is the item count.
     */
    private int[] itemList;
    private Context context;


    public HeartsRecAdapter(Context context, int[] itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public BorderRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null parent means the root's layout_ attributes are not resolved against the
        // RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack_items, null);
        return new BorderRecHolder(layoutView, context);
    }

    /**
     * Looks up the cell's image and progress bar once so binding can use them directly.
     */
    public static class BorderRecHolder extends RecyclerView.ViewHolder {
        public ImageView countryPhoto;
        public ProgressBar progressBar;
        public Context cnt;

        public BorderRecHolder(View itemView, Context context) {
            super(itemView);

            cnt = context;

            countryPhoto = itemView.findViewById(R.id.country_photo);
            progressBar = itemView.findViewById(R.id.pb);

        }
    }


    @Override
    public void onBindViewHolder(final BorderRecHolder holder, int position) {
        // Positions stay within itemList because the count is itemList.length; 3 entries allow
        // positions 0, 1 and 2.
        Glide.with(context)
                .load(itemList[position])
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    // Both callbacks only hide the spinner and return false, leaving the image or
                    // error handling to Glide.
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
        // With an empty array nothing is bound.
        return this.itemList.length;
    }


}
