// Stand-in for Minecraft's GoalSelector: one goal runs; a higher-priority one that can run takes over.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private Goal running;

    /**
     * Unlike Minecraft, removing a goal that is running here does not stop it first.
     */
    public void removeAllGoals(Predicate<Goal> filter) { goals.removeIf(entry -> filter.test(entry.getValue())); }

    public void addGoal(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void tick() {
        Goal next = goals.stream().map(Map.Entry::getValue).filter(goal -> goal == running ? goal.canContinueToUse() : goal.canUse()).findFirst().orElse(null);
        if (next == running) return;
        if (running != null) running.stop();
        running = next;
        if (next != null) next.start();
    }
}
