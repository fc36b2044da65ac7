/*
 * Renders a chat conversation with three row types: answers (type 0), user questions (type 1) and
 * preset suggested questions (type 2). An answer that has not been shown yet is typed out by a
 * TypewriterTextView. While it types, the adapter reports itself as generating, refuses
 * preset-question taps and hides the answer's footer and actions until typing ends. Long presses
 * toggle selection state per position in itemStates, which the host reads through selectedItems,
 * and one speaking position plays an answer's status animation. Deletions also go to the optional
 * ChatPresenter.
 */
package app.chat.main.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;


import chatgpt.DetailActivity2;
import chatgpt.TypewriterTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;

import lib.app.core.analytics.event.ActionBuilder;
import lib.app.core.analytics.event.ClickEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.assistant.core.ui.ResourceIds;
import app.core.common.entry.ViewUtils;
import mdpq.immmm.immmm.wwwpppq.chat.ChatPresenter;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;

public final class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatRecord, BaseViewHolder>
implements UpFetchModule {
public final Function1<ChatRecord, Unit> onItemClick;
// called as a long press selects a message: the fragment shows its select bar
public final Function0<Unit> onSelect;
/**
 * Set by restoreExpanded and cleared on every answer bind; while it is set, the answer that is
 * typing is shown in full instead of starting its animation again.
 */
public boolean scrollPending;

/**
 * Layout position of the answer that is currently typing out, or -1 when none is; restoreExpanded
 * rebinds this position.
 */
public int expandedPosition;
/**
 * Keyed by the position getItemPosition returned at long press; entries are created lazily and
 * only flipped, and this class never removes them.
 */
public final HashMap<Integer, ItemState> itemStates;
public final HashMap<Integer, Boolean> itemSelections;
public final ChatPresenter chatManager;
/**
 * Host-supplied listener. It is attached to an answer's view tree while that answer types and is
 * run once more when typing ends.
 */
public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
/**
 * Layout position of the answer whose status animation plays in place of its static icon, or -1.
 */
public int selectedPosition;
public boolean animating;

public ChatMessageAdapter(ChatPresenter chatManager,
Function0<Unit> onSelect,
Function1<? super ChatRecord, Unit> onItemClick) {
super(null);
this.chatManager = chatManager;
this.onSelect = onSelect;
this.onItemClick = (Function1<ChatRecord, Unit>) onItemClick;
selectedPosition = -1;
expandedPosition = -1;
itemStates = new HashMap<>();
itemSelections = new HashMap<>();
// View type ids map to layouts (0 answer, 1 question, 2 preset question), so
// ChatRecord.getItemType must return one of these.
addItemType(0, LayoutIds.itemChatAnswer);
addItemType(1, LayoutIds.itemChatQuestion);
addItemType(2, LayoutIds.itemPresetQuestion);

}

/**
 * Copies the answer text to the clipboard and confirms with a short toast.
 */
public static final void onCopyClick(ChatMessageAdapter adapter, ChatRecord data, View view) {
adapter.copyToClipboard(adapter.getContext(), data.content);
ToastUtils.showShort(ObfuscatedStrings.decode(""));
}

public static final void onDetailClick(ChatMessageAdapter adapter, ChatRecord data, View view) {
DetailActivity2.launcher.launch(adapter.getContext(), data.content);
}

@Override
public void convert(BaseViewHolder holder, final ChatRecord item) {
ItemState selection = itemStates.get(getItemPosition(item));
holder.itemView.setActivated(selection != null && selection.isSelected());
// toggleSelected returns true, so the long press is consumed.
holder.itemView.setOnLongClickListener(v -> toggleSelected(item));
switch (item.getItemType()) {
case 0:
View messageView = holder.getView(ResourceIds.messageContainer);
View copyButton = holder.getView(ResourceIds.copyButton);
View detailButton = holder.getView(ResourceIds.detailButton);
copyButton.setOnClickListener(v -> onCopyClick(this, item, v));
detailButton.setOnClickListener(v -> onDetailClick(this, item, v));
ImageView statusIcon = holder.getView(ResourceIds.statusIcon);
LottieAnimationView statusAnimation = holder.getView(ResourceIds.statusAnimation);
// Only the speaking answer plays the status animation; every other answer shows the static icon.
if (selectedPosition == holder.getLayoutPosition()) {
statusAnimation.setVisibility(View.VISIBLE);
statusIcon.setVisibility(View.GONE);
} else {
statusAnimation.setVisibility(View.GONE);
statusIcon.setVisibility(View.VISIBLE);
}
messageView.setSelected(item.isCollect);

TypewriterTextView typewriterTextView = holder.getView(ResourceIds.messageText);

// After restoreExpanded, the animation of the typing answer is cancelled and the answer is marked
// shown, so this bind sets the full text instead of typing it again.
if (expandedPosition != -1 && scrollPending) {
typewriterTextView.cancelAnimation();
item.selected = true;
expandedPosition = -1;
}
boolean shown = item.selected;
scrollPending = false;
// First bind of an answer: it types out, its position is recorded, generating turns on, and it is
// marked shown so any later bind sets its text at once. Footer and actions stay hidden until the
// end listener runs.
if (!shown) {
typewriterTextView.animateText(item.content);
expandedPosition = holder.getLayoutPosition();
animating = true;
item.selected = true;
messageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
holder.getView(ResourceIds.footerView).setVisibility(View.GONE);
holder.getView(ResourceIds.actionLayout).setVisibility(View.GONE);
} else {
expandedPosition = -1;
typewriterTextView.setText(item.content);
holder.getView(ResourceIds.footerView).setVisibility(View.VISIBLE);
holder.getView(ResourceIds.actionLayout).setVisibility(View.VISIBLE);
}
// When typing ends, footer and actions appear; a task posted to the message view then runs the
// host listener once, removes it from this tree and clears generating.
typewriterTextView.setTextAnimationEndListener(new Function0<Unit>() {
@Override
public Unit invoke() {
runAnimation();
return Unit.INSTANCE;
}

private void runAnimation() {
holder.getView(ResourceIds.footerView).setVisibility(View.VISIBLE);
holder.getView(ResourceIds.actionLayout).setVisibility(View.VISIBLE);
messageView.post(() -> finishAnimation(ChatMessageAdapter.this, messageView));
}
private void finishAnimation(ChatMessageAdapter adapter, View view) {
ViewTreeObserver.OnGlobalLayoutListener layoutListener = adapter.getLayoutListener();
if (layoutListener != null) {
layoutListener.onGlobalLayout();
}
view.getViewTreeObserver().removeOnGlobalLayoutListener(adapter.getLayoutListener());
adapter.setAnimating(false);
}
});
break;
case 1:
holder.setText(ResourceIds.messageText, item.content);
// With a header, data index n-1 is at layout position n: three records plus a header put the last
// one at 3, and without a header at 2.
int lastIndex = hasHeaderLayout() ? getData().size() : getData().size() - 1;
// 判断是不是最后一个item
if (item.loading && holder.getLayoutPosition() == lastIndex) {
holder.setVisible(ResourceIds.loadingLayout, true);
if (!item.expanded) {
holder.getView(ResourceIds.loadingIndicator).setVisibility(View.VISIBLE);
} else {
holder.getView(ResourceIds.loadingIndicator).setVisibility(View.GONE);
}
} else {
holder.getView(ResourceIds.loadingLayout).setVisibility(View.GONE);
holder.getView(ResourceIds.loadingIndicator).setVisibility(View.GONE);
}
break;
case 2:
// 默认出来的几个问题
holder.setText(ResourceIds.questionText, item.question);
holder.setText(ResourceIds.categoryText, item.questionClass);
ViewUtils.setOnClick(holder.getView(ResourceIds.questionItem), new Function1<View, Unit>() {
@Override
public Unit invoke(View view) {
// While an answer is typing, taps only show a toast; otherwise the question goes to onItemClick
// and an analytics action is sent with its text.
if (isGenerating()) {
ToastUtils.showShort(ObfuscatedStrings.decode(""));
} else {
onItemClick.invoke(item);
ActionBuilder builder = new ActionBuilder();
builder.setAction(ObfuscatedStrings.decode(""));
builder.setValue(item.question);
builder.build().send();
}
return Unit.INSTANCE;
}
});
// When position is not -1, Glide loads it as the icon; otherwise it loads the class image.
if (item.position != -1) {
Glide.with(getContext()).load(item.position).into((ImageView) holder.getView(ResourceIds.categoryIcon));
} else {
Glide.with(getContext()).load(item.getClassImage()).into((ImageView) holder.getView(ResourceIds.categoryIcon));
}
break;
}
}

@Override
public void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
super.onViewAttachedToWindow(baseViewHolder);
try {
// Sends a click event for default records as they come on screen, with the layout position as its
// value. Positions outside the data are skipped, and any exception is swallowed.
int index = baseViewHolder.getLayoutPosition();
if (index >= 0 && index < getData().size()) {
ChatRecord record = getItem(index);
if (record.defaultRecord) {
ClickEvent event = new ClickEvent();
event.setName(ObfuscatedStrings.decode(""));
event.setValue(String.valueOf(index));
event.build().send();
}
}
} catch (Exception e) {
}
}

@Override
public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
super.onViewDetachedFromWindow(baseViewHolder);
try {
// Cancels typing on rows that leave the window; rows with no message text view return null and are
// skipped.
TypewriterTextView typewriterTextView = (TypewriterTextView) baseViewHolder.getViewOrNull(ResourceIds.messageText);
if (typewriterTextView != null) {
TypewriterTextView it = typewriterTextView;
it.cancelAnimation();
}
} catch (Exception e) {
}
}

/**
 * Rebinds all rows, then clears every stored selection flag; the clearing runs only on API level
 * 24 or higher.
 */
public final void exitSelectMode() {
refreshAll();
if (Build.VERSION.SDK_INT >= 24) {
for (HashMap.Entry<Integer, ItemState> kv : itemStates.entrySet()) {
ItemState state = kv.getValue();
state.setSelected(false);
}
}
}

public final void refresh() {
refreshAll();
}

public final void refreshAll() {
notifyDataSetChanged();
}

/**
 * Rebinds only the new position; an earlier speaking row is not rebound here.
 */
public final void setSpeakingPosition(int position) {
itemSelections.put(position, true);
selectedPosition = position;
notifyItemChanged(position);
}

/**
 * The rebind happens on a later layout pass, after selectedPosition is already -1, so that row
 * gets its static icon back.
 */
public final void resetSpeaking() {
if (selectedPosition == -1) {
return;
}
itemSelections.put(selectedPosition, false);
notifyItemChanged(selectedPosition);
selectedPosition = -1;
}

/**
 * Counterpart of addLoadingItem: the last record stops loading and is rebound at its layout
 * position, which is its data index plus the header count.
 */
public final void clearLastFlag() {
if (getData().size() > 0) {
getData().get(getData().size() - 1).setLoading(false);
notifyItemChanged(getData().size() - 1 + getHeaderLayoutCount());
}
}

/**
 * Keeps preset questions and default records. Every other record is deleted from the presenter, if
 * there is one, and removed through the iterator so the loop is not broken. Generating is cleared
 * first.
 */
public final void removeUnpinnedItems() {
animating = false;
Iterator<ChatRecord> iterator = getData().iterator();
while (iterator.hasNext()) {
ChatRecord chatRecord = iterator.next();
int viewtype = chatRecord.getItemType();
if (viewtype != 2) {
if (chatRecord.defaultRecord) {
continue;
}
if (chatManager != null) {
chatManager.delete(chatRecord);
}
iterator.remove();
}
}
refreshAll();
}

/**
 * Clears any selection stored at pos before removing that row, then deletes the record from
 * storage when a presenter exists.
 */
public final void removeMessage(ChatRecord record, int pos) {
ItemState state = itemStates.get(pos);
if (state != null) {
state.setSelected(false);
}
removeAt(pos);
if (chatManager != null) {
chatManager.delete(record);
}
}

/**
 * Creates state on the first long press and stores the record for selectedItems. It then flips the
 * flag, rebinds the row at its position plus the header count, and notifies the host.
 */
public final boolean toggleSelected(ChatRecord item) {
int index = getItemPosition(item);
ItemState state = itemStates.get(index);
if (state == null) {
state = new ItemState();
itemStates.put(index, state);
}
state.item = item;
state.setSelected(!state.isSelected());
notifyItemChanged(index + getHeaderLayoutCount());
onSelect.invoke();
return true;
}

// marks the last question as waiting for its answer
public final void addLoadingItem() {
if (getData().size() > 0) {
getData().get(getData().size() - 1).setLoading(true);
notifyItemChanged(getData().size() - 1 + getHeaderLayoutCount());
}
}

// drops the host's content listener when the host goes
public final void release() {
layoutListener = null;
animating = false;
}

/**
 * Builds a new map on each call, from position to record, holding only selected entries; an empty
 * map means nothing is selected.
 */
public final HashMap<Integer, ChatRecord> selectedItems() {
HashMap<Integer, ChatRecord> map = new HashMap<>();
for (HashMap.Entry<Integer, ItemState> kv : itemStates.entrySet()) {
ItemState state = kv.getValue();
if (state.isSelected()) {
int index = kv.getKey();
ChatRecord record = state.getItem();
map.put(index, record);
}
}
return map;
}

/**
 * Throws NullPointerException when the system service is missing; the text is used as both the
 * clip label and its content.
 */
public final void copyToClipboard(Context context, CharSequence text) {
Object systemService = context.getSystemService(ObfuscatedStrings.decode(""));
if (systemService == null) {
throw new NullPointerException(ObfuscatedStrings.decode(""));
}
((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(text, text));
}

public final Function1<ChatRecord, Unit> getOnItemClick() {
return onItemClick;
}

public final int speakingPosition() {
return selectedPosition;
}

public final boolean isGenerating() {
return animating;
}

public final void setAnimating(boolean animating) {
this.animating = animating;
}

public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
return layoutListener;
}

public final void setOnContentChanged(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
layoutListener = onGlobalLayoutListener;
}

/**
 * Does nothing unless an answer is typing; otherwise the next bind of that row finishes it at
 * once.
 */
public final void restoreExpanded() {
int pos = expandedPosition;
if (pos == -1) {
return;
}
scrollPending = true;
notifyItemChanged(pos);
}

/**
 * A selection flag together with the record it was set for, so selectedItems can return records
 * without looking up positions again.
 */
public static final class ItemState {
public boolean selected;
public ChatRecord item;
public final boolean isSelected() {
return selected;
}
public final void setSelected(boolean selected) {
this.selected = selected;
}
public final ChatRecord getItem() {
return item;
}
}
}
