/*
 * Shows MainDialog with plain pages and checks page navigation, the back key and the window
 * settings taken from the argument bundle. It also checks that the dialog closes itself when it
 * has no arguments or no root page.
 */
package com.ss.union.game.sdk.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ss.union.game.sdk.common.util.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Each page has a bare view, so no layout resource is needed; keepBack decides whether the
     * page swallows the back key.
     */
    public static class Page extends BaseFragment {
        boolean keepBack;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getActivity());
        }

        @Override
        public boolean onBackPressed() {
            return keepBack;
        }
    }

    private MainDialog show(Bundle args, BaseFragment root) {
        MainDialog dialog = new MainDialog();
        dialog.setArguments(args);
        dialog.setBaseFragment(root);
        // The root is set before show, and idle runs the pending fragment transactions so the
        // dialog and root exist on return.
        dialog.show(activity.getFragmentManager(), "main");
        idle();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a full press, down then up, because a listener that acts on ACTION_UP needs the
     * release.
     */
    private static void pressBack(MainDialog dialog) {
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void pagesNavigateAndGoBack() {
        Page root = new Page();
        MainDialog dialog = show(new Bundle(), root);
        // The root is placed in the lg_main_dialog_content container and is handed the dialog.
        assertEquals(ResourceUtils.getIdByName("lg_main_dialog_content"), root.getId());
        assertSame(dialog, root.mMainDialog);

        Page next = new Page();
        next.keepBack = true;
        dialog.navigation(root, next);
        idle();
        assertTrue(root.isHidden());
        assertEquals(2, dialog.findAllFragments().size());
        // next swallows the key, so it stays added; back() below removes it anyway and shows root
        // again.
        pressBack(dialog);
        assertTrue(next.isAdded());

        dialog.back();
        idle();
        assertFalse(next.isAdded());
        assertFalse(root.isHidden());

        dialog.navigation(root, new Page());
        idle();
        // A page that does not swallow the key is popped, leaving only the root.
        pressBack(dialog);
        assertEquals(1, dialog.findAllFragments().size());

        // back() with only the root left dismisses the dialog.
        dialog.back();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void bundleSetsTheWindow() {
        Bundle args = new Bundle();
        // Animation LEFT maps to the enter-left style, and the test expects FLAG_FULLSCREEN even
        // though no bundle key asks for it.
        args.putInt(MainDialog.BUNDLE_FLOW_ANIMATION, OperationBuilder.Animation.LEFT.type);
        args.putBoolean(MainDialog.BUNDLE_CANCELABLE, false);
        args.putInt(MainDialog.BUNDLE_WINDOW_SOFT_INPUT_MODE, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        MainDialog dialog = show(args, new Page());
        WindowManager.LayoutParams attrs = dialog.getDialog().getWindow().getAttributes();
        assertEquals(ResourceUtils.getStyleIdByName("lg_style_dialog_animation_enter_left"), attrs.windowAnimations);
        assertFalse(dialog.isCancelable());
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, attrs.softInputMode);
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void dismissesItselfWithoutArgumentsOrRoot() {
        // Null arguments or a null root make the dialog dismiss itself; with no root, no Dialog is
        // left behind.
        assertFalse(show(null, new Page()).isAdded());
        MainDialog dialog = show(new Bundle(), null);
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
    }
}
