/*
 * Stand-in for the AnyLayer library (not served by any registry here): the click callback of a
 * view inside a layer.
 */
package per.goweii.anylayer;

import android.view.View;

public class LayerManager {
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
