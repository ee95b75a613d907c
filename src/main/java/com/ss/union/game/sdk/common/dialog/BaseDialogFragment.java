package com.ss.union.game.sdk.common.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ss.union.game.sdk.common.util.ResourceUtils;

/**
 * Inflates the layout named by getLayoutName, then runs initView, initData, initListener and
 * loadData, or dismisses when initExtraData is false. The window hooks are applied when the dialog
 * starts, and the back key goes to onBackPressed first.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract String getLayoutName();

    protected abstract boolean initExtraData();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void loadData();

    protected boolean cancelable() {
        return true;
    }

    protected boolean isBackgroundTransparent() {
        return false;
    }

    public boolean hideStatusBar() {
        return false;
    }

    protected int softInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
    }

    /** A style holding android:windowEnterAnimation, or 0 for the default animation. */
    protected int windowEnterAnimations() {
        return 0;
    }

    /** A style holding android:windowExitAnimation, or 0 for the default animation. */
    protected int windowExitAnimations() {
        return 0;
    }

    /** Returns true when the back key was handled; false leaves it to the dialog. */
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceUtils.getLayoutIdByName(getLayoutName()), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initExtraData()) {
            dismiss();
            return;
        }
        initView();
        initData();
        initListener();
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        setCancelable(cancelable());
        Window window = dialog.getWindow();
        if (isBackgroundTransparent()) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (hideStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setSoftInputMode(softInputMode());
        window.setWindowAnimations(windowEnterAnimations());
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressed();
            }
        });
    }

    @Override
    public void dismiss() {
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(windowExitAnimations());
        }
        super.dismiss();
    }
}
