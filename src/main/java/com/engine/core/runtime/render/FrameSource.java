package com.engine.core.runtime.render;

/**
 * Gives the latest rendered frame as ARGB pixels, row by row; null when there is none yet.
 */
public interface FrameSource {
    int[] getPixels();
}
