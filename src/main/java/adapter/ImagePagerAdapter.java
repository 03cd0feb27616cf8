/*
 * Serves a fixed list of ImageViews to a ViewPager without creating or recycling views.
 * instantiateItem adds the view at the position to the container and returns that same view as the
 * page key, so isViewFromObject can be a plain identity check, and destroyItem removes it again. A
 * view can have only one parent, so a page has to be destroyed before the pager can add it again.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages through the given views by position, one wallpaper per page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public List<ImageView> views;
    public Context context;

    public ImagePagerAdapter(List<ImageView> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
