package com.zennedor.library;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennedor.library.statusbar.StatuBarUtils;
import com.zennedor.library.utils.ReflectUtils;

/**
 * The binding T is inflated from the type argument of the subclass in onCreateView; initView,
 * initData and addListener then run in onViewCreated, in that order.
 */
public abstract class BaseFrament<T extends ViewBinding> extends Fragment {

    protected T viewBinding;
    private Dialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<? extends ViewBinding> bindingClass = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
        try {
            viewBinding = (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + bindingClass, e);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        addListener();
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
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        StatuBarUtils.setImmerseLayout(activity, view, flag);
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, Bundle bundle) {
        startActivity(createIntent(cls, bundle));
    }

    /**
     * Started through the fragment, so the result comes to this fragment's onActivityResult.
     */
    public void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(createIntent(cls, bundle), requestCode);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        mystartActivityForResult(cls, null, requestCode);
    }

    private Intent createIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /**
     * Shows the loading dialog; does nothing while it is already showing or when detached.
     */
    public void startLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        if (loadingDialog == null) loadingDialog = BaseDialog.creatLoadingDialog(activity);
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
    public void onDestroy() {
        stopLoading();
        super.onDestroy();
    }
}
