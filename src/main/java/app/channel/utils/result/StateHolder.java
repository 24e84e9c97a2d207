/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package app.channel.utils.result;

public class StateHolder {
}
