package com.ss.union.game.sdk.common.dialog;

import android.app.Fragment;

/**
 * A page of MainDialog. The dialog hands itself in through setMainDialog before the page is
 * shown, so the page can call navigation and back.
 */
public class BaseFragment extends Fragment {
    protected MainDialog mMainDialog;

    public void setMainDialog(MainDialog mainDialog) {
        mMainDialog = mainDialog;
    }

    /** Returns true when the page has handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
