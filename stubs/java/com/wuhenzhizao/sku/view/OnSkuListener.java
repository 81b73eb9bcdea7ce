// Stand-in for wuhenzhizao's android-sku OnSkuListener (com.wuhenzhizao.sku), written for this project.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    /** A value was cleared, so no complete spec is chosen any more. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was chosen while some attribute is still open. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value; sku is the matching spec. */
    void onSkuSelected(Sku sku);
}
