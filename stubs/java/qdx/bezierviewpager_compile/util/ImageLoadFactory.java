// Stand-in for BezierViewPager's ImageLoadFactory (qdx.bezierviewpager_compile, not served): hands
// image loads to the ImageLoadClient the app sets; until one is set, images are left as they are.
package qdx.bezierviewpager_compile.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoadFactory {

    private static final ImageLoadFactory INSTANCE = new ImageLoadFactory();

    private ImageLoadClient imageClient;

    public static ImageLoadFactory getInstance() {
        return INSTANCE;
    }

    public void setImageClient(ImageLoadClient imageClient) {
        this.imageClient = imageClient;
    }

    public void loadImage(ImageView view, Object item, Context context) {
        if (imageClient != null) {
            imageClient.loadImage(view, item, context);
        }
    }
}
