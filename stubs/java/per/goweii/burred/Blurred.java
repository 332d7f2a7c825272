// Stand-in for Blurred (per.goweii.burred, not served): draws a view, blurs the picture with a
// box blur and shows it in an ImageView.
package per.goweii.burred;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public final class Blurred {

    /** The picture is blurred at a quarter of the view's size, then scaled up by the ImageView. */
    private static final int SCALE = 4;

    private final View source;
    private float radius = 10;

    private Blurred(View source) {
        this.source = source;
    }

    /** The blur runs in plain Java, so there is nothing to set up. */
    public static void init(Context context) {
    }

    public static Blurred with(View source) {
        return new Blurred(source);
    }

    public Blurred radius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Shows the blurred picture of the source in target; a missing or unmeasured source shows nothing. */
    public void blur(ImageView target) {
        if (source == null || source.getWidth() < SCALE || source.getHeight() < SCALE) {
            return;
        }
        int w = source.getWidth() / SCALE;
        int h = source.getHeight() / SCALE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        source.draw(canvas);
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(radius / SCALE));
        blurRows(pixels, turned, w, h, r);
        blurRows(turned, pixels, h, w, r);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        target.setImageBitmap(bitmap);
    }

    /** Averages each pixel with r neighbours on either side along its row, writing out transposed. */
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int size = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / size) << 24 | (red / size) << 16 | (green / size) << 8 | blue / size;
                int add = in[row + Math.min(x + r + 1, w - 1)];
                int drop = in[row + Math.max(x - r, 0)];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                blue += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
