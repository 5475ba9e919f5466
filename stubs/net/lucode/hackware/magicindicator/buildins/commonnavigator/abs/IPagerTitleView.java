// Stand-in for MagicIndicator's IPagerTitleView, which no registry serves: a tab title (a View)
// told when it is selected and how far the pager scrolls onto it (enter) or off it (leave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
