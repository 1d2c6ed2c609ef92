// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served):
// one tab title: told when it is selected / deselected and how far it is entering or leaving while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
