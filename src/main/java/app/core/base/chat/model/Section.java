/*
 * Heading node of the two-level list, reporting type 0 to Node callers and owning its options
 * list.
 */
package app.core.base.chat.model;

import java.util.ArrayList;

public final class Section extends Node {
    /**
     * 问题
     */
    public String title = "";
    /**
     * 题目描述
     */
    public String description = "";
    /**
     * 选项
     */
    public ArrayList<Option> options = new ArrayList();

    public Section() {
    }

    public Section(String title, String description, ArrayList<Option> options) {
        this();
        this.title = title;
        this.description = description;
        this.options = options;
    }


    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ArrayList<Option> getOptions() {
        return this.options;
    }

    /**
     * Returns true only when every option's flag is set, stopping at the first unset one; options
     * flagged true then false give false, and an empty list gives true.
     */
    public final boolean isValid() {
        for (Option p : this.options) {
            if (!p.isFlag()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }
}
