/*
 * Shows banner ads in a popup window anchored to the bottom of the activity. The constructor asks
 * the subclass for its ad view, wraps it in the popup, and adds an empty layout to the activity as
 * the anchor; show and hide then post popup calls to the UI thread.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public abstract class AdvertiseBanner extends Advertise {
    private PopupWindow popUpWindow;
    private LinearLayout bannerLayout;

    protected AdvertiseBanner(Activity activity) {
        super(activity);

        // getView runs here, inside the superclass constructor and before any subclass field
        // initializers, so a subclass must build its view without relying on them.
        View view = getView();

        //インスタンス作成
        popUpWindow = new PopupWindow(activity);
        //Windowサイズ指定
        popUpWindow.setWidth(view.getWidth());
        popUpWindow.setHeight(view.getHeight());
        popUpWindow.setClippingEnabled(false);
        popUpWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUpWindow.setBackgroundDrawable(null);

        popUpWindow.setContentView(view);

        bannerLayout = new LinearLayout(activity);
        activity.addContentView(bannerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract View getView();

    @Override
    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //画面下部に表示する
                popUpWindow.showAtLocation(bannerLayout, Gravity.BOTTOM, 0, 0);
            }
        });
    }
    @Override
    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                popUpWindow.dismiss();
            }
        });
    }
}
