/*
 * A city as a plain data holder with id, slug and name. It is built either empty and filled
 * through setters, or from all three values at once.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class CityModel extends BaseModel {
    private int id;
    private String slug;
    private String name;

    /**
     * Leaves id at 0 and slug and name null until they are set.
     */
    public CityModel() {
    }

    public CityModel(int id, String slug, String name) {
        this.id = id;
        this.slug = slug;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
