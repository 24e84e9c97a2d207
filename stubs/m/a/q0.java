// Stands for kotlinx.coroutines.Dispatchers (minified m.a.q0): a is Default, b is IO.
package m.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class q0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private q0() {
    }
}
