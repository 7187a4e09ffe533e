package com.awkng.player.activity;

/* What a list screen does when one of its items is clicked. */
public interface ClickHandler {
    void handleClick(int position);
}
