// Stand-in for tourguide's ToolTip: holds the view a TourGuide shows next to its target.
package tourguide.tourguide;

import android.view.View;

public class ToolTip {
    View customView;

    public ToolTip setCustomView(View view) {
        customView = view;
        return this;
    }
}
