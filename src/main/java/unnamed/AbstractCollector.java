/*
 * Empty abstract base that declares Collector and leaves its behavior to subclasses.
 */
package unnamed;

public abstract class AbstractCollector implements Collector {


}
