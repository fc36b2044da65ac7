/*
 * A TypeToken subclass that gives Gson the full element type of a stored item list.
 */
package app.main.core.store;

import java.util.ArrayList;

import app.core.base.chat.model.QuestionItem;

import com.google.gson.reflect.TypeToken;

public final class ItemListType extends TypeToken<ArrayList<QuestionItem>> {
}
