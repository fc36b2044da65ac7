/*
 * Keeps an ordered list of sections and converts the whole object to and from JSON, making a fresh
 * Gson instance on each call; the shared static parser handles reading.
 */
package app.core.base.chat.model;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;

/**
 * 由多个section组成的数据，可与json互相转换
 */
public final class QuestionList {

    public static final Parser parser = new Parser(null);
    /**
     * Gson builds instances through the no-argument constructor, so JSON without a sections key
     * leaves this empty list in place.
     */
    public ArrayList<Section> sections = new ArrayList();

    public QuestionList() {
    }

    public QuestionList(ArrayList<Section> sections) {
        this();
        this.sections = sections;
    }


    /**
     * 添加一个新的section
     */
    public final void addSection(Section section) {
        this.sections.add(section);
    }


    public final ArrayList<Section> getSections() {
        return this.sections;
    }

    /**
     * Gson skips the static parser field and writes each section's inherited flag along with its
     * own fields.
     */
    public final String toJson() {
        return new Gson().toJson(this);
    }

    public static final class Parser {
        public Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final QuestionList parse(String json) {
            return new Gson().fromJson(json, QuestionList.class);
        }
    }
}
