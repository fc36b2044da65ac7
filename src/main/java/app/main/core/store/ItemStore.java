/*
 * Keeps a list of question items as one JSON string in a preferences file whose name depends on
 * the current account, using Gson and SPUtils. Every load, save and clear reopens that file by
 * name, so switching accounts changes which list is read or written.
 */
package app.main.core.store;

import java.util.ArrayList;

import app.common.core.service.AdService;
import app.core.base.chat.model.QuestionItem;
import platform.base.app.config.ObfuscatedStrings;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SPUtils;

public final class ItemStore {
    public static final String storageKey = ObfuscatedStrings.decode("");

    public static final ItemStore INSTANCE = new ItemStore();

    // Storage is kept per account.
    public final String prefsName() {
        return Intrinsics.stringPlus(AdService.getInstance().getUserId(), storageKey);
    }

    public final ArrayList<QuestionItem> load() {

        String json = SPUtils.getInstance(prefsName()).getString(storageKey);
        
        // A missing or empty value gives null rather than an empty list.
        if (json == null || json.length() == 0) {
            return null;
        }
        
        Gson gson = new Gson();

        // The type token carries ArrayList<QuestionItem> through erasure, so Gson builds
        // QuestionItem elements instead of generic maps.
        return gson.fromJson(json, new ItemListType().getType());
    }

    public final void save(ArrayList<QuestionItem> items) {

        Gson gson = new Gson();

        String json = gson.toJson(items);
        
        // storageKey serves as both the file-name suffix and the key inside that file.
        SPUtils.getInstance(prefsName()).put(storageKey, json);
    }

    public final void clear() {
        SPUtils.getInstance(prefsName()).remove(storageKey);
    }
}
