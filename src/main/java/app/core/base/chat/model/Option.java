package app.core.base.chat.model;

/**
 * Answer node of a section, reporting type 1 to Node callers; its text and score keep their field
 * defaults unless a constructor or setScore replaces them.
 */
public final class Option extends Node {
    /**
     * 选项内容
     */
    public String text = "";
    public int score = -1;

    public Option(String text, String id, int score) {
        this();
        this.text = text;
        this.score = score;
    }

    public Option() {
    }


    public final String getText() {
        return this.text;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public int getType() {
        return 1;
    }
}
