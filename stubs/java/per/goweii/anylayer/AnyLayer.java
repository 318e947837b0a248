/*
 * Stand-in for the AnyLayer library (not served by any registry here): a layer laid over the
 * activity's content, a tinted background with the given layout in its middle; show adds it and
 * dismiss removes it.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Activity activity;
    private final FrameLayout layer;
    private View content;

    private AnyLayer(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        layer.setClickable(true);
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(int layoutId) {
        content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        layer.addView(content);
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        layer.setBackgroundColor(color);
        return this;
    }

    public AnyLayer onClick(int viewId, final LayerManager.OnLayerClickListener listener) {
        content.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AnyLayer.this, v);
            }
        });
        return this;
    }

    /**
     * The layer is added at once, without the show and dismiss animations that the library plays.
     */
    public void show() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
    }
}
