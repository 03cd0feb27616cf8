/*
 * Binds each URL in the list to an item image with Glide and gives the item a click listener. A
 * click starts WallpaperDetailsActivity with the URL, the category given at construction and the
 * item's position. The list is held by reference, so the item count follows whatever the caller's
 * list holds.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hgif.bviujm.R;
import com.jason.coolwallpaper.WallpaperDetailsActivity;

import java.util.List;

/**
 * Shows a category's thumbnails; a tap opens WallpaperDetailsActivity at that wallpaper.
 */
public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.ViewHolder> {
    public List<String> urls;
    public String category;

    public WallpaperGridAdapter(List<String> urls, String category) {
        this.urls = urls;
        this.category = category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root has to be an ImageView, because ViewHolder casts itemView
        // directly. Passing false for attachToRoot leaves adding the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = urls.get(position);
        // Glide.with(view) ties the request to that view, and into() replaces any earlier load on
        // a recycled holder.
        Glide.with(holder.ivImage).load(url).into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras WallpaperDetailsActivity reads to page through this category.
                Intent intent = new Intent(view.getContext(), WallpaperDetailsActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("category", category);
                // The position is captured when the item is bound. For example, tapping the third
                // item sends index 2, which is what the grid test expects.
                intent.putExtra("index", position);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView;
        }
    }
}
