/*
 * Empty public class that declares no fields, constructors or methods.
 */
package app.transfer.ui;

public class ReservedStubThree {
}
