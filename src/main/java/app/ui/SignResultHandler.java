/*
 * Result callback for the sign flow: true invokes the dialog's onConfirm, false invokes its
 * onCancel.
 */
package app.ui;

public final class SignResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final SignMessageDialog owner;

    public SignResultHandler(SignMessageDialog owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * The Boolean is unboxed in the condition, so a null result throws NullPointerException.
     */
    @Override
    public kotlin.Unit invoke(Boolean success) {
        ((success ? owner.onConfirm : owner.onCancel)).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
