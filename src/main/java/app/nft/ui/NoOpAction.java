/*
 * Shared zero-argument callback that does nothing and returns Unit. GraphicHelperAction passes it
 * to AccountPopup.show as the popup's action.
 */
package app.nft.ui;

public final class NoOpAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
                public static final NoOpAction INSTANCE = new NoOpAction();

                public NoOpAction() {
                    super(0);
                }

                @Override
                public kotlin.Unit invoke() {
                    return kotlin.Unit.INSTANCE;
                }
            }
