package com.evreno;

/**
 * What a screenshot covers; its name is part of the saved file's name.
 */
public enum ScreenshotType {
    FULL
}
