// Stand-in for Minecraft's GoalSelector: one goal runs; a higher-priority one that can run takes over.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private Map.Entry<Integer, Goal> running;

    public void addGoal(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        goals.removeIf(entry -> filter.test(entry.getValue()));
    }

    public void tick() {
        if (running != null && !running.getValue().canContinueToUse()) stopRunning();
        for (Map.Entry<Integer, Goal> entry : goals) {
            if (running != null && entry.getKey() >= running.getKey()) break;
            if (!entry.getValue().canUse()) continue;
            if (running != null) stopRunning();
            running = entry;
            entry.getValue().start();
            break;
        }
    }

    private void stopRunning() {
        running.getValue().stop();
        running = null;
    }
}
