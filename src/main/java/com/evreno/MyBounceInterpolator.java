/*
 * Eases an animation along a damped cosine, 1 − e^(−t/amplitude)·cos(frequency·t), which starts at
 * 0 and swings around 1 with shrinking swings.
 */
package com.evreno;

import android.view.animation.Interpolator;

public class MyBounceInterpolator  implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 1;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, at t=1: 1 − 0.0067·0.41 ≈ 0.997.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }

}
