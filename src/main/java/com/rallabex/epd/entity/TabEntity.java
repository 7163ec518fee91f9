package com.rallabex.epd.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the main screen: its title and its icons when unselected and selected.
 */
public class TabEntity implements CustomTabEntity {

    public final String title;
    public final int unselectedIcon;
    public final int selectedIcon;

    public TabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
