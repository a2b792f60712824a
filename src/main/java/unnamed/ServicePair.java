/*
 * Immutable pair binding a service handle to a coroutine job.
 */
package unnamed;

public final class ServicePair {

    public final ServiceHandle first;

    public final CoroutineJob second;

    public ServicePair(ServiceHandle first, CoroutineJob second) {
         this.first = first;
         this.second = second;
      }
}
