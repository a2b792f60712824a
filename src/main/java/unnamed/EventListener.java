/*
 * Receives an event together with an untyped subscriptions object.
 */
package unnamed;

public interface EventListener {

  void dispatch(final Event event, final Object subscriptions);

}
