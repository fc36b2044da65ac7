/*
 * Connects a chat screen to two back ends: a Room DAO that stores chat records, and a
 * ReportManager-backed sender that sends questions. Database work runs on the io scheduler, and
 * results arrive on the Android main thread; newest-first query results are reversed into
 * chronological order. sendMessage stamps lastRequestTime, and its reply callback stores
 * successful answers and drives the ChatView. cancel zeroes that stamp, so replies arriving
 * afterwards are dropped. recordsToJson and toJson turn the last two records into the context
 * array given to the sender, and the methods after cancelRequest are alternate names that delegate
 * to the earlier ones.
 */
package mdpq.immmm.immmm.wwwpppq.chat;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.Constants;
import app.assistant.core.feature.request.ReportManager;

import app.common.core.service.AdService;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import trade.chatgpt.matrix.main.datebase.AppDatabase;

public class ChatPresenter {
    /**
     * May be null or replaced through setView, so the reply callbacks check it before each UI
     * call.
     */
    public ChatView view;
    public Context context;
    /**
     * Also serves as an in-flight marker: sendMessage sets it to the send time and cancel resets
     * it to 0, and both reply callbacks ignore results while it is 0.
     */
    public long lastRequestTime;
    public ChatSender chatSender;
    public ChatRecordDao chatDao;

    public ChatPresenter(Context context, ChatView view) {
        this.lastRequestTime = 0;
        this.view = view;
        this.context = context;
        chatDao = AppDatabase.getInstance(context).chatRecordDao();
        // The default sender forwards to the ReportManager singleton, passing the chat id as the
        // third argument and an empty string as the fourth.
        chatSender = new ChatSender() {

            @Override
            public void cancel() {
                ReportManager.getInstance().cancelAll();
            }

            @Override
            public void send(String id, JSONArray array, String question, ReportManager.ResultCallback callback) {
                ReportManager.getInstance().requestChat(array, question, String.valueOf(id), "", callback);

            }
        };
    }

    public void queryRecords(String chatId, int page, int pageSize, QueryCallback<List<ChatRecord>> callback) {
        // take(1) completes after the first emission, so the callback runs once rather than again
        // on every Room table change. The page argument is used as an id bound: only rows with an
        // id below it come back, newest first, at most pageSize of them.
        chatDao.queryPageBefore(chatId, page, pageSize).take(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            if (list != null && list.size() > 0) {
                // Reversing turns the DAO's descending-id order into oldest-first, so ids 9, 8, 7
                // reach the callback as 7, 8, 9; a null or empty list is passed through unchanged.
                Collections.reverse(list);
            }
            callback.onResult(list);
        });
    }

    /**
     * These static accessors let the anonymous reply callback read the presenter's fields as they
     * are when the reply arrives.
     */
    public static long lastRequestTimeOf(ChatPresenter presenter) {
        return presenter.lastRequestTime;
    }

    public static Context contextOf(ChatPresenter presenter) {
        return presenter.context;
    }

    public static ChatView viewOf(ChatPresenter presenter) {
        return presenter.view;
    }

    public void sendMessage(String chatId, JSONArray array, String question) {
        if (chatSender != null) {
            // A non-zero stamp re-arms the callbacks after an earlier cancel; without it, a reply
            // to a send made after cancel would be dropped.
            lastRequestTime = System.currentTimeMillis();
            chatSender.send(chatId, array, question, new ReportManager.ResultCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // A zero stamp means cancel ran after this request started, so the late reply
                    // is discarded without saving it or touching the view.
                    if (lastRequestTimeOf(ChatPresenter.this) == 0) {
                        return;
                    }
                    if (!TextUtils.isEmpty(result)) {
                        // The answer is saved before the view check, so a non-empty reply is
                        // stored even when no view is attached.
                        ChatRecord message = new ChatRecord(chatId, AdService.getInstance().getId(), 0, System.currentTimeMillis(), result, 0);
                        saveRecord(message);
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).addRecord(message);
                        viewOf(ChatPresenter.this).showLoading(true);
                    } else {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showStatus(0);
                        viewOf(ChatPresenter.this).showLoading(false);
                    }
                }

                @Override
                public void onError(String status, String msg) {
                    if (lastRequestTimeOf(ChatPresenter.this) == 0) {
                        return;
                    }
                    if (viewOf(ChatPresenter.this) == null) {
                        return;
                    }
                    // Loading is stopped for every error before the status is mapped to a reply
                    // code.
                    viewOf(ChatPresenter.this).showLoading(false);

                    if (viewOf(ChatPresenter.this) != null && !ObfuscatedStrings.decode("").equals(status)) {
                        viewOf(ChatPresenter.this).showStatus(0);
                    }
                    // 按状态码决定回复类型
                    if (ObfuscatedStrings.decode("").equals(status) || ObfuscatedStrings.decode("").equals(status)) {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showReply(status, 0, msg);
                    } else if (ObfuscatedStrings.decode("").equals(status)) {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showReply(status, 2, msg);
                    } else if (ObfuscatedStrings.decode("").equals(status)) {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showReply(status, 3, msg);
                    } else if (ObfuscatedStrings.decode("").equals(status)) {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showReply(status, 4, msg);
                    } else if (ObfuscatedStrings.decode("").equals(status)) {
                        if (viewOf(ChatPresenter.this) != null) {
                            viewOf(ChatPresenter.this).showReply(status, 1, contextOf(ChatPresenter.this).getString(Constants.errorText));
                        }
                    } else {
                        if (viewOf(ChatPresenter.this) == null) {
                            return;
                        }
                        viewOf(ChatPresenter.this).showReply(status, 1, msg);
                    }
                }
            });
        }
    }

    public String parseAnswer(String result) {
        // 解析结果获得回答
        StringBuffer sb = new StringBuffer();
        try {
            // Expects a top-level object holding an array whose elements each carry a nested
            // array. Only the first entry of each nested array is read and its string field
            // appended, so three elements yield three pieces joined in order.
            JSONTokener jsonTokener = new JSONTokener(result);
            JSONObject jsonObject = new JSONObject(jsonTokener);
            JSONArray choices = jsonObject.getJSONArray(ObfuscatedStrings.decode(""));
            for (int i = 0; i < choices.length(); i++) {
                JSONObject item = choices.getJSONObject(i);
                JSONArray answers = item.getJSONArray(ObfuscatedStrings.decode(""));
                JSONObject answer = answers.getJSONObject(0);
                String content = answer.getString(ObfuscatedStrings.decode(""));
                sb.append(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void cancel() {
        // Zeroing the stamp before cancelling the sender turns any reply that still arrives into a
        // no-op in both callbacks.
        lastRequestTime = 0;
        chatSender.cancel();
    }

    public JSONObject toJson(ChatRecord message) {
        try {
            // 默认记录和失败记录不参与上下文
            if (!message.defaultRecord && !message.failed) {
                JSONObject answer = new JSONObject();
                answer.put(ObfuscatedStrings.decode(""), message.content);
                // Both the second key and its value depend on whether isSend is 1, which separates
                // the user's own messages from replies.
                answer.put(message.isSend == 1 ? ObfuscatedStrings.decode("") : ObfuscatedStrings.decode(""),
                        message.isSend == 1 ? ObfuscatedStrings.decode("") : ObfuscatedStrings.decode(""));
                return answer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setView(ChatView groupView) {
        this.view = groupView;
    }

    public void saveRecord(ChatRecord message) {
        // The insert runs on the io scheduler, and the generated row id is written back to the
        // message on the main thread.
        Observable.fromCallable(() -> {
            return chatDao.insert(message);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Long s) {
                // Math.toIntExact throws ArithmeticException if the row id exceeds the int range.
                message.setRecordId(Math.toIntExact(s));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void updateRecord(ChatRecord message) {
        try {
            // Unlike the other writes, this update runs synchronously on the calling thread, and
            // its exceptions are only printed.
            chatDao.update(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearRecords() {
        try {
            // Deletes every row in the table, across all chats, in the background without
            // reporting completion.
            chatDao.deleteAll().subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadRecent(String id, QueryCallback<List<ChatRecord>> callback) {
        try {
            // Fetches the 100 newest rows of the chat and, as queryRecords does, delivers them
            // once in oldest-first order.
            chatDao.queryLatestByChatId(id, 100).take(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                if (list != null && list.size() > 0) {
                    Collections.reverse(list);
                }
                callback.onResult(list);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteRecord(ChatRecord message) {
        try {
            // A record whose id is 0 has no known primary key, so it is matched by chat id,
            // content and creation time instead.
            if (message.id == 0) {
                chatDao.deleteByContentAndTime(message.chatId, message.content, message.createTime).subscribeOn(Schedulers.io()).subscribe();
            } else {
                chatDao.delete(message).subscribeOn(Schedulers.io()).subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取最后两条记录作为上下文
    public JSONArray recordsToJson(List<ChatRecord> list) {
        // The second-to-last record is added before the last, which keeps chronological order. For
        // five records, indexes 3 and 4 are used; a single record yields one entry, and null or
        // empty input gives an empty array.
        JSONArray array = new JSONArray();
        if (list != null) {
            if (list.size() > 1) {
                JSONObject json = toJson(list.get(list.size() - 2));
                if (json != null) {
                    array.put(json);
                }
            }
            if (list.size() > 0) {
                JSONObject json = toJson(list.get(list.size() - 1));
                if (json != null) {
                    array.put(json);
                }
            }
        }
        return array;
    }

    // the names the chat fragment and its list use
    public void cancelRequest() {
        cancel();
    }

    public void saveMessage(ChatRecord message) {
        saveRecord(message);
    }

    public void delete(ChatRecord message) {
        deleteRecord(message);
    }

    public void updateMessage(ChatRecord message) {
        updateRecord(message);
    }

    public void loadMessages(String id, QueryCallback<List<ChatRecord>> callback) {
        loadRecent(id, callback);
    }

    /**
     * firstId becomes queryRecords' page argument, which the DAO uses as an exclusive upper id
     * bound.
     */
    public void loadOlderMessages(String chatId, int firstId, int pageSize, QueryCallback<List<ChatRecord>> callback) {
        queryRecords(chatId, firstId, pageSize, callback);
    }

    public JSONArray buildHistory(List<ChatRecord> list) {
        return recordsToJson(list);
    }

    public String parseRecognizerResult(String result) {
        return parseAnswer(result);
    }
}
