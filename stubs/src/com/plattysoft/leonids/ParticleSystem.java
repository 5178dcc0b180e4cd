/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids, a fork of it is not served by any
 * registry): a small particle system that draws copies of one drawable on an overlay view added to the
 * parent. Only the members the app calls; written from its callers.
 */
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Draws copies of one drawable as particles on a full-size overlay view, which start() adds to the
 * parent once, while a repeating ValueAnimator calls step() on each frame. step() measures the
 * uptime elapsed since the last frame and, while emitting, turns particlesPerSecond into whole new
 * particles. It then moves each particle by its speed times the elapsed milliseconds, drops those
 * older than timeToLive and redraws, and it cancels the animator once emitting has stopped and no
 * particles remain. New particles start at random points in the emitter's bounds, relative to the
 * parent, with random speed and scale from the configured ranges, and alpha fades near birth and
 * end.
 */
public class ParticleSystem {
    private static final class Particle {
        float x, y, vx, vy, scale;
        long age;
    }

    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();
    private float minScale = 1f, maxScale = 1f;
    private float minVx, maxVx, minVy, maxVy;
    private long fadeIn, fadeOut;
    private View emitter;
    private int particlesPerSecond;
    private boolean emitting;
    private float pendingEmit;
    private long lastFrame;
    private ValueAnimator animator;
    private View overlay;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parent = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
        return this;
    }

    /** Speeds in pixels per millisecond along x and y. */
    public ParticleSystem setSpeedByComponentsRange(float minX, float maxX, float minY, float maxY) {
        minVx = minX;
        maxVx = maxX;
        minVy = minY;
        maxVy = maxY;
        return this;
    }

    /** Milliseconds over which each particle fades in after birth and out before its end. */
    public ParticleSystem setFadeInOut(long fadeInMillis, long fadeOutMillis) {
        fadeIn = fadeInMillis;
        fadeOut = fadeOutMillis;
        return this;
    }

    /** Keeps emitting particles at random points within the emitter's bounds. */
    public void emit(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        emitting = true;
        start();
    }

    /** Emits a single burst of particles at random points within the emitter's bounds. */
    public void oneShot(View emitter, int numParticles) {
        this.emitter = emitter;
        emitting = false;
        for (int i = 0; i < numParticles; i++) {
            addParticle();
        }
        start();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) {
            lastFrame = 0;
            animator.resume();
        }
    }

    /** No new particles; the living ones finish their lives. */
    public void stopEmitting() {
        emitting = false;
    }

    /** Stops at once and removes every particle. */
    public void cancel() {
        emitting = false;
        if (animator != null) animator.cancel();
        animator = null;
        particles.clear();
        if (overlay != null) parent.removeView(overlay);
        overlay = null;
    }

    private void addParticle() {
        if (particles.size() >= maxParticles || emitter == null) return;
        Particle p = new Particle();
        int[] from = new int[2];
        int[] to = new int[2];
        emitter.getLocationInWindow(from);
        parent.getLocationInWindow(to);
        p.x = from[0] - to[0] + random.nextFloat() * emitter.getWidth();
        p.y = from[1] - to[1] + random.nextFloat() * emitter.getHeight();
        p.vx = minVx + random.nextFloat() * (maxVx - minVx);
        p.vy = minVy + random.nextFloat() * (maxVy - minVy);
        p.scale = minScale + random.nextFloat() * (maxScale - minScale);
        particles.add(p);
    }

    private void start() {
        if (overlay == null) {
            overlay = new View(parent.getContext()) {
                @Override
                protected void onDraw(Canvas canvas) {
                    drawParticles(canvas);
                }
            };
            parent.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> step());
            lastFrame = 0;
            animator.start();
        }
    }

    private void step() {
        long now = android.os.SystemClock.uptimeMillis();
        long dt = lastFrame == 0 ? 0 : now - lastFrame;
        lastFrame = now;
        if (emitting) {
            pendingEmit += particlesPerSecond * dt / 1000f;
            while (pendingEmit >= 1f) {
                addParticle();
                pendingEmit -= 1f;
            }
        }
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            p.age += dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            if (p.age >= timeToLive) it.remove();
        }
        if (overlay != null) overlay.invalidate();
        if (!emitting && particles.isEmpty() && animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void drawParticles(Canvas canvas) {
        if (drawable == null) return;
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 8;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 8;
        for (Particle p : particles) {
            float alpha = 1f;
            if (fadeIn > 0 && p.age < fadeIn) alpha = p.age / (float) fadeIn;
            long left = timeToLive - p.age;
            if (fadeOut > 0 && left < fadeOut) alpha = Math.min(alpha, left / (float) fadeOut);
            int hw = (int) (w * p.scale / 2), hh = (int) (h * p.scale / 2);
            drawable.setBounds((int) p.x - hw, (int) p.y - hh, (int) p.x + hw, (int) p.y + hh);
            drawable.setAlpha((int) (255 * Math.max(0f, alpha)));
            drawable.draw(canvas);
        }
    }
}
