// Stand-in for tourguide's Overlay: settings of the dimmed layer a TourGuide lays over the screen, with a hole over the target.
package tourguide.tourguide;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

public class Overlay {
    public enum Style {
        Circle, Rectangle
    }

    int backgroundColor = Color.parseColor("#55000000");
    /** Radius of a circular hole in pixels; below 0 the hole fits around the target. */
    int holeRadius = -1;
    Style style = Style.Circle;
    Animation enterAnimation;
    View.OnClickListener onClickListener;

    public Overlay setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Overlay setHoleRadius(int radius) {
        holeRadius = radius;
        return this;
    }

    public Overlay setStyle(Style style) {
        this.style = style;
        return this;
    }

    public Overlay setEnterAnimation(Animation animation) {
        enterAnimation = animation;
        return this;
    }

    public Overlay setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }
}
