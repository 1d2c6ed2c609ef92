// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served):
// the view a MagicIndicator hosts; it follows the pager's scrolling and selection.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
