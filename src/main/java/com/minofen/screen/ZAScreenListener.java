package com.minofen.screen;

/**
 * Receives share requests from the screen page.
 */
public interface ZAScreenListener {

    void localShare(int type, String title, String content, String url, String thumbImg);
}
