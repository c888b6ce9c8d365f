/*
 * A single constant, NONE, so every page attaches nothing.
 */
package com.mivorio.dev589470.app575929;

/**
 * What a page attaches to its content layout through ActivityHooks.
 */
public enum ContentMode
{
    NONE
}
