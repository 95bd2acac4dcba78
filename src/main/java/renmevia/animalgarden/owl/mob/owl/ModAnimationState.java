package renmevia.animalgarden.owl.mob.owl;

import net.minecraft.world.entity.AnimationState;

public class ModAnimationState extends AnimationState {

    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    @Override
    public void start(int age) {
        super.start(age);
        // Keeps the start age so getTimeInMillis can measure elapsed ticks.
        this.startTick = age;
    }

    @Override
    public void stop() {
        super.stop();
        this.startTick = STOPPED;
    }

    public long getTimeInMillis(float ageInTicks) {
        // For example, start 10 and ageInTicks 30.5 give 20.5 ticks, which is 1025 ms.
        //TODO: hardcoded ms per game tick. Only works if game is running at default 20 ticks per second
        return (long)((ageInTicks - this.startTick) * 50);
    }
}
