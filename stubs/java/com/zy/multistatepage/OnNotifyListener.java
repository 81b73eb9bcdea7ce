// Stand-in for Zhao-Yan-Yan's MultiStatePage OnNotifyListener (com.zy.multistatepage), written for this project.
package com.zy.multistatepage;

public interface OnNotifyListener<T extends MultiState> {
    void onNotify(T multiState);
}
