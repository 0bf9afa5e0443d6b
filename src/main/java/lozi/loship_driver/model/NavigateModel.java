/*
 * Describes a navigation target as a Screen, an id and optional string parameters. The
 * two-argument constructor leaves params null, so callers of getParams must handle null. Screen
 * and id have setters; params has none.
 */
package lozi.loship_driver.model;

import java.util.Map;

import lozi.loship_driver.model.defination.Screen;

public class NavigateModel {
    private Screen screen;
    private String id;
    private Map<String, String> params;

    public NavigateModel(Screen screen, String id) {
        this.screen = screen;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Screen getScreen() {
        return screen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * Keeps the given map reference, so later changes the caller makes to it show through
     * getParams.
     */
    public NavigateModel(Screen screen, String id, Map<String, String> params) {
        this.screen = screen;
        this.id = id;
        this.params = params;
    }
}
