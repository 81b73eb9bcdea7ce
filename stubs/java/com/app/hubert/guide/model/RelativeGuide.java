// Stand-in for huburt-Hu's NewbieGuide RelativeGuide (com.app.hubert.guide), written for this project:
// a layout placed beside the highlighted view (gravity LEFT/TOP/RIGHT/BOTTOM), padding px away.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
