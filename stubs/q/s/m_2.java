// Stands for androidx.lifecycle.LifecycleOwnerKt (minified q.s.m_2).
package q.s;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class m_2 {
    private m_2() {
    }

    /** lifecycleScope */
    public static LifecycleCoroutineScope b(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
