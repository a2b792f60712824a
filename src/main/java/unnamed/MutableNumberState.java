/*
 * Holds a number that an animation drives. getValue reads the observable state, which the
 * constructor seeds with initialValue, and a TargetAnimation is built from the spec, the converter
 * and both endpoints.
 */
package unnamed;

public final class MutableNumberState implements ValueProvider {

	public TargetAnimation animation;
	public final MutableValueState state;

	public Number initialValue;
	public Number targetValue;
	public final ValueConverter source;

	public final AnimationOwner owner;

	public boolean finished;
	public boolean restartPending;
	public long lastUpdate;


	@Override
	public final Object getValue() {
		return this.state.getValue();
	}

	public MutableNumberState(AnimationOwner owner, Number initialValue, Number targetValue, ValueConverter source, AnimSpec spec) {
		this.owner = owner;
		this.initialValue = initialValue;
		this.targetValue = targetValue;
		this.source = source;
		this.state = StateFactory.mutableStateOf(this.initialValue);
		this.animation = new TargetAnimation(spec, this.source, this.initialValue, this.targetValue, null);
	}
}
