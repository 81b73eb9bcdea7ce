// Stand-in for huburt-Hu's NewbieGuide Builder (com.app.hubert.guide), written for this project: shows
// each page as a dimmed cover over the window with a hole around each highlighted view and the page's
// layouts placed beside them; a tap anywhere moves to the next page. Unless alwaysShow, a label is
// shown once (remembered in the "NewbieGuide" preferences).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /**
     * Unlike the library, this show() returns nothing and accepts a missing label, using null as
     * the preference key; the library's show() returns a Controller and throws when no label was
     * set.
     */
    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if ((!alwaysShow && sp.getBoolean(label, false)) || pages.isEmpty()) return;
        sp.edit().putBoolean(label, true).apply();
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> showPage(decor, 0));
    }

    private void showPage(final ViewGroup decor, final int index) {
        final GuidePage page = pages.get(index);
        final List<Rect> holes = new ArrayList<>();
        int[] origin = new int[2];
        decor.getLocationInWindow(origin);
        for (View v : page.highLights) {
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            int l = loc[0] - origin[0], t = loc[1] - origin[1];
            holes.add(new Rect(l, t, l + v.getWidth(), t + v.getHeight()));
        }
        final FrameLayout cover = new FrameLayout(activity) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                for (Rect r : holes) path.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
                // Every page is dimmed with this one fixed color, whereas the library lets each
                // page set its own background color.
                paint.setColor(0xB2000000);
                canvas.drawPath(path, paint);
            }
        };
        cover.setWillNotDraw(false);
        for (int i = 0; i < holes.size(); i++) {
            RelativeGuide guide = page.relativeGuides.get(i);
            if (guide == null) continue;
            View view = LayoutInflater.from(activity).inflate(guide.layout, cover, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            Rect r = holes.get(i);
            switch (guide.gravity) {
                case Gravity.LEFT:
                    lp.gravity = Gravity.TOP | Gravity.RIGHT;
                    lp.rightMargin = decor.getWidth() - r.left + guide.padding;
                    lp.topMargin = r.top;
                    break;
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    lp.bottomMargin = decor.getHeight() - r.top + guide.padding;
                    lp.leftMargin = r.left;
                    break;
                case Gravity.RIGHT:
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    lp.leftMargin = r.right + guide.padding;
                    lp.topMargin = r.top;
                    break;
                default:
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    lp.topMargin = r.bottom + guide.padding;
                    lp.leftMargin = r.left;
            }
            cover.addView(view, lp);
        }
        cover.setOnClickListener(v -> {
            cover.setOnClickListener(null);
            long delay = 0;
            if (page.exitAnimation != null) {
                cover.startAnimation(page.exitAnimation);
                delay = page.exitAnimation.getDuration();
            }
            decor.postDelayed(() -> {
                cover.clearAnimation();
                decor.removeView(cover);
                if (index + 1 < pages.size()) showPage(decor, index + 1);
            }, delay);
        });
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.enterAnimation != null) cover.startAnimation(page.enterAnimation);
    }
}
