/*
 * Implements the menu presenter callbacks that close a host's action menu and pass open and close
 * events on to its window callback. It also offers a helper that recycles work inline or posts it
 * to a main-thread Handler. Both uses share owner and closing: closing guards against reentry, and
 * owner must have the type the called method casts it to.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import engine.HandlerCallback;
import engine.MessageRecycler;
import menu.MenuBuilder;
import menu.MenuPopupHelper;
import menu.MenuPresenterCallback;
import widget.ActionMenuPresenter;

import java.util.List;

/**
 * One class with several uses: owner may be a main-thread Handler, a RechargeInputListener, a rule
 * object or a list, depending on the constructor.
 */
public final class MenuCloseHandler implements MenuPresenterCallback {
    public final Object owner;
    public boolean closing;

    /**
     * Any mode other than 5 creates a main-looper Handler as owner; mode 5 leaves owner null.
     */
    public MenuCloseHandler(int mode) {
        if (mode != 5) {
            this.owner = new Handler(Looper.getMainLooper(), new HandlerCallback(0));
            return;
        }
        this.owner = null;
        this.closing = false;
    }

    /**
     * Synchronized so that closing is read and set atomically. A recycle triggered during an
     * inline recycle sees closing set and is posted instead of recursing.
     */
    public final synchronized void recycleOrPost(MessageRecycler recyclerRunnable, boolean forceAsync) {
        if (closing || forceAsync) {
            ((Handler) this.owner).obtainMessage(1, recyclerRunnable).sendToTarget();
        } else {
            this.closing = true;
            recyclerRunnable.recycle();
            this.closing = false;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The closing guard ignores calls made while a close is already in progress, such as those
        // triggered by the dismissals below.
        if (!closing) {
            this.closing = true;

            RechargeInputListener host = (RechargeInputListener) owner;
            ActionMenuView menuView = host.decorToolbar.toolbar.a;

            if (menuView != null) {
                ActionMenuPresenter presenter = menuView.t;
                if (presenter != null) {
                    // Both the overflow menu and any open action button popup are dismissed.
                    presenter.hideOverflowMenu();
                    MenuPopupHelper popupHelper = presenter.actionButtonPopup;
                    if (popupHelper != null) {
                        if (popupHelper.isShowing()) {
                            popupHelper.popup.dismiss();
                        }
                    }
                }
            }

            host.windowCallback.onPanelClosed(108, menu);
            this.closing = false;
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        RechargeInputListener host = (RechargeInputListener) this.owner;
        host.windowCallback.onMenuOpened(108, menu);

        return true;
    }

    public MenuCloseHandler(Object object) {
        this.owner = object;
    }

    public MenuCloseHandler(Object rule, boolean closing, int mode) {
        this.owner = rule;
        this.closing = closing;
    }

    public MenuCloseHandler(List list, boolean closing) {
        this.owner = list;
        this.closing = closing;
    }

}
