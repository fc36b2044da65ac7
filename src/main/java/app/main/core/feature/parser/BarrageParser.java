package app.main.core.feature.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import trade.chatgpt.matrix.vip.bean.BarrageAndComment;

/** Reads the barrage or comment lines of the pay page's config: the array under {@code key} of a JSON object. */
public final class BarrageParser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public List<BarrageAndComment> parse(String key, String json) {
            return Arrays.asList(new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get(key), BarrageAndComment[].class));
        }
    }
}
