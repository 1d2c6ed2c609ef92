package com.welvoria.ll.git.base_logic.bean.event;

/**
 * Posted on EventBus to select the home page's bottom tab {@code index}.
 */
public class SwitchTab {

    private final int index;

    public SwitchTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
