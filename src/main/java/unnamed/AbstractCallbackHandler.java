/*
 * Abstract type that combines CallbackSink and EventHandler, adding no members.
 */
package unnamed;

public abstract class AbstractCallbackHandler implements CallbackSink, EventHandler {
}
