/*
 * Forwards a click to the nearest ancestor that implements ActionHandler by calling its submit.
 */
package app.withdraw;

import android.view.View;

/**
 * 父按钮回调
 */
public final class ParentCallbackClickListener implements View.OnClickListener {
    public final Erc20WithdrawFragment owner;

    public ParentCallbackClickListener(Erc20WithdrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Erc20WithdrawFragment.Companion companion = Erc20WithdrawFragment.Companion;
        Object parentFragment = this.owner;
        // 向上查找第一个实现 ActionHandler 的父 Fragment
        while (parentFragment != null) {
            // The loop moves up through A0 before testing, so the owner itself is never checked.
            // It ends at the first ActionHandler, or when A0 is null, in which case nothing is
            // submitted.
            parentFragment = ((q.p.b.m_2) parentFragment).A0;

            if(parentFragment instanceof ActionHandler){
                ((ActionHandler) parentFragment).submit();
                break;
            }

        }
    }
}
