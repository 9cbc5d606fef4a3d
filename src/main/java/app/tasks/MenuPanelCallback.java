/*
 * Passes menu mode changes for the host's menu on to its window callback: the panel is reported
 * closed, or reported open if preparing it succeeds.
 */
package app.tasks;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuItemCallback;
import widget.MenuViewCallback;

public final class MenuPanelCallback implements MenuViewCallback, MenuItemCallback {

    public final RechargeInputListener host;

    public MenuPanelCallback(RechargeInputListener host) {
        this.host = host;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returning false leaves every selection unconsumed by this callback.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        RechargeInputListener host = this.host;
        if (host.decorToolbar.toolbar.q()) host.windowCallback.onPanelClosed(108, menu);
        else if (host.windowCallback.onPreparePanel(0, null, menu)) host.windowCallback.onMenuOpened(108, menu);
    }
}
