// Stand-in for the MagicIndicator tab-indicator library (net.lucode.hackware.magicindicator): what
// a CommonNavigator asks its caller for: the number of titles, each title view, the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
