package org.meltanor.walletv3.app;

/**
 * The manifest's application: its Hilt base builds the application component.
 */
public class MeltaNorApplicationGlobal extends Hilt_MeltaNorApplicationGlobal {
}
