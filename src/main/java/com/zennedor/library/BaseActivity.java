package com.zennedor.library;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennedor.library.statusbar.StatuBarUtils;
import com.zennedor.library.utils.ActivityCollector;
import com.zennedor.library.utils.ReflectUtils;

/**
 * The binding T is created from the type argument of the subclass. onCreate sets it as the
 * content view and then calls initView, initData and addListener, in that order.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected T viewBinding;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // Called before any content is set, so an override may still request window features.
        int layoutId = findViewByLayout();
        if (layoutId != 0) {
            setContentView(layoutId);
            ViewGroup content = findViewById(android.R.id.content);
            viewBinding = createBinding("bind", new Class<?>[]{View.class}, content.getChildAt(0));
        } else {
            viewBinding = createBinding("inflate", new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
            setContentView(viewBinding.getRoot());
        }
        initView();
        initData();
        addListener();
    }

    @SuppressWarnings("unchecked")
    private T createBinding(String method, Class<?>[] types, Object... args) {
        Class<? extends ViewBinding> bindingClass = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
        try {
            return (T) bindingClass.getMethod(method, types).invoke(null, args);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + bindingClass, e);
        }
    }

    /**
     * A layout id to set as the content instead of inflating the binding; 0 (the default) inflates
     * the binding.
     */
    protected int findViewByLayout() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    public T getViewBinding() {
        return viewBinding;
    }

    /**
     * Transparent status bar over the content; view (may be null) is padded down by the status
     * bar height. flag true gives dark status bar icons.
     */
    public void setImmerseLayout(View view, boolean flag) {
        StatuBarUtils.setImmerseLayout(this, view, flag);
    }

    public void setImmerseLayout(boolean flag) {
        StatuBarUtils.setImmerseLayout(this, flag, Color.TRANSPARENT);
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, Bundle bundle) {
        startActivity(createIntent(cls, bundle));
    }

    public void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(createIntent(cls, bundle), requestCode);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        mystartActivityForResult(cls, null, requestCode);
    }

    private Intent createIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /**
     * Shows the loading dialog; does nothing while it is already showing.
     */
    public void startLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) loadingDialog = BaseDialog.creatLoadingDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Closes the loading dialog, if it is showing.
     */
    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Ends both the refresh and the load-more animation of layout (may be null).
     */
    public void closeRefresh(SmartRefreshLayout layout) {
        if (layout == null) return;
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
