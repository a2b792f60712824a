/*
 * A modifier node that holds a view model and an observable holder, and delegates to a single
 * DelegateNode built around a NodeCallback. Each layout update is stored in the holder so that
 * readers see the latest one.
 */
package unnamed;

public final class StateViewModel extends DelegatingModifierNode implements LocalReaderNode, CoordinatesObserver {
    public ViewState model;
    /**
     * Starts out holding null and compares values with the default equality policy.
     */
    public final ObservableValue stateHolder = new ObservableValue(null, EqualityPolicies.DEFAULT);

    public StateViewModel(ViewState model) {
        this.model = model;
        NodeCallback callback = new NodeCallback(this, (byte) 4);
        NodeKey context = NodeDefaults.ROOT;
        delegate(new DelegateNode(null, null, callback));
    }

    @Override
    public final void updateState(LayoutInfo model) {
        this.stateHolder.setValue(model);
    }
}
