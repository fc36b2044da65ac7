/*
 * Keeps a list of sections, each carrying its options, as one JSON string in a preferences file
 * named per account. It also converts that list to and from a flat node list. addItem and
 * loadGroup parse the stored string through QuestionList.parser. flatten builds the flat list from
 * loadGroup, and save folds a flat list back into sections. Each method reopens the preferences by
 * name, so the current account id decides which list is touched.
 */
package app.main.core.store;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.core.service.AdService;
import app.core.base.chat.model.Node;
import app.core.base.chat.model.Option;
import app.core.base.chat.model.QuestionList;
import app.core.base.chat.model.Section;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SPUtils;

public final class QuestionStore {
    public static final String storageKey = ObfuscatedStrings.decode("");

    public static final QuestionStore INSTANCE = new QuestionStore();

    // Storage is kept per account.
    public final String prefsName() {
        return Intrinsics.stringPlus(AdService.holder.get().getId(), ObfuscatedStrings.decode(""));
    }

    public final void addItem(Section section) {

        // Read, modify, write: a missing or empty value starts a fresh empty list; otherwise the
        // stored list is parsed. The section is appended and the whole list is written back.
        String json = SPUtils.getInstance(prefsName()).getString(storageKey);
        QuestionList go;
        
        if (json == null || json.length() == 0) {
            go = new QuestionList(new ArrayList<Section>());
        } else {
            QuestionList.Parser parser = QuestionList.parser;
            go = parser.parse(json);
        }
        
        go.addSection(section);
        SPUtils.getInstance(prefsName()).put(storageKey, go.toJson());
    }

    public final QuestionList loadGroup() {

        String json = SPUtils.getInstance(prefsName()).getString(storageKey);
        
        if (json == null || json.length() == 0) {
            // Null means nothing is stored; callers such as flatten pass this on unchanged.
            return null;
        }
        
        QuestionList.Parser parser = QuestionList.parser;

        return parser.parse(json);
    }

    // Lists every section followed by its options; each option is given the position of its section.
    public final ArrayList<Node> flatten() {

        QuestionList questionList = loadGroup();
        
        if (questionList == null) {
            return null;
        }

        // With section A holding two options and section B holding one, the result is A, a1, a2,
        // B, b1. a1 and a2 get score 0 and b1 gets score 3, the indexes of A and B in this list.
        ArrayList<Node> nodes = new ArrayList();

        Iterator iterator = questionList.getSections().iterator();

        int sectionIndex = 0;

        while(iterator.hasNext()) {

            int index = sectionIndex + 1;
            
            // sectionIndex is counted only for this check. It goes negative only after wrapping
            // past Integer.MAX_VALUE, and that case ends in an exception.
            if (sectionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            
            Section section = (Section) iterator.next();
            
            // Read before the section is added, so this equals the section's own index in nodes.
            int sectionPindex = nodes.size();
            // Flags are cleared on every section and option, so each flatten starts with nothing
            // flagged.
            section.setFlag(false);
            nodes.add(section);
            for (Option option : section.getOptions()) {
                option.setFlag(false);
                option.setScore(sectionPindex);
                nodes.add(option);
            }
            sectionIndex = index;
        }

        return nodes;
    }

    // Only sections are stored; their options travel inside them.
    public final void save(ArrayList<Node> nodes) {

        QuestionList questionList = new QuestionList(new ArrayList<Section>());
        
        // Option nodes in the flat list are skipped, and sections are kept in the order they
        // appear. An empty input still writes a value rather than removing the key.
        for (Node node : nodes) {
            if (node instanceof Section) {
                questionList.getSections().add((Section) node);
            }
        }
        
        SPUtils.getInstance(prefsName()).put(storageKey, questionList.toJson());
    }

    public final void clear() {
        // Afterwards loadGroup and flatten return null, and the next addItem starts a new list.
        SPUtils.getInstance(prefsName()).remove(storageKey);
    }
}
