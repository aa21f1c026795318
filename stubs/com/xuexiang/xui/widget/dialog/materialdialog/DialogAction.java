// Stand-in for XUI MaterialDialog's DialogAction (no reachable registry serves XUI): the button a callback was fired for.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE
}
