/*
 * An entry with id, title and background strings and a select flag the UI can toggle.
 */
package com.lm.pinniuqi.bean;

public class TypeBean {
    private String id;
    private String title;
    private String background;
    /**
     * The one mutable field; it starts false until setSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBackground() {
        return background;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
