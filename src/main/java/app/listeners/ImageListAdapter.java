/*
 * Feeds a RecyclerView from a list of image strings. Each row is inflated from bestofmonth_item,
 * and Glide loads the string at that position into the row's image view. The row also gets an
 * ImageClickListener that holds this adapter and the position. The adapter keeps the caller's list
 * itself, so the row count follows that list's current size.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.R;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final DashboardActivity activity;
    public final ArrayList<String> images;

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so the holder arrives as the base type; the cast holds because
        // onCreateViewHolder only returns ImageViewHolder.
        ImageViewHolder viewHolder = (ImageViewHolder)holder;
        DashboardActivity activity = this.activity;
        Glide.with(activity).load(this.images.get(position)).into(viewHolder.image);
        // A fresh listener is set on each bind and replaces the one left from the row's earlier
        // position.
        viewHolder.image.setOnClickListener(new ImageClickListener(this, position));
    }

    public ImageListAdapter(DashboardActivity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.images = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.bestofmonth_item, viewGroup, false));
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.img);
        }
    }
}
