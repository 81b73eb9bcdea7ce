package com.zennedor.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;

public class BaseDialog {

    /**
     * The dialog is returned already shown, with the layout as its whole content, so its views can
     * be looked up at once. The window background is transparent; the layout draws its own.
     */
    public static AlertDialog creatDialog(Context context, int layoutResId, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(layoutResId);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * The loading dialog (layout dialog_load), not yet shown. A touch outside does not close it.
     */
    public static Dialog creatLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
        ImageView loadingImageView = dialog.findViewById(R.id.loadingImageView);
        if (loadingImageView != null) {
            // An animated drawable (such as a frame animation) is started here.
            Drawable drawable = loadingImageView.getDrawable();
            if (drawable == null) drawable = loadingImageView.getBackground();
            if (drawable instanceof Animatable) ((Animatable) drawable).start();
        }
        return dialog;
    }
}
