/*
 * Checks a server for a newer build and offers it in a dialog. checkUpdata sends the request and
 * parses the answer on the HTTP client's background thread. Only when the server's versionCode is
 * above the installed one does it hand the strings to showDialog on the UI thread. The dialog
 * sends the user to the browser and does no download itself.
 */
package com.zennedor.library.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedor.library.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新
 */
public class UpdataAPP {

    /**
     * GETs url off the main thread. The answer is the server envelope with data {versionCode,
     * versionName, content, downloadUrl, force}; when versionCode is above the installed one, the
     * update dialog is shown. "立即更新" opens downloadUrl in the browser; force "1" hides the ways
     * to close the dialog. Any failure shows nothing.
     */
    public static void checkUpdata(Activity activity, String url) {
        Request request = new Request.Builder().url(url).get().build();
        // A new client is built for each check, and enqueue runs the callback off the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) return;
                    JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
                    // A missing "code" or "data" throws; the catch below swallows it, so no dialog
                    // appears.
                    if (result.get("code").getAsInt() != 200) return;
                    JsonObject data = result.getAsJsonObject("data");
                    PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    // Compares as longs, e.g. server 12 against installed 11 goes on, while 11
                    // against 11 returns.
                    if (data.get("versionCode").getAsLong() <= PackageInfoCompat.getLongVersionCode(info)) return;
                    String versionName = getString(data, "versionName");
                    String content = getString(data, "content");
                    String downloadUrl = getString(data, "downloadUrl");
                    // getAsString turns both a JSON 1 and "1" into "1", so both force; "true" does
                    // not.
                    boolean force = "1".equals(getString(data, "force"));
                    // Views may only be touched on the UI thread, so showDialog is posted there.
                    activity.runOnUiThread(() -> showDialog(activity, versionName, content, downloadUrl, force));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing or JSON-null key gives "", e.g. no versionName makes the title "是否升级到版本？".
     */
    private static String getString(JsonObject data, String key) {
        JsonElement element = data.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static void showDialog(Activity activity, String versionName, String content, String downloadUrl, boolean force) {
        // The response can arrive after the activity has closed, and a dialog cannot be shown on a
        // finished activity's window.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Dialog dialog = new Dialog(activity, R.style.UpdateAppDialog);
        dialog.setContentView(R.layout.lib_update_app_dialog);
        // With force the back key cannot close the dialog, and outside touches never do.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvUpdateInfo = dialog.findViewById(R.id.tv_update_info);
        tvTitle.setText(String.format("是否升级到%s版本？", versionName));
        tvUpdateInfo.setText(content);
        // No download inside the app, so the progress bar (if the layout has one) stays hidden.
        View npb = dialog.findViewById(R.id.npb);
        if (npb != null) npb.setVisibility(View.GONE);
        // Only the three close views and npb are null-checked; btn_ok, tv_title and tv_update_info
        // must exist in the layout.
        View btnOk = dialog.findViewById(R.id.btn_ok);
        View tvIgnore = dialog.findViewById(R.id.tv_ignore);
        View llClose = dialog.findViewById(R.id.ll_close);
        View ivClose = dialog.findViewById(R.id.iv_close);
        btnOk.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // A forced dialog stays open after the browser starts, so returning to the app still
            // shows it.
            if (!force) dialog.dismiss();
        });
        View.OnClickListener close = v -> dialog.dismiss();
        // Each close view gets the same dismiss listener, and under force each is also hidden, so
        // none can be tapped.
        for (View view : new View[]{tvIgnore, llClose, ivClose}) {
            if (view == null) continue;
            if (force) view.setVisibility(View.GONE);
            view.setOnClickListener(close);
        }
        dialog.show();
    }
}
