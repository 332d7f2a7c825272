// Stand-in for BezierViewPager's ImageLoadClient (qdx.bezierviewpager_compile, not served): the
// image loader the app plugs in.
package qdx.bezierviewpager_compile.util;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoadClient {

    public abstract void loadImage(ImageView view, Object item, Context context);
}
