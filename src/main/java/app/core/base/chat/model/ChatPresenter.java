package app.core.base.chat.model;

import java.util.ArrayList;
import mmmipzqm.mimdiAzq.mwApAAnn.qwAz_2;
import nn.nn.mmdqzwwqm.zzqw_2;

/**
 * 由多个section组成的数据，可与json互相转换
 */
public final class ChatPresenter {

    public static final Parser parser = new Parser(null);
    public ArrayList<Section> sections = new ArrayList();

    public ChatPresenter() {
    }

    public ChatPresenter(ArrayList<Section> sections) {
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

    public final String toJson() {
        return new zzqw_2().ppm(this);
    }

    public static final class Parser {
        public Parser() {
        }

        public Parser(qwAz_2 marker) {
            this();
        }

        public final ChatPresenter fromJson(String json) {
            return new zzqw_2().wwwpppq(json, ChatPresenter.class);
        }
    }
}
