package res;

import com.hgif.bviujm.R;

/**
 * The bubble styleable of res/values/attrs.xml. Its indexes are those that
 * BubbleRelativeLayout.initAttributes reads: 0 cornerRadius, 1 arrowSize, 2 bubblePadding,
 * 3 bubbleColor, 4 strokeWidth.
 */
public final class BubbleStyleable {
    public static final int[] bubble = R.styleable.bubble;
}
