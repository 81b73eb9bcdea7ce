// Stand-in for hackware1993's MagicIndicator PositionData (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, top, right, bottom;
    /** Horizontal bounds of the title's text. */
    public int contentLeft, contentRight;

    public int width() {
        return right - left;
    }
}
