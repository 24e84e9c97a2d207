/*
 * Shows a tip text on the classic deposit screen: each Integer the observed source emits is used
 * as a string resource id, resolved through the fragment's getStringRes and set on tvTipsContent.
 */
package app.deposit.flow;

import android.widget.TextView;

public final class DepositDescObserver implements androidx.lifecycle.Observer {
        public final ClassicDepositFragment fragment;

        public DepositDescObserver(ClassicDepositFragment classicDepositFragment) {
            this.fragment = classicDepositFragment;
        }

        @Override
        public final void onChanged(Object obj) {
            ClassicDepositFragment classicDepositFragment = this.fragment;
            Integer num = (Integer) obj;
            int i = ClassicDepositFragment.INITIAL_FLAG;
            d.b0.c.l.e(classicDepositFragment, "this$0");
            // The tips view must be bound before the first emission; if tvTipsContent is still
            // null the handler ends in a throw rather than skipping the update.
            TextView textView = classicDepositFragment.tvTipsContent;
            if (textView == null) {
                d.b0.c.l.l("tvDesc");
                throw null;
            }
            d.b0.c.l.d(num, "it");
            textView.setText(classicDepositFragment.getStringRes(num.intValue()));
        }
    }
