// Stand-in for the MagicIndicator tab-indicator library (net.lucode.hackware.magicindicator): an
// indicator drawn over the titles (a View implementing this), following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
