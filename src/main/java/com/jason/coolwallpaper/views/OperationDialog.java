/*
 * An AlertDialog with yes, no and continue buttons that reports the user's choice as a boolean to
 * a ResultListener. onCreate inflates the layout, binds its views through ButterKnife, and
 * configures the visible parts from dialogType. Only "main" is handled, which shows the yes/no row
 * with the exit text and hides the continue button and ad area. onStart makes the window
 * background transparent and fixes the width to 300 dp.
 */
package com.jason.coolwallpaper.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hgif.bviujm.R;

public class OperationDialog extends android.app.AlertDialog {

    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.btYes)
    public Button btYes;
    @BindView(R.id.btNo)
    public Button btNo;
    @BindView(R.id.llOperation)
    public LinearLayout llOperation;
    @BindView(R.id.btContinue)
    public Button btContinue;
    @BindView(R.id.llAd)
    public LinearLayout llAd;
    public Context dialogContext;
    public ResultListener resultListener;
    public String dialogType;

    public OperationDialog(Context context, String dialogType, ResultListener listener) {
        super(context);
        dialogContext = context;
        resultListener = listener;
        this.dialogType = dialogType;
    }

    @OnClick({R.id.btYes, R.id.btNo, R.id.btContinue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btNo:
                resultListener.onResult(false);
                dismiss();
                break;
            case R.id.btYes:
                resultListener.onResult(true);
                break;
            case R.id.btContinue:
                resultListener.onResult(true);
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operation);
        ButterKnife.bind(this);
        // A switch on a String throws NullPointerException when dialogType is null. Any value
        // other than "main" leaves the layout's default visibility as it is.
        switch (dialogType) {
            case "main":
                llOperation.setVisibility(View.VISIBLE);
                btContinue.setVisibility(View.GONE);
                tvMessage.setText(dialogContext.getResources().getText(R.string.exit));
                llAd.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With a transparent background, only the layout's own drawn shape is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            DisplayMetrics dm = dialogContext.getResources().getDisplayMetrics();
            // Converts 300 dp to pixels and rounds by adding 0.5 before truncating. For example,
            // density 2.75 gives 825.5, which becomes 825.
            layoutParams.width = (int) (300 * dm.density + 0.5f);
            // The attributes must be set back on the window for the new width to take effect.
            getWindow().setAttributes(layoutParams);

        }
    }

    public interface ResultListener {
        void onResult(boolean result);
    }

}
