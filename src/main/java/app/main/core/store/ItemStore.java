package app.main.core.store;

import java.util.ArrayList;

import app.main.core.account.AccountSession;
import app.core.base.chat.model.QuestionItem;
import platform.base.app.config.ObfuscatedStrings;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import nn.mmdqzwwqm.immmm.mmdqzwwqm.mqpmwpA_2;

public final class ItemStore {
    public static final String storageKey = ObfuscatedStrings.decode("");

    public static final ItemStore INSTANCE = new ItemStore();

    // Storage is kept per account.
    public final String prefsName() {
        return Intrinsics.stringPlus(AccountSession.INSTANCE.getAccount().getId(), storageKey);
    }

    public final ArrayList<QuestionItem> load() {

        String json = mqpmwpA_2.mwApAAnn(prefsName()).qwAz(storageKey);
        
        if (json == null || json.length() == 0) {
            return null;
        }
        
        Gson gson = new Gson();

        return (ArrayList) gson.fromJson(json, new ItemListType().getType());
    }

    public final void save(ArrayList<QuestionItem> items) {

        Gson gson = new Gson();

        String json = gson.toJson(items);
        
        mqpmwpA_2.mwApAAnn(prefsName()).iqp(storageKey, json);
    }

    public final void clear() {
        mqpmwpA_2.mwApAAnn(prefsName()).mmmipzqm(storageKey);
    }
}
