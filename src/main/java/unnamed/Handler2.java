package unnamed;

public interface Handler2 extends HandlerBase {
  Object invoke(FlowScope scope, TriggerAction action, SuspendFrame frame);
}
