// Stand-in for wuhenzhizao's android-sku SkuSelectScrollView (com.wuhenzhizao.sku), written for this
// project: for each attribute key of the specs, a title and its values as tags. A tap selects a value
// (or clears it when already selected); a value no in-stock spec offers together with the other
// chosen values is disabled. The listener hears onSkuSelected once every key has a value, otherwise
// onSelect / onUnselected.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds plain TextView tags in code with fixed colours, padding and corner radius, where the
 * library's view inflates its own item views and takes their colours from its resources.
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout container;
    private final float density;
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<List<TextView>> tags = new ArrayList<>();
    /** The chosen value per key, null when open. */
    private String[] selected = new String[0];
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> list) {
        skuList = list == null ? new ArrayList<>() : list;
        keys.clear();
        tags.clear();
        container.removeAllViews();
        for (Sku sku : skuList) {
            if (sku.getAttributes() == null) continue;
            for (SkuAttribute a : sku.getAttributes()) {
                int k = keys.indexOf(a.getKey());
                if (k < 0) {
                    keys.add(a.getKey());
                    tags.add(new ArrayList<>());
                    k = keys.size() - 1;
                }
                boolean known = false;
                for (TextView tv : tags.get(k)) known |= tv.getText().toString().equals(a.getValue());
                if (!known) tags.get(k).add(tag(k, a.getValue()));
            }
        }
        int pad = dp(12);
        for (int k = 0; k < keys.size(); k++) {
            TextView title = new TextView(getContext());
            title.setText(keys.get(k));
            title.setTextColor(0xFF333333);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(pad, pad, pad, dp(4));
            container.addView(title);
            FlowLayout flow = new FlowLayout(getContext());
            flow.setPadding(dp(7), 0, pad, 0);
            for (TextView tv : tags.get(k)) flow.addView(tv);
            container.addView(flow);
        }
        selected = new String[keys.size()];
        refresh();
    }

    /** Shows the values of this spec as chosen, without telling the listener. */
    public void setSelectedSku(Sku sku) {
        selected = new String[keys.size()];
        if (sku != null && sku.getAttributes() != null) {
            for (SkuAttribute a : sku.getAttributes()) {
                int k = keys.indexOf(a.getKey());
                if (k >= 0) selected[k] = a.getValue();
            }
        }
        refresh();
    }

    private TextView tag(final int key, final String value) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(6), dp(12), dp(6));
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(5), dp(5), dp(5), dp(5));
        tv.setLayoutParams(lp);
        tv.setOnClickListener(v -> onTagClick(key, value));
        return tv;
    }

    private void onTagClick(int key, String value) {
        boolean select = !value.equals(selected[key]);
        selected[key] = select ? value : null;
        refresh();
        if (listener == null) return;
        SkuAttribute attribute = new SkuAttribute(keys.get(key), value);
        Sku sku = selectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else if (select) {
            listener.onSelect(attribute);
        } else {
            listener.onUnselected(attribute);
        }
    }

    private String valueOf(Sku sku, int key) {
        if (sku.getAttributes() != null) {
            for (SkuAttribute a : sku.getAttributes()) if (keys.get(key).equals(a.getKey())) return a.getValue();
        }
        return null;
    }

    /** Whether some in-stock spec has value at key and the chosen values at every other key. */
    private boolean available(int key, String value) {
        for (Sku sku : skuList) {
            if (sku.getRemainStock() == null || sku.getRemainStock() <= 0 || !value.equals(valueOf(sku, key))) continue;
            boolean match = true;
            for (int k = 0; k < keys.size(); k++) {
                if (k != key && selected[k] != null && !selected[k].equals(valueOf(sku, k))) match = false;
            }
            if (match) return true;
        }
        return false;
    }

    /** The spec matching the chosen values once every key has one, else null. */
    private Sku selectedSku() {
        for (String s : selected) if (s == null) return null;
        for (Sku sku : skuList) {
            boolean match = true;
            for (int k = 0; k < keys.size(); k++) match &= Objects.equals(selected[k], valueOf(sku, k));
            if (match) return sku;
        }
        return null;
    }

    private void refresh() {
        for (int k = 0; k < keys.size(); k++) {
            for (TextView tv : tags.get(k)) {
                String value = tv.getText().toString();
                boolean on = value.equals(selected[k]);
                boolean enabled = on || available(k, value);
                tv.setSelected(on);
                tv.setEnabled(enabled);
                tv.setTextColor(on ? 0xFFFC244C : enabled ? 0xFF333333 : 0xFFBBBBBB);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(4));
                bg.setColor(on ? 0xFFFFF0F3 : 0xFFF5F5F5);
                if (on) bg.setStroke(dp(1), 0xFFFC244C);
                tv.setBackground(bg);
            }
        }
    }

    private int dp(float v) {
        return (int) (v * density);
    }
}
