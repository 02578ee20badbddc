package app.screens;

/**
 * A screen that handles a click itself (ActionClickListener action 1).
 */
public interface ClickTarget {
    void handleClick();
}
