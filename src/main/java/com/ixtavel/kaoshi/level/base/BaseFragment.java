/*
 * Base for tab fragments that inflates the layout a subclass names and delays its setup until the
 * page is both resumed and selected in the pager. Visibility is checked in two places,
 * setUserVisibleHint and onResume, because either event may come last, and each one checks the
 * other condition before it dispatches. A flag makes lazyInit and onFragmentFirstVisible run once
 * per view. onDestroyView clears that flag, so a re-created view is set up again, and it also
 * closes any loading dialog.
 */
package com.ixtavel.kaoshi.level.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * A tab page. The first time it is shown lazyInit and then onFragmentFirstVisible run; every time
 * it is shown (selected in the pager while resumed) onFragmentVisible runs.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True once lazyInit has run for the current view.
     */
    private boolean initialized;
    private QMUITipDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the page is selected before it resumes, nothing happens here; onResume does the
        // dispatch later, when getUserVisibleHint is already true.
        if (isVisibleToUser && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        // lazyInit runs before onFragmentFirstVisible, so the first-visible hook can use the views
        // that setup prepared.
        if (!initialized) {
            initialized = true;
            lazyInit();
            onFragmentFirstVisible();
        }
        onFragmentVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes the next showing of a re-created view run lazyInit again against
        // its new views.
        initialized = false;
        dismissDialog();
    }

    protected abstract int getLayoutId();

    /**
     * Sets up the page's views the first time it is shown.
     */
    protected abstract void lazyInit();

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisible() {
    }

    /**
     * Each call builds a new loading dialog and keeps only the latest one in loadingDialog, which
     * is the one dismissDialog closes. requireActivity makes this usable only while the fragment
     * is attached.
     */
    public void showDialog(String msg) {
        loadingDialog = new QMUITipDialog.Builder(requireActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The view with this id in the page, typed for the caller; null before the page has a view.
     */
    public <T extends View> T getView(int id) {
        View root = getView();
        // The root comes from Fragment.getView(), so this returns null outside the span from
        // onCreateView to onDestroyView.
        return root == null ? null : root.findViewById(id);
    }
}
