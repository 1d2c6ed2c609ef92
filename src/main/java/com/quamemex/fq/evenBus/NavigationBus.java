/*
 * Event holding a navigation index, set at construction and changeable later through the setter.
 */
package com.quamemex.fq.evenBus;

public class NavigationBus {

    private int navIndex;

    public NavigationBus(int navIndex) {
        this.navIndex = navIndex;
    }

    public int getNavIndex() {
        return navIndex;
    }

    public void setNavIndex(int navIndex) {
        this.navIndex = navIndex;
    }
}
