/*
 * RxJava consumer that casts each emitted value to Boolean and passes it to a Kotlin callback.
 */
package app.web3.jsbridge;

import kotlin.jvm.functions.Function1;

public final class PermissionResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Function1 callback;

    public PermissionResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // An emission that is not a Boolean fails here with a ClassCastException.
        Boolean granted = (Boolean) obj;
        this.callback.invoke(granted);
    }
}
