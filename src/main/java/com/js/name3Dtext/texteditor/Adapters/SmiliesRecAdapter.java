/*
 * Shows an array of drawable resource IDs as images in a RecyclerView, one item per array entry.
 * Each item is inflated from sixpack_items, which holds an image view and a progress bar. Binding
 * starts a Glide load of the resource into the image and hides the bar once the load succeeds or
 * fails. The item count is the array length, so the array given to the constructor fixes what is
 * shown.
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

public class SmiliesRecAdapter extends RecyclerView.Adapter<SmiliesRecAdapter.SmiliesRecHolder> {

    private Context context;

    /**
     * Resource IDs to display: position n shows itemList[n], and getItemCount reads its length, so
     * it must not be null.
     */
    private int itemList[];

    public SmiliesRecAdapter(Context context,int[] itemList) {
        this.itemList = itemList;
        this.context=context;
    }


    public static class SmiliesRecHolder extends RecyclerView.ViewHolder {


        public Context cnt;
        public ImageView countryPhoto;
        public ProgressBar progressBar;

        public SmiliesRecHolder(View itemView, Context c) {
            super(itemView);
            cnt = c;
            countryPhoto = itemView.findViewById(R.id.country_photo);
            progressBar = itemView.findViewById(R.id.pb);
        }
    }

    @Override
    public SmiliesRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmiliesRecHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sixpack_items, null), context);
    }




    @Override
    public void onBindViewHolder(final SmiliesRecHolder holder, int position) {
      // Glide loads the int as a resource ID, which is why the listener is typed on Integer.
      Glide.with(context)
              .load(itemList[position])
              .listener(new RequestListener<Integer, GlideDrawable>() {
                  @SuppressLint("WrongConstant")
                  @Override
                  public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                      holder.progressBar.setVisibility(View.GONE);
                      // Returning false leaves the failure to Glide's normal handling instead of
                      // marking it consumed.
                      return false;
                  }

                  @SuppressLint("WrongConstant")
                  @Override
                  public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                      holder.progressBar.setVisibility(View.GONE);
                      // Returning false lets Glide still place the drawable into countryPhoto;
                      // returning true would skip that.
                      return false;
                  }
              })
              .into(holder.countryPhoto);

    }

    @Override
    public int getItemCount() {
        return itemList.length;
    }


}
