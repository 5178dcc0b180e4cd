/*
 * Drives a one-dimensional mass-spring-damper and returns its position as the interpolated value.
 * Callers set it up with configure, which also resets the time base, and then call
 * getInterpolation with rising inputs. Each call integrates the spring over the gap since the
 * previous input, reflecting off 0 or 1 when boundaryMode asks for it, and snaps to the target
 * once the remaining energy falls below restThreshold.
 */
package unnamed;

public class SpringInterpolator implements Interpolator{

    public double mTargetValue;
    /**
     * Used directly as the coefficient on velocity in the damping force, not scaled by mass or
     * stiffness.
     */
    public double mDampingRatio = 0.5;
    public double stiffness;
    public float restThreshold;
    public double  mInitialValue;
    public float velocity;
    public float position;
    public float lastInput;
    public float mass;
    /**
     * A bit mask: 1 reflects at 0, 2 reflects at 1, and 3 does both.
     */
    public int boundaryMode = 0;

    public SpringInterpolator() {

    }

    @Override
    public float getInterpolation(float v) {
        // The input is treated as time, so only the difference from the previous input is
        // simulated.
        float dt = v - lastInput;
        simulate(dt);
        lastInput = v;
        if (isAtRest()) {
            position = (float) mTargetValue;
        }
        return position;
    }
    public final void simulate(double time) {
        // A zero or backward step leaves the state untouched, so the interpolator cannot run in
        // reverse.
        if (time <= 0) {
            return;
        }
        double springForceFactor = stiffness;
        double dampingForceFactor = mDampingRatio;
        // Example: with stiffness 100 and mass 1, sqrt gives 10; for time 0.1 the count is
        // (int)(9/(10*0.1*4)+1) = (int)3.25 = 3 sub-steps.
        int iterationCycle = (int) (9.0 / (Math.sqrt(springForceFactor / mass) * time * 4.0) + 1.0);
        double secondsPerIteration = time / iterationCycle;

        for (int i = 0; i < iterationCycle; i++) {
            float pos = position;
            double target = mTargetValue;
            float vel = velocity;
            float m = mass;
            // midpoint (RK2) step: velocity at half step, then full velocity change
            double midVelocity = vel + (-springForceFactor * (pos - target) - vel * dampingForceFactor) / m * secondsPerIteration / 2.0;
            double deltaVelocity = (-(pos + secondsPerIteration * midVelocity / 2.0 - target) * springForceFactor - midVelocity * dampingForceFactor) / m * secondsPerIteration;
            float newVelocity = velocity = vel + (float) deltaVelocity;
            float newPosition = pos + (float) ((vel + deltaVelocity / 2.0) * secondsPerIteration);
            position = newPosition;
            // bit 1 reflects at 0, bit 2 reflects at 1
            if (boundaryMode > 0) {
                if (newPosition < 0f && (boundaryMode & 1) == 1) {
                    position = -newPosition;
                    velocity = -newVelocity;
                }
                // This test uses the position left by the lower reflection, so with mode 3 both
                // reflections can happen in one sub-step.
                if (position > 1f && (boundaryMode & 2) == 2) {
                    position = (2 - position);
                    velocity = -velocity;
                }
            }
        }
    }
    @Override
    public boolean isAtRest() {
        double displacement = position - mTargetValue;
        double kineticEnergy = (double) velocity * velocity * mass;
        double potentialEnergy = stiffness * displacement * displacement;
        double totalEnergy = kineticEnergy + potentialEnergy;
        // Example: with stiffness 100, mass 1, velocity 0 and displacement 0.01, this gives
        // sqrt(0.01/100) = 0.01.
        double deltaEnergy = Math.sqrt(totalEnergy / stiffness);
        return deltaEnergy <= restThreshold;
    }
    @Override
    public float getInitialOffset(){
        return 0f;
    }
    public boolean dirty = false;
    public void configure(float pos, float targetPos, float offsetX, float mass, float stiffness, float damping, float speedBouncyThreshold, int gate) {
        mTargetValue = targetPos;
        mDampingRatio = (double) damping;
        dirty = false;
        position = pos;
        mInitialValue = offsetX;
        this.stiffness = (double) stiffness;
        this.mass = mass;
        this.restThreshold = speedBouncyThreshold;
        this.boundaryMode = gate;
        // Zeroing the last input makes the next getInterpolation call integrate over its whole
        // input, measured from 0.
        this.lastInput = 0;
    }

}
