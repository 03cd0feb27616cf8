/*
 * Shows a focusable popup whose content is wrapped in a BubbleRelativeLayout, positioned next to
 * an anchor view. attachContent must run before any show or measure call, because those read the
 * content view it sets. showAtSide picks an arrow side opposite the requested gravity, then places
 * the popup from the anchor's screen position and the content's measured size. Calling it again
 * while the popup is showing dismisses it.
 */
package com.jason.coolwallpaper.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hgif.bviujm.R;

public class BubblePopup extends PopupWindow {
    public BubbleRelativeLayout bubbleLayout;
    public Context context;

    public BubblePopup(Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
    }

    public int getContentHeight() {
        // A measure spec of 0 means UNSPECIFIED, so the result is the content's natural height
        // rather than a constrained one.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredWidth();
    }

    public void attachContent(View contentView) {
        bubbleLayout = new BubbleRelativeLayout(this.context);
        // A fully transparent background lets the bubble's own onDraw supply the visible shape.
        bubbleLayout.setBackgroundColor(context.getResources().getColor(R.color.color_00000000));
        bubbleLayout.addView(contentView);
        setContentView(bubbleLayout);
    }

    public void showAtSideWithWidth(View arrowView,final int gravity) {
        // The measured content width in pixels is passed through unchanged as the arrow ratio.
        showAtSide(arrowView,gravity,getContentWidth());
    }

    public void showAtSide(View arrowView, final int gravity, float arrowRatio) {
        // LEFT is the default for any gravity other than the four handled, and for those no show
        // call below runs.
        BubbleRelativeLayout.ArrowSide arrowSide = BubbleRelativeLayout.ArrowSide.LEFT;
        if (!isShowing()) {
            switch (gravity) {
                case Gravity.TOP:
                    arrowSide = BubbleRelativeLayout.ArrowSide.BOTTOM;
                    break;
                case Gravity.RIGHT:
                    arrowSide = BubbleRelativeLayout.ArrowSide.LEFT;
                    break;
                case Gravity.BOTTOM:
                    arrowSide = BubbleRelativeLayout.ArrowSide.TOP;
                    break;
                case Gravity.LEFT:
                    arrowSide = BubbleRelativeLayout.ArrowSide.RIGHT;
                    break;
            }
            bubbleLayout.setArrow(arrowSide, arrowRatio);
            int[] loc = new int[2];
            arrowView.getLocationOnScreen(loc);
            switch (gravity) {
                case Gravity.TOP:{
                    // This aligns the popup's right edge with the anchor's right edge and places
                    // it just above the anchor. For example, an anchor at x=500 with width 100 and
                    // content 300 wide gives x=300, so the right edge lands at 600.
                    showAtLocation(arrowView, Gravity.NO_GRAVITY, loc[0] - getContentWidth() + arrowView.getWidth(), loc[1] - getContentHeight());}
                    break;
                case Gravity.RIGHT:
                    // The popup's left edge starts at the anchor's right edge, and it is shifted
                    // up by half the anchor's height.
                    showAtLocation(arrowView, Gravity.NO_GRAVITY, loc[0] + arrowView.getWidth(), loc[1] - arrowView.getHeight() / 2);
                    break;
                case Gravity.BOTTOM:
                    showAsDropDown(arrowView);
                    break;
                case Gravity.LEFT:
                    showAtLocation(arrowView,Gravity.NO_GRAVITY, loc[0] - getContentWidth(), loc[1] - arrowView.getHeight() / 2);
                    break;
            }
        } else {
            dismiss();
        }
    }
}
