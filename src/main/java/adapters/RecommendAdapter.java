/*
 * The category is fixed as "Recommend", and each tapped item passes it on as its category extra.
 */
package adapters;

import java.util.List;

/**
 * The home screen's strip: the grid adapter over the "Recommend" category.
 */
public class RecommendAdapter extends WallpaperGridAdapter {

    public RecommendAdapter(List<String> urls) {
        super(urls, "Recommend");
    }
}
