/*
 * Either forwards task submission to a delegate inside a holder or, when built with an input
 * provider, returns a new output after reading one input.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskSubmitter implements ValueProvider {

    /**
     * The no-argument constructor's holder serves submit, and an InputProvider serves provide.
     * Calling the other method throws ClassCastException.
     */
    public final Object provider;

    public TaskFuture submit(TaskRequest request, Executor executor) {
      return ((ProcStatReader)((MultiTypeHolder)provider).delegate).submit(FutureFactory.wrap(request), executor);
   }

    @Override
    public Object provide() {
         TaskInput input = (TaskInput)((InputProvider)provider).provide();
         return new TaskOutput();
      }

    public TaskSubmitter() {
      this.provider = new MultiTypeHolder(18);
   }

    public TaskSubmitter(InputProvider provider) {
      super();

      this.provider = provider;
   }
}
