// Stand-in for blaze3d's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

/**
 * Keeps only summed offsets; blaze3d's PoseStack holds full matrices.
 */
public class PoseStack {
    private final ArrayDeque<float[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new float[3]); }
    public void pushPose() { poses.push(poses.peek().clone()); }
    public void popPose() { poses.pop(); }
    public float[] translation() { return poses.peek().clone(); }

    public void translate(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }
}
