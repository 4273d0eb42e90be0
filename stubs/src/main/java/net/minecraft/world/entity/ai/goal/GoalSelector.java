// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Runs goals by priority: a goal starts when it can and no running goal of a higher priority holds one of its flags. */
public class GoalSelector {
	private static class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Wrapped> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Wrapped(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	public void m_25373_() {
		for (Wrapped w : goals) {
			if (w.running && !w.goal.m_8045_()) {
				w.running = false;
				w.goal.m_8041_();
			}
		}
		for (Wrapped w : goals) {
			if (w.running)
				continue;
			// Interruptable is not checked here, unlike Minecraft.
			boolean blocked = goals.stream().anyMatch(o -> o.running && o.priority <= w.priority && !Collections.disjoint(o.goal.m_7684_(), w.goal.m_7684_()));
			if (blocked || !w.goal.m_8036_())
				continue;
			for (Wrapped o : goals) {
				if (o.running && !Collections.disjoint(o.goal.m_7684_(), w.goal.m_7684_())) {
					o.running = false;
					o.goal.m_8041_();
				}
			}
			w.running = true;
			w.goal.m_8056_();
		}
		for (Wrapped w : goals)
			if (w.running)
				w.goal.m_8037_();
	}
}
