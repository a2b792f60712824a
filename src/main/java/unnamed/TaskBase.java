/*
 * Abstract ModifierNode base sharing one static lock object across all subclasses.
 */
package unnamed;

public abstract class TaskBase extends ModifierNode implements TaskContract {
  public static final NoopPlatformServices LOCK = new NoopPlatformServices();
}
