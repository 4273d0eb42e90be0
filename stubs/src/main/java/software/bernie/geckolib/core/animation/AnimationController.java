// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package software.bernie.geckolib.core.animation;

import java.util.function.ToDoubleFunction;

import net.minecraft.client.main.Main;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Plays what its handler asks for each frame: a new animation starts (and is printed), a play-once stage ends after its length, the last one leaves the
 * controller STOPPED until the animation is reset or changed.
 */
public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation currentAnimation;
	/**
	 * Only RUNNING and STOPPED are ever set here; GeckoLib also moves through TRANSITIONING.
	 */
	private State animationState = State.STOPPED;
	private boolean needsReset;
	private int stage;
	private double stageStart;
	private double tick;
	private ToDoubleFunction<String> lengths = n -> 0;

	/**
	 * The transitionTicks value is ignored here; GeckoLib blends into a new animation over that
	 * many ticks.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public State getAnimationState() {
		return animationState;
	}

	public void forceAnimationReset() {
		needsReset = true;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty())
			return;
		if (!needsReset && animation.equals(currentAnimation))
			return;
		needsReset = false;
		currentAnimation = animation;
		stage = 0;
		stageStart = tick;
		animationState = State.RUNNING;
		Main.print("animation " + name + " of " + animatable + ": " + animation.getAnimationStages().get(0).animationName());
	}

	/** One frame: asks the handler, then moves through the animation's stages by their lengths in ticks. */
	public void process(AnimationState<T> state, double tick, ToDoubleFunction<String> lengths) {
		this.tick = tick;
		this.lengths = lengths;
		state.withController(this);
		if (handler.handle(state) == PlayState.STOP) {
			animationState = State.STOPPED;
			currentAnimation = null;
			return;
		}
		while (animationState == State.RUNNING) {
			RawAnimation.Stage current = currentAnimation.getAnimationStages().get(stage);
			double length = lengths.applyAsDouble(current.animationName());
			if (current.loop() || tick - stageStart < length)
				break;
			stageStart += length;
			if (++stage >= currentAnimation.getAnimationStages().size()) {
				animationState = State.STOPPED;
				stage = currentAnimation.getAnimationStages().size() - 1;
			} else {
				Main.print("animation " + name + " of " + animatable + ": " + currentAnimation.getAnimationStages().get(stage).animationName());
			}
		}
	}
}
