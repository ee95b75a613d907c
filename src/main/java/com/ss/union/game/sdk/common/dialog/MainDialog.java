/*
 * A dialog fragment that holds a stack of BaseFragment children in the lg_main_dialog_content
 * container, with window behaviour read from its arguments Bundle. setBaseFragment must be called
 * before the dialog starts: initExtraData fails without it, and initData installs it as the root.
 * navigation pushes further children with slide animations, and back and onBackPressed pop that
 * stack until one child is left. findAllFragments lists the children in order, and the last is
 * treated as the top.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;

import com.ss.union.game.sdk.common.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MainDialog extends BaseDialogFragment {

    public static final String BUNDLE_CANCELABLE = "bundle_cancelable";

    public static final String BUNDLE_TRANSPARENT_BACKGROUND = "bundle_transparent_background";

    public static final String BUNDLE_STATUS_BAR_STATUS = "bundle_status_bar_status";

    public static final String BUNDLE_WINDOW_SOFT_INPUT_MODE = "bundle_window_soft_input_mode";

    public static final String BUNDLE_FLOW_ANIMATION = "flow_animation";

    private BaseFragment baseFragment;

    /**
     * A scratch Bundle that is reused for each index probe in findAllFragments.
     */
    private final Bundle keyBundle = new Bundle();


    @Override
    protected int windowEnterAnimations() {
        Bundle bundle = getArguments();
        // A missing Bundle or key falls back to DEFAULT. DEFAULT, NONE and unmatched values use
        // the superclass animation, and each direction maps to a named style, e.g. LEFT to
        // lg_style_dialog_animation_enter_left.
        int animation = OperationBuilder.Animation.DEFAULT.type;
        if (null != bundle) {
            animation = bundle.getInt(BUNDLE_FLOW_ANIMATION, animation);
        }
        if (OperationBuilder.Animation.DEFAULT.type == animation || OperationBuilder.Animation.NONE.type == animation) {
            return super.windowEnterAnimations();
        }
        String name = "";
        if (OperationBuilder.Animation.LEFT.type == animation) {
            name = "lg_style_dialog_animation_enter_left";
        } else if (OperationBuilder.Animation.RIGHT.type == animation) {
            name = "lg_style_dialog_animation_enter_right";
        } else if (OperationBuilder.Animation.BOTTOM.type == animation) {
            name = "lg_style_dialog_animation_enter_bottom";
        } else if (OperationBuilder.Animation.TOP.type == animation) {
            name = "lg_style_dialog_animation_enter_top";
        } else {
            return super.windowEnterAnimations();
        }
        return ResourceUtils.getStyleIdByName(name);
    }

    @Override
    protected int windowExitAnimations() {
        // Mirrors windowEnterAnimations with the exit styles, so one direction value picks
        // matching enter and exit styles.
        Bundle bundle = getArguments();
        int animation = OperationBuilder.Animation.DEFAULT.type;
        if (null != bundle) {
            animation = bundle.getInt(BUNDLE_FLOW_ANIMATION, animation);
        }
        if (OperationBuilder.Animation.DEFAULT.type == animation || OperationBuilder.Animation.NONE.type == animation) {
            return super.windowExitAnimations();
        }
        String name = "";
        if (OperationBuilder.Animation.LEFT.type == animation) {
            name = "lg_style_dialog_animation_exit_left";
        } else if (OperationBuilder.Animation.RIGHT.type == animation) {
            name = "lg_style_dialog_animation_exit_right";
        } else if (OperationBuilder.Animation.BOTTOM.type == animation) {
            name = "lg_style_dialog_animation_exit_bottom";
        } else if (OperationBuilder.Animation.TOP.type == animation) {
            name = "lg_style_dialog_animation_exit_top";
        } else {
            return super.windowExitAnimations();
        }
        return ResourceUtils.getStyleIdByName(name);
    }

    @Override
    protected boolean initExtraData() {
        // Succeeds only when arguments were set and a root fragment was supplied.
        Bundle bundle = getArguments();
        if (null == bundle) {
            return false;
        }
        return baseFragment != null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String getLayoutName() {
        return "lg_dialog_main";
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // With no root the dialog dismisses, and the navigation call that follows returns at once
        // because its target is null.
        if (baseFragment == null) {
            dismiss();
        }
        navigation(null, baseFragment);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 是否允许点击外围消失
     */
    @Override
    protected boolean cancelable() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            return bundle.getBoolean(BUNDLE_CANCELABLE, super.cancelable());
        }
        return super.cancelable();
    }

    /**
     * 背景是否透明
     */
    @Override
    protected boolean isBackgroundTransparent() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            return bundle.getBoolean(BUNDLE_TRANSPARENT_BACKGROUND, super.isBackgroundTransparent());
        }
        return super.isBackgroundTransparent();
    }

    /**
     * 显示或隐藏状态栏
     */
    @Override
    public boolean hideStatusBar() {
        return true;
    }


    public void navigation(final BaseFragment from, final BaseFragment to) {
        if (to == null) return;

        // The child gets its dialog reference before the transaction is committed.
        to.setMainDialog(this);

        FragmentTransaction transaction;
        // The first child replaces the container's content with no back stack entry, so back() on
        // it dismisses. Later children hide the caller and are added with a back stack entry, so
        // popping shows the caller again.
        if (from == null) {
            transaction = getChildFragmentManager().beginTransaction()
                    .replace(ResourceUtils.getIdByName("lg_main_dialog_content"),
                            to, to.getClass().getSimpleName());
        } else {
            transaction = newTransaction().hide(from)
                    .add(ResourceUtils.getIdByName("lg_main_dialog_content"),
                            to, to.getClass().getSimpleName())
                    .addToBackStack(null);
        }

        // Commits even after the dialog's state was saved, and in that case the change may be lost
        // if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void back() {
        List<Fragment> list = findAllFragments();
        // With more than one child the last back stack entry is popped; otherwise the dialog
        // closes.
        if (list.size() > 1) {
            getChildFragmentManager().popBackStack();
        } else {
            dismiss();
        }
    }

    @Override
    protected int softInputMode() {
        Bundle bundle = getArguments();
        // Only a mode stored explicitly overrides the superclass value.
        if (null != bundle && bundle.containsKey(BUNDLE_WINDOW_SOFT_INPUT_MODE)) {
            return bundle.getInt(BUNDLE_WINDOW_SOFT_INPUT_MODE, super.softInputMode());
        }
        return super.softInputMode();
    }

    @Override
    protected boolean onBackPressed() {
        List<Fragment> list = findAllFragments();
        if (list.size() > 0) {
            // The last child gets the first chance to consume the press. After that, a stack
            // deeper than one pops, and a single or empty stack falls through to the superclass.
            Fragment fragment = list.get(list.size() - 1);
            if ((fragment instanceof BaseFragment) && ((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
            if (list.size() > 1) {
                getChildFragmentManager().popBackStack();
                return true;
            }
        }
        return super.onBackPressed();
    }

    private FragmentTransaction newTransaction() {
        // Forward moves slide the new child in from the right and the old one out to the left, and
        // popping reverses both.
        return getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(ResourceUtils.getAnimatorIdByName("lg_animator_slide_in_right"),
                        ResourceUtils.getAnimatorIdByName("lg_animator_slide_out_left"),
                        ResourceUtils.getAnimatorIdByName("lg_animator_slide_in_left"),
                        ResourceUtils.getAnimatorIdByName("lg_animator_slide_out_right"));
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public List<Fragment> findAllFragments() {
        List<Fragment> list = new ArrayList<>();
        try {
            FragmentManager manager = getChildFragmentManager();
            if (Build.VERSION.SDK_INT < 26) {
                // getFragments() is unavailable here; probe saved indices until one is missing
                for (int i = 0; ; i++) {
                    keyBundle.putInt("key", i);
                    Fragment fragment = null;
                    try {
                        // The int stored under "key" is used as an index; a missing index throws
                        // or yields null, and either ends the probe, so only indices up to the
                        // first gap are listed.
                        fragment = manager.getFragment(keyBundle, "key");
                    } catch (Exception ignored) {
                    }

                    if (fragment == null) {
                        break;
                    }

                    list.add(fragment);
                }
            } else {
                list.addAll(manager.getFragments());
            }
        } catch (Throwable ignored) {
        }

        // Any failure returns what was collected so far, possibly empty, which back() then treats
        // as a single child and dismisses.
        return list;
    }
}
